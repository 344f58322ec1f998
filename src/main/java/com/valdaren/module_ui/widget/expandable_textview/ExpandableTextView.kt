package com.valdaren.module_ui.widget.expandable_textview

import android.content.Context
import android.util.AttributeSet

/** The folding text view of the app's layouts (same view as the library one). */
class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.ctetin.expandabletextviewlibrary.ExpandableTextView(context, attrs)
