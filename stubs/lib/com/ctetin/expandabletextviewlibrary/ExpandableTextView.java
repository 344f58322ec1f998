// Replaces com.ctetin:ExpandableTextView (not served): a text that folds to a few lines and opens on tap.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandableTextView extends AppCompatTextView {

    private static final int FOLDED_LINES = 4;
    private String mContent;
    private boolean mExpanded = false;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLDED_LINES);
        // In this stub, a tap anywhere on the view only switches between four lines and all lines;
        // no expand or collapse label is drawn and no links are made, both of which the library's
        // view adds to the text.
        setOnClickListener(v -> {
            mExpanded = !mExpanded;
            setMaxLines(mExpanded ? Integer.MAX_VALUE : FOLDED_LINES);
        });
    }

    public void setContent(String content) {
        mContent = content;
        mExpanded = false;
        setMaxLines(FOLDED_LINES);
        setText(content == null ? "" : content);
    }

    public String getContent() {
        return mContent;
    }
}
