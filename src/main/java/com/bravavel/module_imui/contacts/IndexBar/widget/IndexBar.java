/*
 * Draws a vertical column of index letters and maps a touch to one letter. It shows that letter in
 * an optional popup text view and scrolls the linked list so the first item with that tag sits at
 * the top. setmSourceDatas fills in each bean's pinyin and tag and sorts the given list in place.
 * If needRealIndex was set before that call, it also replaces the full A–Z and # column with only
 * the tags present. Until data is set, a touch only updates the popup. Setters return this so that
 * calls can be chained.
 */
package com.bravavel.module_imui.contacts.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.icu.text.Transliterator;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravavel.module_imui.contacts.IndexBar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 右侧字母索引条：按下某个字母时显示提示，并把列表滚到该字母的第一项。
 * setmSourceDatas 为数据算出拼音和首字母(非字母记 "#")，并按首字母排序。
 */
public class IndexBar extends View {

    /**
     * Default column of A to Z followed by #, used until a real index replaces it.
     */
    private static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private List<String> mIndexDatas = new ArrayList<>();

    /**
     * Read only inside setmSourceDatas, so it must be set before that call to take effect.
     */
    private boolean isNeedRealIndex;

    private List<? extends BaseIndexPinyinBean> mSourceDatas;

    private TextView mPressedShowTextView;

    private LinearLayoutManager mLayoutManager;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12sp converted to pixels using the user's font scale.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
        Collections.addAll(mIndexDatas, INDEX_STRING);
    }

    public IndexBar setmPressedShowTextView(TextView pressedShowTextView) {
        mPressedShowTextView = pressedShowTextView;
        return this;
    }

    /**
     * 只显示数据里出现过的字母
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        mSourceDatas = sourceDatas;
        for (BaseIndexPinyinBean bean : sourceDatas) {
            String pinyin = toPinyin(bean.getTarget());
            bean.setBaseIndexPinyin(pinyin);
            // The tag is the first pinyin character in upper case. An empty target, a digit or any
            // other first character outside A to Z becomes #. For example, 张三 gives zhangsan,
            // which gets Z, and 9号 gets #.
            String tag = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
            bean.setBaseIndexTag(tag.matches("[A-Z]") ? tag : "#");
        }
        // Tags are sorted alphabetically with # last, and items with the same tag are sorted by
        // full pinyin. This keeps each tag's items together, so the first match found by
        // onIndexPressed is the start of its group.
        Collections.sort(sourceDatas, (a, b) -> {
            if (a.getBaseIndexTag().equals(b.getBaseIndexTag())) {
                return a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
            }
            if ("#".equals(a.getBaseIndexTag())) return 1;
            if ("#".equals(b.getBaseIndexTag())) return -1;
            return a.getBaseIndexTag().compareTo(b.getBaseIndexTag());
        });
        if (isNeedRealIndex) {
            // Tags are collected in sorted order, so the column lists only the letters present,
            // with # last if any item has it.
            mIndexDatas = new ArrayList<>();
            for (BaseIndexPinyinBean bean : sourceDatas) {
                if (!mIndexDatas.contains(bean.getBaseIndexTag())) {
                    mIndexDatas.add(bean.getBaseIndexTag());
                }
            }
        }
        requestLayout();
        invalidate();
        return this;
    }

    private static String toPinyin(String target) {
        if (TextUtils.isEmpty(target)) {
            return "";
        }
        // From API 29 Chinese characters are turned into Latin pinyin with spaces removed. Below
        // that the text is kept as is, so only names that start with an ASCII letter get a letter
        // tag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(target).replace(" ", "");
        }
        return target;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIndexDatas.isEmpty()) return;
        // Each letter gets an equal slice of the padded height: 540px of content for 27 letters
        // gives 20px per slice.
        float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mIndexDatas.size();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexDatas.size(); i++) {
            // Subtracting half of ascent plus descent centres each letter vertically on the middle
            // of its slice.
            float baseline = getPaddingTop() + itemHeight * i + itemHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mIndexDatas.get(i), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndexDatas.isEmpty()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mIndexDatas.size();
                // A touch maps to a slice the same way drawing does. Clamping keeps a finger above
                // or below the bar on the first or last letter.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                index = Math.max(0, Math.min(mIndexDatas.size() - 1, index));
                onIndexPressed(mIndexDatas.get(index));
                // Returning true on down claims the gesture, so the following move and up events
                // come here.
                return true;
            // Up, cancel and every other action hide the popup.
            default:
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                return true;
        }
    }

    private void onIndexPressed(String text) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(View.VISIBLE);
            mPressedShowTextView.setText(text);
        }
        // Scrolling needs both a layout manager and data; without them only the popup changes.
        if (mLayoutManager == null || mSourceDatas == null) return;
        for (int i = 0; i < mSourceDatas.size(); i++) {
            // A linear search finds the first item with the tag. A letter with no items leaves the
            // list where it is.
            if (text.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
