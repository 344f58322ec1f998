/*
 * Adapts android.util.Property to Float values: set forwards to setValue, which subclasses
 * implement, and get stays abstract.
 */
package com.valdaren.module_ui.widget.loading_animation

import android.util.Property

abstract class FloatProperty<T>(name: String) : Property<T, Float>(Float::class.java, name) {

    override fun set(t: T, value: Float) {
        setValue(t, value)
    }


    abstract fun setValue(t:T, value: Float)
}
