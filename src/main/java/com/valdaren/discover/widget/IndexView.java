/*
 * Shows a vertical bar of words that splits its height evenly among them. A touch's y position
 * picks a word, which is highlighted and reported to the listener. setWords replaces the words and
 * clears the highlight. onTouchEvent updates mChoose and redraws, and onDraw colours the chosen
 * word.
 */
package com.valdaren.discover.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical letter bar: draws the words top to bottom and reports the one under a touch.
 */
public class IndexView extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * -1 means no word is highlighted. It is reset on setWords and on touch up or cancel.
     */
    private String[] mWords = new String[0];
    private int mChoose = -1;
    private OnTouchingLetterChangedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexView(Context context) {
        this(context, null);
    }

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12sp is converted to pixels with scaledDensity, so the text follows the user's font
        // scale.
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setWords(String[] words) {
        // null becomes an empty array, so onDraw and onTouchEvent skip their work. The highlight
        // is reset because the old index may no longer exist.
        mWords = words == null ? new String[0] : words;
        mChoose = -1;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mWords.length == 0) {
            return;
        }
        // Each word gets an equal slice: a 260px view with 26 words gives 10px cells.
        float cell = (float) getHeight() / mWords.length;
        for (int i = 0; i < mWords.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#41D282") : Color.parseColor("#999999"));
            // The baseline is the cell centre plus half the text size, which roughly centres each
            // word vertically.
            canvas.drawText(mWords[i], getWidth() / 2f, cell * i + cell / 2 + mPaint.getTextSize() / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mWords.length == 0 || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        // With y = 125 in a 260px view holding 26 words, the index is 12. Casting truncates toward
        // zero, so a point up to one cell above the top still maps to 0; further out, the index
        // falls outside the range and is ignored.
        int index = (int) (event.getY() / getHeight() * mWords.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
        } else if (index >= 0 && index < mWords.length && index != mChoose) {
            mChoose = index;
            if (mListener != null) {
                mListener.onTouchingLetterChanged(mWords[index]);
            }
        }
        invalidate();
        // Consuming every event once words exist claims the down event, so the later move and up
        // events keep arriving here.
        return true;
    }
}
