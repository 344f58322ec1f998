/*
 * Shows a course card in the chat list and opens its detail screen on tap. bindContentView casts
 * the message attachment to CourseAttachment and fills the title, lecturer name and icon from its
 * courseModel. onItemClick repeats that cast, so either method throws ClassCastException when the
 * holder is bound to a non-course attachment. The views are looked up in inflateContentView and
 * must be set before binding.
 */
package com.bravavel.module_imui.viewholder

import android.content.Intent
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.bravavel.module_imui.R
import com.bravavel.module_imui.message.utils.ImageUtils
import com.valdaren.im.NIMClient
import com.valdaren.im.db.datatable.IMMessage
import com.valdaren.im.model.CourseAttachment
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder

class CourseViewHolder(adapter: BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>) : ChatMsgViewHolderBase(adapter) {

    private lateinit var courseIcon: SimpleDraweeView
    private lateinit var courseName: TextView
    private lateinit var lecturerName: TextView

    override fun getContentResId(): Int {
        return R.layout.chat_message_item_course
    }

    override fun inflateContentView() {
        courseIcon = findViewById(R.id.chat_message_item_course_icon)
        courseName = findViewById(R.id.chat_message_item_course_name)
        lecturerName = findViewById(R.id.chat_message_item_course_lecturer)
    }

    override fun bindContentView() {
        layoutDirection()
        val courseModel: CourseAttachment.CourseModel = message.attachment.let {
            it as CourseAttachment
        }.courseModel
        courseName.text = courseModel.title
        lecturerName.text = courseModel.lecturerName
        // A null or empty icon URL falls back to a bundled placeholder drawable instead of a
        // network load.
        if (courseModel.lecturerIconImg.isNullOrEmpty()) {
            ImageLoader.loadDrawable(courseIcon, R.mipmap.ic_test_logo)
        } else {
            ImageLoader.loadImage(courseIcon, ImageUtils.toWebp(courseModel.lecturerIconImg, 50))
        }
    }

    override fun onItemClick() {
        // Only the YYYS app can open the detail page; other clients show a hint instead
        if (NIMClient.getCurrentApp()==NIMClient.YYYS){
            val courseModel: CourseAttachment.CourseModel = message.attachment.let {
                it as CourseAttachment
            }.courseModel
            // resourceType 3 opens the live page with kid as a string; every other value opens the
            // lesson page with kid passed in its model type.
            if(courseModel!!.resourceType==3){
                val intent = Intent("nutrition.page.live.detail")
                intent.putExtra("kid", courseModel!!.kid.toString())
                // With a null context the safe call skips startActivity, so the tap has no effect.
                context?.startActivity(intent)
            }else {
                val intent = Intent("nutrition.page.lession.detail")
                intent.putExtra("kid", courseModel!!.kid)
                context?.startActivity(intent)
            }
        }else{
            ToastUtils.showShort("客户端不支持查看，请去管理后台查看")
        }
    }

    private fun layoutDirection() {

    }

}
