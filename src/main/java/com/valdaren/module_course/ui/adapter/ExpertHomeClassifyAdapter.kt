/*
 * Binds a category tile. It sets the category name, then loads the icon through ImageLoader,
 * either as a drawable resource id or as an image URL string.
 */
package com.valdaren.module_course.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.module_course.R
import com.valdaren.module_course.model.CourseClassifyTitleEntity
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

class ExpertHomeClassifyAdapter : BaseQuickAdapter<CourseClassifyTitleEntity, BaseViewHolder>(R.layout.item_expert_home_classify) {

    override fun convert(helper: BaseViewHolder, item: CourseClassifyTitleEntity) {
        helper.setText(R.id.item_expert_home_classify_tv, item.categoryName)



        val simpleDraweeView = helper.getView<SimpleDraweeView>(R.id.item_expert_home_classify_sv)
        // A mipmap id of -1 means the icon is loaded from its URL instead
        if (item.mipmapUrl != null && item.mipmapUrl != -1) {
            ImageLoader.loadDrawable(simpleDraweeView, item.mipmapUrl ?: -1)
        } else {
            // A null icon and an empty icon are both replaced by a fixed non-empty string before
            // loading. Any other value is passed through as it is.
            ImageLoader.loadImage(simpleDraweeView, (item.icon ?: "").let {
                if (it.isEmpty()) "asdfd" else item.icon
            })
        }
    }
}
