// Stub: replaces the NetEase UIKit class com.netease.nim.uikit.business.session.emoji.EmoticonPickerView (a grid of Unicode emoji; no sticker packs are bundled).
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

public class EmoticonPickerView extends GridLayout {
    private static final String[] EMOJI = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE1C", "\uD83D\uDE0E",
            "\uD83D\uDE22", "\uD83D\uDE2D", "\uD83D\uDE21", "\uD83D\uDE31", "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDE4F"
    };

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(7);
    }

    /** No sticker packs are bundled, so there are none to show either way. */
    public void setWithSticker(boolean withSticker) {
    }

    /** Lays out the emoji; a tap hands the emoji text to listener. */
    public void show(IEmoticonSelectedListener listener) {
        removeAllViews();
        for (String emoji : EMOJI) {
            TextView item = new TextView(getContext());
            item.setText(emoji);
            item.setTextSize(24);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(v -> listener.onEmojiSelected(emoji));
            LayoutParams params = new LayoutParams();
            params.columnSpec = spec(UNDEFINED, 1f);
            addView(item, params);
        }
    }
}
