/*
 * A LinearLayout subclass with only the XML-inflation constructor, adding no behavior of its own.
 */
package com.bravavel.moudle_store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class StareLayout extends LinearLayout {
    public StareLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
