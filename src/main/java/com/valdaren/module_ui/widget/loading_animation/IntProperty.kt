/*
 * Same adapter as FloatProperty, for Int: set forwards to the abstract setValue.
 */
package com.valdaren.module_ui.widget.loading_animation

import android.util.Property

abstract class IntProperty<T>(name: String) : Property<T, Int>(Int::class.java, name) {


    override fun set(t: T, value: Int) {
        setValue(t, value)
    }


    abstract fun setValue(t:T, value: Int)
}
