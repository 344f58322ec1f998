// Stub: replaces the NetEase UIKit class com.netease.nim.uikit.business.session.emoji.MoonUtil (emoji are Unicode text here, so nothing is replaced by images).
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

public class MoonUtil {
    /** Shows text in the view (a TextView). */
    public static void identifyFaceExpression(Context context, View textView, String value, int align) {
        if (textView instanceof TextView) {
            ((TextView) textView).setText(value);
        }
    }

    /** The typed range keeps its Unicode emoji as they are. */
    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
    }
}
