/*
 * Null-safe start/stop/state helpers for animators, and vararg helpers that apply start, stop or a
 * running check to several BaseDrawables at once.
 */
package com.valdaren.module_ui.widget.loading_animation

import android.animation.Animator
import android.animation.ValueAnimator

/**
 * Starts only when not already started, so repeated calls never restart a running animator.
 */
fun Animator?.start() {
    if (this != null && !this.isStarted) {
        this.start()
    }
}

/**
 * end() jumps the animator to its final values, not a pause.
 */
fun Animator?.stop() {
    if (this != null && this.isRunning) {
        this.end()
    }
}

fun start(vararg drawables: BaseDrawable) {
    drawables.forEach {
        it.start()
    }
}

fun stop(vararg drawables: BaseDrawable) {
    drawables.forEach {
        it.stop()
    }
}

/**
 * Returns true at the first running drawable; with no arguments it returns false.
 */
fun isRunning(vararg drawables: BaseDrawable): Boolean {
    drawables.forEach {
        if (it.isRunning()) {
            return true
        }
    }
    return false
}

fun ValueAnimator?.isRunning(): Boolean {
    return this != null && isRunning
}

fun ValueAnimator?.isStarted(): Boolean {
    return this != null && isStarted
}
