/*
 * Renders the header tab grid: each tab shows the entity's drawable and title and gets vertical
 * margins by position. Only the tab at adapter position 1 shows an animated hot badge. The running
 * AnimatorSet is kept in the badge view's tag, so a later bind of the same recycled view can
 * cancel it before it hides the badge or starts a new animation.
 */
package com.valdaren.discover.ui.adapter.homeadapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valdaren.discover.R
import com.valdaren.module_core.model.NpHomeWrapEntity
import com.valdaren.module_ui.utils.extensions.dp2px

class HomeHeaderAdapter : BaseQuickAdapter<NpHomeWrapEntity,BaseViewHolder>(R.layout.item_np_home_header_tab){

    override fun convert(helper: BaseViewHolder, item: NpHomeWrapEntity) {
        helper.getView<ImageView>(R.id.np_home_header_tab_iv).setImageResource(item.headerImg)
        helper.setText(R.id.np_home_header_tab_tv,item.title)

        val adapterPosition = helper.adapterPosition

        //设置 头部 item margin
        val params = helper.itemView.layoutParams as GridLayoutManager.LayoutParams
        // Integer division puts positions 0–3 in the first band, with a 10dp top margin and no
        // bottom margin. Position 4 and later get no top margin and a 15dp bottom margin.
        if (adapterPosition/4==0){
            helper.itemView.apply {
                layoutParams = params.apply {
                    topMargin = dp2px(10)
                    bottomMargin = dp2px(0)
                }
            }
        }else{
            helper.itemView.apply {
                layoutParams = params.apply {
                    topMargin = dp2px(0)
                    bottomMargin = dp2px(15)
                }
            }
        }

        //热门标签是否显示
        val iv_hot = helper.getView<ImageView>(R.id.np_home_header_tab_iv_hot)
        // Only position 1 shows the badge. Every other position hides it and stops any animation
        // left over from an earlier bind of this view.
        if (adapterPosition==1){
            iv_hot.visibility = View.VISIBLE
            startAnimate(iv_hot)
        }else{
            iv_hot.visibility = View.GONE
            (iv_hot.tag as? Animator)?.cancel()
            iv_hot.tag = null
        }
    }


    /**
     * 热门角标 icon 的循环抖动动画，结束时恢复原始大小
     */
    private fun startAnimate(v :View){
        (v.tag as? Animator)?.cancel()
        //横向缩放
        val scaleXAnimator = ObjectAnimator.ofFloat(v,"scaleX",0.7f,1f,0.85f,1f)
        scaleXAnimator.repeatCount = ValueAnimator.INFINITE
        scaleXAnimator.repeatMode = ValueAnimator.RESTART

        //纵向缩放
        val scaleYAnimator = ObjectAnimator.ofFloat(v,"scaleY",0.7f,1f,0.85f,1f)
        scaleYAnimator.repeatCount = ValueAnimator.INFINITE
        scaleYAnimator.repeatMode = ValueAnimator.RESTART


        // The set plays both infinitely repeating scale animators together after a 2-second delay,
        // each pass lasting 4 seconds on an overshoot curve. Because they repeat forever, the end
        // listener runs only when the set is cancelled, and it snaps the scale back to 1.
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = OvershootInterpolator(2.4f)
        animatorSet.duration = 4000
        animatorSet.startDelay = 2000
        animatorSet.playTogether(scaleXAnimator,scaleYAnimator)
        animatorSet.addListener(object : AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator?) {
                v.scaleX = 1f
                v.scaleY = 1f
            }
        })
        animatorSet.start()
        v.tag = animatorSet
    }

}
