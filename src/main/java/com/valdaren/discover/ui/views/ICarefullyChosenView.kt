package com.valdaren.discover.ui.views

import com.valdaren.module_core.base.IBaseView

/**
 * description: 精挑细选页面view
 */
interface ICarefullyChosenView:IBaseView{
}
