@file:JvmName("RxTextView")
@file:JvmMultifileClass

package com.valdaren.module_core.rx

import android.widget.TextView

import androidx.annotation.CheckResult

/**
 * Wraps afterTextChanged events; the current text is also exposed as the initial value.
 */
@CheckResult
fun TextView.afterTextChangeEvents(): InitialValueObservable<TextViewAfterTextChangeEvent> {
    return TextViewAfterTextChangeEventObservable(this)
}
