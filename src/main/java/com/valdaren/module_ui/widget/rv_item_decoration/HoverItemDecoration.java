package com.valdaren.module_ui.widget.rv_item_decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valdaren.module_ui.utils.extensions.DensityExtensionsKt;

/**
 * Group headers in a vertical list: a header with the group's text above the first item of each
 * group (items whose text differs from the item before), and the current group's header held at
 * the top while its items scroll under it.
 */
public class HoverItemDecoration extends RecyclerView.ItemDecoration {

    public interface BindItemTextCallback {
        String getItemText(int position);
    }

    private final BindItemTextCallback mCallback;
    private final int mHeaderHeight = DensityExtensionsKt.dp2px(28);
    private final int mTextPadding = DensityExtensionsKt.dp2px(16);
    private final Paint mBackgroundPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HoverItemDecoration(Context context, BindItemTextCallback callback) {
        mCallback = callback;
        mBackgroundPaint.setColor(Color.parseColor("#F5F5F5"));
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(DensityExtensionsKt.dp2px(13));
    }

    private String textAt(int position) {
        return position < 0 ? null : mCallback.getItemText(position);
    }

    private boolean isFirstInGroup(int position) {
        return position == 0 || !TextUtils.equals(textAt(position), textAt(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) outRect.set(0, mHeaderHeight, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
                drawHeader(c, parent, child.getTop() - mHeaderHeight, textAt(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) return;
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        if (position == RecyclerView.NO_POSITION) return;
        int top = 0;
        // the next group's header pushes this one up
        if (!TextUtils.equals(textAt(position), textAt(position + 1)) && first.getBottom() < mHeaderHeight) {
            top = first.getBottom() - mHeaderHeight;
        }
        drawHeader(c, parent, top, textAt(position));
    }

    private void drawHeader(Canvas c, RecyclerView parent, int top, String text) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mHeaderHeight, mBackgroundPaint);
        if (text == null) return;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = top + (mHeaderHeight - fm.bottom - fm.top) / 2f;
        c.drawText(text, parent.getPaddingLeft() + mTextPadding, baseline, mTextPaint);
    }
}
