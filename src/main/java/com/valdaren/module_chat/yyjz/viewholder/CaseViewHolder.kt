/*
 * Renders a chat message carrying a CaseAttachment as a description text and a three-column grid
 * of thumbnails parsed from a comma-separated URL string. The framework inflates the layout from
 * getContentResId, inflateContentView caches the views, and bindContentView fills them for each
 * message, so the lateinit fields are set before any bind. Binding shows a subset of the URLs,
 * while the nested ImageAdapter keeps the full list to place the total-count mask; tapping a cell
 * opens every URL in the PhotoX viewer.
 */
package com.valdaren.module_chat.yyjz.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valdaren.module_chat.R
import com.valdaren.module_chat.extensions.CaseAttachment
import com.valdaren.module_chat.model.CaseModel
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.extensions.gridLayoutManager
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import com.valdaren.module_ui.widget.fresco_helper.photoview.PhotoX
import com.valdaren.module_ui.widget.fresco_helper.photoview.entity.PhotoInfo
import com.valdaren.module_ui.widget.rv_item_decoration.GridOffsetsItemDecoration
import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder
import com.chad.library.adapter.base.BaseViewHolder as QuickViewHolder

class CaseViewHolder(adapter: BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>) :
    MsgViewHolderBase(adapter), View.OnClickListener {


    private lateinit var mCaseInfo: TextView
    private lateinit var mPicRv: RecyclerView
    private var mCaseModel: CaseModel? = null
    private lateinit var mCaseTitle: TextView

    override fun getContentResId(): Int {
        return R.layout.message_case_layout
    }

    override fun inflateContentView() {
        mCaseTitle = findViewById(R.id.case_msg_title_tv)
        mCaseInfo = findViewById(R.id.case_msg_intro_tv)
        mPicRv = findViewById(R.id.case_msg_rv)

    }

    /**
     * Text and images are set only when the attachment is a CaseAttachment with a model, and the
     * field is overwritten with null otherwise; text colours depend only on direction, dark for
     * received messages and white for sent ones.
     */
    override fun bindContentView() {
        val attachment = message.attachment
        val mCaseModel = (attachment as? CaseAttachment)?.mCaseModel?.also {
            mCaseInfo.text = it.case_info
            initImages(it.case_images ?: "")
        }
        this.mCaseModel = mCaseModel
        if (isReceivedMessage()) {
            mCaseTitle.setTextColor(findColor(context, R.color.COLOR_333333))
            mCaseInfo.setTextColor(findColor(context, R.color.COLOR_1F1F1F))
        } else {
            mCaseTitle.setTextColor(findColor(context, R.color.color_white))
            mCaseInfo.setTextColor(findColor(context, R.color.color_white))
        }
    }

    private fun initImages(images: String) {
        if (images.isEmpty()) {
            mPicRv.visibility = View.GONE
        } else {
            mPicRv.visibility = View.VISIBLE
            // Empty segments from doubled or trailing commas are dropped, so "a,,b," yields two
            // URLs.
            val splitArray = images.split(',').filter { it.isNotEmpty() }
            // Four images show three cells, more than six show six; the mask shows the total
            val subImages = when {
                splitArray.size == 4 -> splitArray.slice(0..2)
                splitArray.size >= 6 -> splitArray.slice(0..5)
                else -> splitArray
            }
            // The viewer list holds every URL, not just the shown cells; since subImages is always
            // a prefix of splitArray, a tapped position indexes the same URL here.
            val photoInfos = splitArray.map {
                PhotoInfo().apply {
                    thumbnailUrl = it
                    originalUrl = it
                }
            }

            mPicRv.layoutManager =
                context.gridLayoutManager(3)
            val imageAdapter = ImageAdapter(subImages, splitArray)
            imageAdapter.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { _, _, position ->
                    PhotoX.with(context)
                        .setLayoutManager(mPicRv.layoutManager as GridLayoutManager)
                        .setPhotoList(photoInfos)
                        .setCurrentPosition(position)//展现图片的第一个位置
                        .enabledAnimation(true)
                        .toggleLongClick(true)
                        .start()
                }
            mPicRv.adapter = imageAdapter
            // The holder's RecyclerView is reused across binds, so adding a decoration each time
            // would stack the offsets; this check keeps a single one.
            if (mPicRv.itemDecorationCount == 0) {
                mPicRv.addItemDecoration(GridOffsetsItemDecoration(1).apply {
                    setVerticalItemOffsets(10.dp2px())
                    setHorizontalItemOffsets(10.dp2px())
                    //设置是否包含边缘间距
                    setOffsetEdge(false)
                    //设置是否给最后一排item设置下分割线
                    setOffsetLast(false)
                }
                )
            }
        }
    }

    /**
     * Displays subImages but keeps realImages, the full URL list, because the mask depends on the
     * total count rather than on the number of cells shown.
     */
    class ImageAdapter(subImages: List<String>, var realImages: List<String>) :
        BaseQuickAdapter<String, QuickViewHolder>(
            R.layout.case_image_item,
            subImages
        ) {

        override fun convert(holder: QuickViewHolder, item: String) {
            val logoDrawee = holder.getView<SimpleDraweeView>(R.id.case_image_drawee)
            val maskFl = holder.getView<FrameLayout>(R.id.case_image_mask_fl)
            val countTips = holder.getView<TextView>(R.id.case_image_count_tv)
            // The mask covers the last shown cell only when URLs were cut off: cell 2 for 4 URLs,
            // cell 5 for 7 or more; with 0 to 3, 5 or 6 URLs no cell is masked. Each branch sets
            // visibility explicitly, so a recycled cell never keeps an earlier mask.
            when (realImages.size) {
                in 0..3 -> maskFl.visibility = View.GONE
                4 -> if (holder.layoutPosition == 2) maskFl.visibility =
                    View.VISIBLE else maskFl.visibility = View.GONE
                5, 6 -> maskFl.visibility = View.GONE
                else -> if (holder.layoutPosition == 5) maskFl.visibility =
                    View.VISIBLE else maskFl.visibility = View.GONE
            }
            countTips.text = "共${realImages.size}张"
            ImageLoader.loadImage(logoDrawee, item)

        }


    }

    override fun onClick(v: View?) {
    }

}
