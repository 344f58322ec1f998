/*
 * Redirects ConstraintLayout constraints from an injected view to the FrameLayout root that takes
 * its place, so that sibling views stay anchored once the root sits in the parent. The function
 * first gives the root the fixed id R.id.root_id. It then walks every child of the parent and
 * rewrites any constraint whose target equals injectViewId to that id. If the parent is any other
 * kind of ViewGroup, nothing is changed.
 */
package com.valdaren.module_ui.widget.stateview

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.valdaren.module_ui.R

/**
 * <pre>
 *     desc   : 注射器
 * </pre>
 */

/**
 * 改变注入布局子控件的约束，使其依附于新的根布局
 *
 * @param viewParent  注入的布局
 * @param root        新的根布局
 * @param injectViewId 注入的布局 id，以方便在布局中找到这个子控件考虑成一个元素
 */
fun changeChildrenConstraints(
    viewParent: ViewGroup,
    root: FrameLayout,
    injectViewId: Int) {
    //如果注入的布局是约束布局
    if (viewParent is ConstraintLayout) {
        // The root must carry this id before the children are rewritten, because every remapped
        // constraint names R.id.root_id as its target.
        val newRootId = R.id.root_id
        root.id = newRootId
        val childCount = viewParent.childCount
        // 如果我的子布局被中间插入其他布局上，那么我就要将我子布局的相关属性复制到中间插入的布局上
        for (i in 0 until childCount) {
            val childView = viewParent.getChildAt(i)
            // The cast assumes that every child of a ConstraintLayout holds
            // ConstraintLayout.LayoutParams; a child with any other params type would throw
            // ClassCastException.
            val layoutParams = childView.layoutParams as ConstraintLayout.LayoutParams

            // A child positioned by a circle constraint has only its circle target remapped;
            // continue skips the side checks below for that child.
            if (layoutParams.circleConstraint == injectViewId) {
                layoutParams.circleConstraint = newRootId
                continue
            }

            // Each side is checked as an if/else pair, so at most one of its two fields is
            // rewritten. For example, a child with leftToLeft = injectViewId and topToBottom =
            // injectViewId ends with both fields set to root_id.
            if (layoutParams.leftToLeft == injectViewId) {
                layoutParams.leftToLeft = newRootId
            } else if (layoutParams.leftToRight == injectViewId) {
                layoutParams.leftToRight = newRootId
            }

            if (layoutParams.rightToLeft == injectViewId) {
                layoutParams.rightToLeft = newRootId
            } else if (layoutParams.rightToRight == injectViewId) {
                layoutParams.rightToRight = newRootId
            }

            if (layoutParams.startToStart == injectViewId) {
                layoutParams.startToStart = newRootId
            } else if (layoutParams.startToEnd == injectViewId) {
                layoutParams.startToEnd = newRootId
            }

            if (layoutParams.endToStart == injectViewId) {
                layoutParams.endToStart = newRootId
            } else if (layoutParams.endToEnd == injectViewId) {
                layoutParams.endToEnd = newRootId
            }

            if (layoutParams.topToTop == injectViewId) {
                layoutParams.topToTop = newRootId
            } else if (layoutParams.topToBottom == injectViewId) {
                layoutParams.topToBottom = newRootId
            }

            if (layoutParams.bottomToTop == injectViewId) {
                layoutParams.bottomToTop = newRootId
            } else if (layoutParams.bottomToBottom == injectViewId) {
                layoutParams.bottomToBottom = newRootId
            }

            // Baseline has a single form here, so no else branch is needed.
            if (layoutParams.baselineToBaseline == injectViewId) {
                layoutParams.baselineToBaseline = newRootId
            }
        }
    }
}
