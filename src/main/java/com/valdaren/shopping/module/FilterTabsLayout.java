/*
 * A tab strip with hot, price and filter tabs that keeps one tab highlighted and reports taps to
 * an ActionListener. setActionListener supplies the listener, the host Activity and a store-mode
 * flag. onAttachedToWindow reads that flag, wires the clicks and selects hot. onCheckChange sets
 * the highlight. In store mode the filter tab becomes a "new" sort. Otherwise it opens a
 * SearchFiltersLayout inside the activity's content view, configured by setCategoryId, and hands
 * its result back through onFilterByChange.
 */
package com.valdaren.shopping.module;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valdaren.shopping.R;
import com.valdaren.shopping.api.FilterByActionsRequest;

public class FilterTabsLayout extends ConstraintLayout implements View.OnClickListener {
    public FilterTabsLayout(Context context) {
        super(context);
        init(context);
    }

    public FilterTabsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterTabsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Read in onAttachedToWindow, so the three-argument setActionListener must be called before
     * the view is attached for store mode to take effect.
     */
    private boolean isTypeStore = false;



    private TextView tvHot;
    private TextView tvPrice;
    private TextView tvfilter;

    private ImageView ivUp;
    private ImageView ivDown;
    private ImageView ivFilterby;

    /**
     * Current price direction; it starts false, so the first price tap asks for the down
     * direction.
     */
    private boolean isPriceAsUp = false;


    private void init(Context context) {
        inflate(context, R.layout.merge_filter_actions, this);
        tvHot = findViewById(R.id.hot);
        tvPrice = findViewById(R.id.price);
        ivUp = findViewById(R.id.up);
        ivDown = findViewById(R.id.down);
        tvfilter = findViewById(R.id.filter);
        ivFilterby = findViewById(R.id.filterby);


    }

    public interface ActionListener {
        void onCheckHot();

        void onCheckPrice(boolean isUpAction);

        void onCheckNew();

        void onFilterByChange(FilterByActionsRequest request);

    }

    /**
     * Used without a null check in onClick and the filter result callback, so setActionListener
     * must be called before any tab is tapped.
     */
    ActionListener actionListener;

    private Activity activity;

    public void setActionListener(Activity activity, ActionListener actionListener) {
        setActionListener(activity, false, actionListener);
    }

    public void setActionListener(Activity activity, boolean isTypeStore, ActionListener actionListener) {
        this.isTypeStore = isTypeStore;
        this.activity = activity;
        this.actionListener = actionListener;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Store mode relabels the filter tab and hides the filterby icon, so only the text tab
        // stays tappable for the "new" sort.
        if (isTypeStore) {
            ((TextView) findViewById(R.id.filter)).setText("新品");
            View filterBy = findViewById(R.id.filterby);
            filterBy.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(filterBy, GONE);
        }

        tvHot.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
        tvfilter.setOnClickListener(this);
        ivFilterby.setOnClickListener(this);
        // The hot tab starts highlighted each time the view is attached.
        updateHotSort(true);

    }


    private void updateHotSort(boolean active) {
        tvHot.setSelected(active);
        tvHot.getPaint().setFakeBoldText(active);
    }

    private void updateFilterSort(boolean active) {
        tvfilter.setSelected(active);


        // In store mode the filterby icon is hidden, so its selected state is left alone.
        if(!isTypeStore) {
            ivFilterby.setSelected(active);
        }
    }

    private void updatePriceSort(boolean active) {
        tvPrice.setSelected(active);
        tvPrice.getPaint().setFakeBoldText(active);
        // Only one arrow lights up, and only while the price tab is active: up when isPriceAsUp is
        // true, down otherwise.
        ivUp.setSelected(active && isPriceAsUp);
        ivDown.setSelected(active && !isPriceAsUp);

    }


    /**
     * @param tabIndex 0:热门 1：价格 2：筛选
     */
    private void onCheckChange(int tabIndex) {

        // Each case turns on exactly one tab and turns off the other two; any other index changes
        // nothing.
        switch (tabIndex) {

            case 0:
                updateHotSort(true);
                updateFilterSort(false);
                updatePriceSort(false);
                break;
            case 1:
                updateHotSort(false);
                updateFilterSort(false);
                updatePriceSort(true);
                break;
            case 2:
                updateHotSort(false);
                updateFilterSort(true);
                updatePriceSort(false);
                break;

        }


    }

    private Long categoryId;

    private Integer listType;
    private Integer certType;
    private boolean asParentCategory = false;

    public void setListType(Integer listType) {
        this.listType = listType;
    }

    public void setCertType(Integer certType) {
        this.certType = certType;
    }

    public void setCategoryId(Long categoryId) {
        setCategoryId(categoryId, false);
    }

    /**
     * A non-null id resets the filter tab's label. When the category isn't a parent, the tabs
     * switch to the alternate colour state list and white arrows, and the filterby icon starts
     * selected.
     */
    public void setCategoryId(Long categoryId, boolean asParentCategory) {
        this.categoryId = categoryId;
        this.asParentCategory = asParentCategory;
        if (categoryId != null) {
            ((TextView) findViewById(R.id.filter)).setText("筛选");
        }

        if (!asParentCategory) {
            tvfilter.setTextColor(getResources().getColorStateList(R.color.filter_action2_color));
            tvHot.setTextColor(getResources().getColorStateList(R.color.filter_action2_color));
            tvPrice.setTextColor(getResources().getColorStateList(R.color.filter_action2_color));
            ivUp.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_price_arrow_drawable_white));
            ivDown.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_price_arrow_drawable_white));
            ivFilterby.setSelected(true);
        }


    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.filterby || v.getId() == R.id.filter) {

            if (isTypeStore) {
                onCheckChange(2);
                actionListener.onCheckNew();

            } else {
                // step 2 : filter Action show
                inflaterFilterSlection();
            }

        } else if (v.getId() == R.id.price) {
            // v.isSelected() is read before onCheckChange(1) marks the tab, so coming from another
            // tab keeps the last direction and only a repeat tap flips it. For example, tapping
            // price, then price again, reports false and then true.
            if (v.isSelected()) isPriceAsUp = !isPriceAsUp;
            actionListener.onCheckPrice(isPriceAsUp);
            onCheckChange(1);

        } else if (v.getId() == R.id.hot) {
            onCheckChange(0);
            actionListener.onCheckHot();
        }
    }

    /**
     * Looks for an existing filter panel by id in the activity's content root; if there is one it
     * is shown again, otherwise one is inflated once.
     */
    private void inflaterFilterSlection() {
        // Without a host Activity there is no content root to add the panel to, so the tap does
        // nothing.
        if (activity == null) return;
        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        final View view = viewGroup.findViewById(R.id.id_filter_actions);

        // showonly
        if (view != null && view instanceof SearchFiltersLayout) {
            view.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(view, VISIBLE);
            ((SearchFiltersLayout) view).show();
            view.requestFocus();
            return;
        }


        final SearchFiltersLayout layout = (SearchFiltersLayout) LayoutInflater.from(getContext()).inflate(SearchFiltersLayout.getRes(), viewGroup, false);
        // Giving the panel this id is what lets the lookup above find and reuse it on later taps
        // instead of adding a second one.
        layout.setId(R.id.id_filter_actions);
        viewGroup.addView(layout);
        // The category settings are passed only when the panel is created.
        layout.setCategoryId(categoryId, asParentCategory);

        layout.setListener(new SearchFiltersLayout.ActionListener() {
            @Override
            public void onDismiss() {
                layout.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(layout, GONE);
            }

            @Override
            public void onResult(FilterByActionsRequest request) {
                layout.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(layout, GONE);
                // The panel is hidden before the request is forwarded to the tab strip's listener.
                FilterTabsLayout.this.actionListener.onFilterByChange(request);
            }


        });
    }


}
