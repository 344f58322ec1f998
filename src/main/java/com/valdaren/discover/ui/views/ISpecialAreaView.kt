package com.valdaren.discover.ui.views

import com.valdaren.module_core.base.IBaseView

/**
 * description: 专区view
 */
interface ISpecialAreaView:IBaseView {
}
