package com.valdaren.discover.ui.adapter.newsadapter.newschannel

import com.chad.library.adapter.base.BaseViewHolder

/**
 * Description: 新闻栏目拖拽监听器
 */

interface OnChannelDragListener:OnChannelListener {

    /**
     * 编辑模式改变回调
     * @param isEdit true 编辑模式，false 非编辑模式
     */
    fun onEditChangeListener(isEdit: Boolean)

    /**
     * 开始拖动回调
     */
    fun onStarDrag(baseViewHolder: BaseViewHolder)
}
