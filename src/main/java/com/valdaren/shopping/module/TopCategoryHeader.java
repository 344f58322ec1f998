/*
 * A FrameLayout header whose layout variant getResId chooses, and whose spacer sits lower by a
 * given height. updateHeight adds 74 dp to the height and converts the sum to pixels for the
 * spacer's top margin.
 */
package com.valdaren.shopping.module;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.valdaren.shopping.R;

public class TopCategoryHeader extends FrameLayout {
    /**
     * True selects the parallax header layout, false the plain one.
     */
    public static int getResId(boolean parallex) {
        if (parallex) return R.layout.top_filter_parallex_header_layout;
        else return R.layout.top_filter_header_layout;
    }
    public TopCategoryHeader(Context context) {
        super(context);
    }

    public TopCategoryHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TopCategoryHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void updateHeight(int height) {
        View spaceView = findViewById(R.id.space);
        FrameLayout.LayoutParams layoutParams = (LayoutParams) spaceView.getLayoutParams();
        // The height is taken as dp plus 64 and 10. For example, 100 becomes 174 dp, which is 522
        // px at density 3.
        layoutParams.topMargin = dp2px(height + 64 + 10);
        spaceView.setLayoutParams(layoutParams);
    }

    private int dp2px(int dp) {
        // Converts dp to pixels with the display density; the cast truncates any fraction.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }
}
