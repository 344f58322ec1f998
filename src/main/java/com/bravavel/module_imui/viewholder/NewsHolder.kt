/*
 * Shows a news card with a title, a cover and a type marker in the chat list, and routes taps by
 * resource type. Both bindContentView and onItemClick cast the attachment to NewsAttachment and
 * read resourceType, so the marker shown for type 2 matches the type-2 tap branch. The lateinit
 * views are found in inflateContentView before any binding.
 */
package com.bravavel.module_imui.viewholder

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.bravavel.module_imui.R
import com.bravavel.module_imui.message.utils.ImageUtils
import com.valdaren.im.NIMClient
import com.valdaren.im.db.datatable.IMMessage
import com.valdaren.im.model.NewsAttachment
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

import ydk.navigation.Navigation
import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder

class NewsHolder(adapter:BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>):ChatMsgViewHolderBase(adapter){

    private lateinit var newsIcon: SimpleDraweeView
    private lateinit var newsTitle: TextView
    private lateinit var newsType: ImageView

    override fun getContentResId(): Int {
        return R.layout.chat_message_item_news
    }

    override fun inflateContentView() {
        newsIcon = findViewById(R.id.chat_message_item_news_icon)
        newsTitle = findViewById(R.id.chat_message_item_news_name)
        newsType = findViewById(R.id.chat_message_item_news_type)
    }

    override fun bindContentView() {
        layoutDirection()
        val newsModel = message.attachment.let {
            it as NewsAttachment
        }.newsModel
        newsTitle.text = newsModel.title
        // The type marker is shown only for resourceType 2 and hidden otherwise, so a reused
        // holder never keeps a marker from an earlier item.
        if (newsModel.resourceType==2){
            newsType.visibility = View.VISIBLE
        }else{
            newsType.visibility = View.GONE
        }
        // A missing cover URL falls back to the placeholder drawable.
        if (newsModel.coverImg.isNullOrEmpty()) {
            ImageLoader.loadDrawable(newsIcon, R.mipmap.ic_test_logo)
        } else {
            ImageLoader.loadImage(newsIcon, ImageUtils.toWebp(newsModel.coverImg, 50))
        }
    }

    override fun onItemClick() {
        // Only the YYYS app can open the detail page; other clients show a hint instead
        if (NIMClient.getCurrentApp()==NIMClient.YYYS){
            val params = Bundle()
            val newsModel: NewsAttachment.NewsModel = message.attachment.let {
                it as NewsAttachment
            }.newsModel
            // Type 1 opens the CircleDynamicDetails RN page with kid as a Long, and a null kid
            // throws here. Type 2 starts the video player intent with kid as a string, and any
            // other type does nothing.
            if (newsModel!!.resourceType == 1) {
                params.putLong("kid", newsModel!!.kid!!)
                Navigation.openRNPage(context, "CircleDynamicDetails", params)
            } else if (newsModel!!.resourceType == 2) {
                val intent = Intent("nutrition.page.videoplayer.simple")
                intent.putExtra("kid", newsModel!!.kid.toString())
                context?.startActivity(intent)
            }
        }else{
            ToastUtils.showShort("客户端不支持查看，请去管理后台查看")
        }
    }

    private fun layoutDirection() {}
}
