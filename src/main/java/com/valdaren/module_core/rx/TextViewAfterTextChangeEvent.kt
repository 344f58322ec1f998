package com.valdaren.module_core.rx

import android.text.Editable
import android.widget.TextView

/**
 * Represents the event of TextWatcher.afterTextChanged() on a TextView.
 *
 * @param view View object that triggered the event.
 * @param editable The editable object that contains current view text.
 */
data class TextViewAfterTextChangeEvent(val view: TextView, val editable: Editable?)
