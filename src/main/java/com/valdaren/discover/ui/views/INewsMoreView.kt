package com.valdaren.discover.ui.views

import com.valdaren.module_core.base.IBaseView

/**
 * description: 更多热点页面view
 */
interface INewsMoreView:IBaseView{
}
