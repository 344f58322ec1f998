package com.valdaren.discover.ui.views

import com.valdaren.module_core.base.IBaseView

/**
 * description: 食材view
 */
interface IIngredientsView:IBaseView{
}
