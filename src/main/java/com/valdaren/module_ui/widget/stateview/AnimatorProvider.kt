package com.valdaren.module_ui.widget.stateview

import android.animation.Animator
import android.view.View

/**
 * <pre>
 *     desc   : 动画提供者
 * </pre>
 */
interface AnimatorProvider {

    /**
     * 显示动画
     *
     * @param view 显示的布局
     * @return 返回动画，用于实现布局显示动画
     */
    fun showAnimation(view: View): Animator?

    /**
     * 隐藏动画
     *
     * @param view 隐藏的布局
     * @return 返回动画，用于实现布局隐藏动画
     */
    fun hideAnimation(view: View): Animator?

}
