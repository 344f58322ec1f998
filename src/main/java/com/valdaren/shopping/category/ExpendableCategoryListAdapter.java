/*
 * Binds a two-level category list: header rows expand or collapse the item rows beneath them, and
 * item rows only show a name. The constructor maps each view type to its layout, and convert
 * switches on that type and casts the entity to CategoryHeader or CategoryItem to match.
 */
package com.valdaren.shopping.category;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valdaren.shopping.R;

import java.util.List;

public class ExpendableCategoryListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item view types; each entity's type has to be one of these so that it matches a layout
     * registered in the constructor.
     */
    public static final int TYPE_LEVEL_0 = 1;
    public static final int TYPE_LEVEL_1 = 2;

    public ExpendableCategoryListAdapter(List<MultiItemEntity> list) {
        super(list);
        addItemType(TYPE_LEVEL_0, R.layout.expendable_category_header);
        addItemType(TYPE_LEVEL_1, R.layout.expendable_category_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final CategoryHeader header = (CategoryHeader) item;
                helper.setText(R.id.cat_header, header.getCatName());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The position is read at click time, because expanding or collapsing
                        // earlier headers shifts the rows below them.
                        int pos = helper.getAdapterPosition();
                        if (header.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            // Every type other than TYPE_LEVEL_0 is cast to CategoryItem.
            default:
                CategoryItem categoryItem = (CategoryItem) item;
                helper.setText(R.id.cat_item, categoryItem.getName());
                break;
        }
    }
}
