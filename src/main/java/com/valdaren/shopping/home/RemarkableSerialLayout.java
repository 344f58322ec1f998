/*
 * Shows up to six goods items in a three-column grid inside a ConstraintLayout. The items are cut
 * from the caller's list and passed to a HotGridAdapter.
 */
package com.valdaren.shopping.home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.valdaren.module_ui.widget.rv_item_decoration.GridOffsetsItemDecoration;
import com.valdaren.shopping.R;
import com.valdaren.shopping.api.SerialItem;
import com.valdaren.shopping.module.HotGridAdapter;

import java.util.ArrayList;
import java.util.List;

public class RemarkableSerialLayout extends ConstraintLayout {

    public static int getRes() {
        return R.layout.remarkable_serial_layout;
    }

    public RemarkableSerialLayout(Context context) {
        super(context);
    }

    public RemarkableSerialLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RemarkableSerialLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * infos must not be null. With 8 items only the first 6 are shown, which fill two rows of
     * three.
     */
    public void inflateGoods(List<SerialItem> infos) {
        // The items are copied into a new list, so the adapter does not hold a subList view that
        // is tied to the caller's list.
        List<SerialItem> goods = new ArrayList<>();
        if (infos.size() > 6) {
            goods.addAll(infos.subList(0, 6));
        } else {
            goods.addAll(infos);
        }

        RecyclerView rv = findViewById(R.id.serial_rv);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rv.setAdapter(new HotGridAdapter(getContext(), goods));
        GridOffsetsItemDecoration decoration = new GridOffsetsItemDecoration(1);
        // Items get 8dp of horizontal spacing and no vertical spacing. Each call sets a new layout
        // manager and adapter and adds another decoration.
        decoration.setVerticalItemOffsets(0);
        decoration.setHorizontalItemOffsets(ConvertUtils.dp2px(8));
        decoration.setOffsetEdge(false);
        rv.addItemDecoration(decoration);

    }
}
