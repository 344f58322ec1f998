/*
 * Builds the dialog's views in code: a white vertical column padded by 16dp, holding a centered
 * title above a scrollable column of rows. setNutritions stores the food, rebuilds all rows from
 * its component list and sets the title to the food name. getNutritions returns whatever was last
 * passed in, including null. Tapping outside dismisses the dialog.
 */
package com.valdaren.discover.widget.comment_dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valdaren.api.entity.CompPartVO;
import com.valdaren.api.entity.FoodCompPartVO;
import com.valdaren.discover.R;

/**
 * Shows one food's nutrients (name, then value and unit per row). It opens empty while the
 * nutrients load; setNutritions fills it.
 */
public class IngredientsDialog extends Dialog {

    private final TextView mTitle;
    private final LinearLayout mList;
    private FoodCompPartVO nutritions;

    public IngredientsDialog(Context context) {
        super(context, R.style.common_dialog);
        setCanceledOnTouchOutside(true);
        // 16dp converted to pixels and truncated to int; at density 2.0 this is 32px on every
        // side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        mTitle = new TextView(context);
        mTitle.setTextSize(17);
        mTitle.setTextColor(Color.BLACK);
        mTitle.setGravity(Gravity.CENTER);
        root.addView(mTitle);
        mList = new LinearLayout(context);
        mList.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(mList);
        root.addView(scroll);
        setContentView(root);
    }

    public FoodCompPartVO getNutritions() {
        return nutritions;
    }

    public void setNutritions(FoodCompPartVO nutritions) {
        this.nutritions = nutritions;
        // Old rows are removed first, so repeated calls replace the list rather than append to it.
        // A null food stops here with an empty list, and the title keeps its earlier text.
        mList.removeAllViews();
        if (nutritions == null) {
            return;
        }
        mTitle.setText(nutritions.getFoodName());
        if (nutritions.getCompPartVOList() == null) {
            return;
        }
        for (CompPartVO comp : nutritions.getCompPartVOList()) {
            LinearLayout row = new LinearLayout(getContext());
            TextView name = new TextView(getContext());
            name.setText(comp.getName());
            // Width 0 with weight 1 gives the name all leftover width, which pushes the value to
            // the row's right end.
            row.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            TextView value = new TextView(getContext());
            // Each null part becomes empty text: value 12.5 with unit g shows 12.5g, and a missing
            // unit shows just 12.5.
            value.setText((comp.getNormalValue() == null ? "" : comp.getNormalValue())
                    + (comp.getNormalUnit() == null ? "" : comp.getNormalUnit()));
            row.addView(value);
            mList.addView(row);
        }
    }
}
