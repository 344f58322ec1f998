/*
 * Shows one category group as a header with a collapsible block of sub-category rows, three per
 * row. bindHeader must run first: it stores the sub-categories, builds one
 * CategoryExpendableSubRow per three items and keeps the container in subRows. The toggle tap,
 * loadSelection and resetSelection all work through that container. Each row keeps its own
 * selection, and this class only gathers or clears it row by row.
 */
package com.valdaren.shopping.module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valdaren.database.entity.CategoryInfo;
import com.valdaren.shopping.R;
import com.valdaren.shopping.category.CategoryGroup;

import java.util.ArrayList;
import java.util.List;

public class CategoryExpendableItemLayout extends LinearLayout implements View.OnClickListener {

    private List<CategoryInfo> items;

    /**
     * Layout this view is meant to be inflated from; the toggle button is looked up in
     * onFinishInflate, so that layout must contain the toggle_cats id.
     */
    public static int getResId() {
        return R.layout.category_expendable_item;
    }

    public CategoryExpendableItemLayout(Context context) {
        super(context);
        init(context);
    }

    public CategoryExpendableItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CategoryExpendableItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
    }

    public void bindHeader(CategoryGroup group) {

        // The group's list is kept by reference, and each row later gets a subList view of it, not
        // a copy.
        items = group.getSubCats();

        ((TextView) findViewById(R.id.name)).setText(group.getCategoryName());


        // 要显示的行数
        int count = items.size() / 3 + (items.size() % 3 == 0 ? 0 : 1);
        // subRows is first assigned here, so onClick, loadSelection and resetSelection rely on
        // bindHeader having run.
        subRows = findViewById(R.id.sub_rows_container);
        for (int it = 0; it < count; it++) {
            CategoryExpendableSubRow row = new CategoryExpendableSubRow(getContext());
            subRows.addView(row);
            // Row it covers items it*3 up to but not including min((it+1)*3, size). For 7 items
            // that gives 7/3 = 2 plus 1 for the remainder, so 3 rows: [0,3), [3,6) and [6,7).
            row.bindCates(items.subList(it * 3, Math.min((it + 1) * 3, items.size())));
        }

    }

    LinearLayout subRows;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The click listener is attached after inflation, when the child views exist.
        findViewById(R.id.toggle_cats).setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.toggle_cats) {

            // Any state other than VISIBLE (GONE or INVISIBLE) counts as collapsed, so the first
            // tap always expands.
            if (subRows.getVisibility() != View.VISIBLE) {
                subRows.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(subRows, VISIBLE);
                onShow();
            } else {
                subRows.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(subRows, GONE);
                onHide();
            }

        }
    }

    /**
     * Rotating the arrow 180 degrees about X flips it vertically to show the expanded state;
     * onHide puts it back to 0.
     */
    private void onShow() {
        ((ImageView) findViewById(R.id.arrow)).setRotationX(180);
    }

    private void onHide() {
        ((ImageView) findViewById(R.id.arrow)).setRotationX(0);
    }


    /**
     * Ids are gathered row by row in display order, so the result follows the grid's
     * left-to-right, top-to-bottom order.
     */
    public List<Long> loadSelection() {
        int rows = subRows.getChildCount();

        List<Long> data = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            data.addAll(((CategoryExpendableSubRow) subRows.getChildAt(i)).loadSelection());
        }

        return data;
    }

    public void resetSelection() {

        int rows = subRows.getChildCount();
        for (int i = 0; i < rows; i++) {
            ((CategoryExpendableSubRow) subRows.getChildAt(i)).resetSelection();

        }

    }
}
