/*
 * Reserves a 30dp gap above each item whose tag differs from the previous item's and paints a grey
 * band there with the tag in it. getItemOffsets and onDraw both ask isGroupFirst about the child's
 * adapter position, so each gap and its band line up. Tags are read from mDatas by adapter
 * position, so mDatas has to match the adapter's items in the same order.
 */
package com.bravavel.module_imui.contacts.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravavel.module_imui.contacts.IndexBar.bean.BaseIndexTagBean;

import java.util.List;

/**
 * 在每组(首字母相同)的第一项上方画出组标题
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    private final List<? extends BaseIndexTagBean> mDatas;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int mTitleHeight;

    private final float mTextPadding;

    public TitleItemDecoration(Context context, List<? extends BaseIndexTagBean> datas) {
        mDatas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        mTitleHeight = (int) (30 * density);
        mTextPadding = 15 * density;
        mPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    private boolean isGroupFirst(int position) {
        // Views without an adapter position, such as those being removed, report -1 and get
        // neither a gap nor a band.
        if (position < 0 || position >= mDatas.size()) return false;
        String tag = mDatas.get(position).getBaseIndexTag();
        // An item with no tag gets no header. A tagged item gets one when it is first or its tag
        // differs from the one before, including when the item before has no tag.
        if (tag == null) return false;
        return position == 0 || !tag.equals(mDatas.get(position - 1).getBaseIndexTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, isGroupFirst(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!isGroupFirst(position)) continue;
            // The band fills the gap that getItemOffsets left, ending at the child's top edge.
            int bottom = child.getTop();
            mPaint.setColor(Color.parseColor("#F5F5F5"));
            c.drawRect(parent.getPaddingLeft(), bottom - mTitleHeight, parent.getWidth() - parent.getPaddingRight(), bottom, mPaint);
            mPaint.setColor(Color.parseColor("#999999"));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // The baseline centres the text in the band by subtracting half of ascent plus
            // descent.
            float baseline = bottom - mTitleHeight / 2f - (fm.ascent + fm.descent) / 2;
            c.drawText(mDatas.get(position).getBaseIndexTag(), parent.getPaddingLeft() + mTextPadding, baseline, mPaint);
        }
    }
}
