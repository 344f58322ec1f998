/*
 * A row of up to three tappable sub-category labels whose selected state is the selection itself.
 * init inflates the row layout into this view, and bindCates shows one child per category, with
 * its name and index tag. A tap flips the child's selected flag. loadSelection maps the selected
 * children back to category kids through the bound list, and resetSelection clears them.
 */
package com.valdaren.shopping.module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valdaren.database.entity.CategoryInfo;
import com.valdaren.shopping.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryExpendableSubRow extends LinearLayout implements View.OnClickListener {

    int getResId() {
        return R.layout.category_expendable_sub_row;
    }

    public CategoryExpendableSubRow(Context context) {
        super(context);
        init(context);
    }

    public CategoryExpendableSubRow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CategoryExpendableSubRow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        // The layout's children become direct children of this view, which is why getChildAt(i) in
        // the other methods reaches the labels.
        inflate(getContext(), getResId(), this);

    }

    private List<CategoryInfo> cats;

    /**
     * Only the first cats.size() children are made visible and labelled; any others keep the state
     * the layout gives them.
     */
    public void bindCates(List<CategoryInfo> cats) {
        this.cats = cats;
        // 要显示的个数
        for (int i = 0; i < this.cats.size(); i++) {
            TextView textView = (TextView) getChildAt(i);
            textView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(textView, View.VISIBLE);
            textView.setText(this.cats.get(i).getCategoryName());
            // The child's index is stored as its tag.
            textView.setTag(i);
            textView.setOnClickListener(this);
        }


    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();


    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // TODO: 维护选中的状态
        int tag = (int) v.getTag();

        // The view's own selected flag is the only record of the choice; it is read back later by
        // loadSelection.
        v.setSelected(!v.isSelected());

    }

    public void resetSelection() {
        getChildAt(0).setSelected(false);
        getChildAt(1).setSelected(false);
        getChildAt(2).setSelected(false);
    }

    /**
     * Child i lines up with cats.get(i), so the kid of each selected label is returned in
     * left-to-right order.
     */
    public List<Long> loadSelection() {
        List<Long> data = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            if (getChildAt(i).isSelected())
                data.add(cats.get(i).getKid());
        }
        return data;
    }
}
