// Stub: replaces the NetEase UIKit class com.netease.nim.uikit.business.session.module.input.ActionsPanel (a grid of the "+" actions, made in code).
package com.netease.nim.uikit.business.session.module.input;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.valdaren.module_chat.R;

import java.util.List;

/**
 * Puts every action into one four-column grid that replaces the children of actionsLayout, with no
 * paging. The UIKit panel instead pages the actions eight at a time in a ViewPager with a page
 * indicator.
 */
public class ActionsPanel {
    private static final int COLUMNS = 4;

    /**
     * Fills the actionsLayout group inside view with one button per action, four to a row; a click
     * runs the action.
     */
    public static void init(View view, List<BaseAction> actions) {
        View layout = view.findViewById(R.id.actionsLayout);
        if (!(layout instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) layout;
        Context context = view.getContext();
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (BaseAction action : actions) {
            TextView item = new TextView(context);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
            item.setText(action.getTitleId());
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(v -> action.onClick());
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            grid.addView(item, params);
        }
        parent.removeAllViews();
        parent.addView(grid, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
