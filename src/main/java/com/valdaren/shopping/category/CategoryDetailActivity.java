/*
 * Shows a filterable goods list for a category (optionally as a parent category), a keyword, a
 * subject, or a fixed list type. The static open methods put extras, and parseIntent turns them
 * into the nullable filter fields. onCreate then picks a header variant, builds a CategoryApiCall
 * from those fields and gives it to the ShoppingGoodsListView, which reloads whenever the
 * FilterTabsLayout listener fires. onResume refreshes the cart badge through the same call object,
 * and one click handler serves the back and cart buttons of whichever header is showing.
 */
package com.valdaren.shopping.category;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valdaren.module_ui.utils.RNUtil;
import com.valdaren.shopping.R;
import com.valdaren.shopping.api.FilterActionsRequest;
import com.valdaren.shopping.api.FilterByActionsRequest;
import com.valdaren.shopping.api.module.CategoryApiCall;
import com.valdaren.shopping.module.FilterTabsLayout;
import com.valdaren.shopping.module.ParalexRecyclerViewHelper;
import com.valdaren.shopping.module.ShoppingGoodsListView;
import com.valdaren.shopping.module.TopCategoryHeader;
import com.valdaren.shopping.util.Utils;

import ydk.core.utils.DensityUtils;
import ydk.core.utils.StatusBarUtils;

public class CategoryDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private CategoryApiCall call;
    private ShoppingGoodsListView recyclerview;
    private ConstraintLayout clSearch;
    private ConstraintLayout clTitle;
    private LinearLayout llTop;
    private ImageView ivBack;
    private ImageView ivCart;
    private TextView tvCartDot;
    /**
     * Null means the filter is not applied; each of these four stays null unless parseIntent finds
     * a valid extra.
     */
    private Integer certType = null;
    private Integer listType = null;
    private Long categoryId = null;
    private Long subjectId = null;
    private String categoryName = "";
    private String subjectName = "";
    private boolean asParent;
    private String searchKey = "";
    private ParalexRecyclerViewHelper helper = null;
    /**
     * Header height in dp: 156 unless updateLayout4Subject recalculates it from the screen width.
     */
    private int heightInDp = 156;

    public static void openRecommendPage(Context context) {
        Intent itn = new Intent(context, CategoryDetailActivity.class);
        // List types 1 and 2 also make parseIntent replace the title with a fixed label.
        itn.putExtra("listType", 1);
        context.startActivity(itn);
    }

    public static void openZhenxuanPage(Context context) {
        Intent itn = new Intent(context, CategoryDetailActivity.class);
        itn.putExtra("listType", 2);
        context.startActivity(itn);
    }

    public static void openCategoryPage(Context context, Long catId, String catName, boolean asParent) {
        Intent itn = new Intent(context, CategoryDetailActivity.class);
        // With asParent true, onCreate uses the title header and a call that filters by parent
        // category instead of by categoryId.
        itn.putExtra("categoryId", catId);
        itn.putExtra("categoryName", catName);
        itn.putExtra("asParent", asParent);
        context.startActivity(itn);
    }

    public static void openKeywordPage(Context context, String key) {
        Intent itn = new Intent(context, CategoryDetailActivity.class);
        itn.putExtra("keyword", key);
        context.startActivity(itn);
    }

    public static void openSubjectPage(Context context, Long catId, String catName, String url) {
        Intent itn = new Intent(context, CategoryDetailActivity.class);
        itn.putExtra("subject", catId);
        itn.putExtra("title", catName);
        itn.putExtra("url", url);
        context.startActivity(itn);
    }

    /**
     * Labels the page by the first identifier that is set, checking categoryId and then subjectId;
     * otherwise it falls back to the search key, which is empty when no keyword was given.
     */
    public String getIDInfo() {
        if (categoryId != null) {
            return "分类" + categoryId;
        } else if (subjectId != null) {
            return "系列" + subjectId;
        } else {
            return "搜索" + searchKey;
        }
    }

    private void parseIntent() {
        Bundle data = getIntent().getExtras();
        // The keyword also becomes the title, though a later categoryName or listType 1/2 extra
        // overrides it.
        if (data.containsKey("keyword")) {
            searchKey = data.getString("keyword");
            categoryName = searchKey;
        }
        if (data.containsKey("standardType")) {
            // Numeric extras may arrive as int or as double, and Bundle getters return the default
            // on a type mismatch. So -1 from getInt triggers a retry with getDouble: a double 3.0
            // gives certType 3, and a remaining -1 means no filter.
            certType = data.getInt("standardType", -1);
            if (certType == -1) {
                Double tmp = data.getDouble("standardType", -1);
                if (tmp != -1) {
                    certType = tmp.intValue();
                }
            }
            if (certType == -1) {
                certType = null;
            }
        }
        if (data.containsKey("categoryId")) {
            categoryId = data.getLong("categoryId", -1);
            if (categoryId == -1) {
                Double tmp = data.getDouble("categoryId", -1);
                if (tmp != -1) {
                    categoryId = tmp.longValue();
                }
            }
            // Zero and negative ids also count as no category; for example, a double 0.0 becomes 0
            // and then null.
            if (categoryId == -1 || categoryId <= 0) {
                categoryId = null;
            }
        }
        if (data.containsKey("categoryName")) {
            categoryName = getIntent().getStringExtra("categoryName");
        }

        if (data.containsKey("asParent")) {
            asParent = getIntent().getBooleanExtra("asParent", false);
        }

        if (data.containsKey("listType")) {
            listType = data.getInt("listType", -1);
            if (listType == -1) {
                Double tmp = data.getDouble("listType", -1);
                if (tmp != -1) {
                    listType = tmp.intValue();
                }
            }
            if (listType == -1) {
                listType = null;
            }
            if (listType != null && listType == 1) {
                categoryName = "专家推荐";
            } else if (listType != null && listType == 2) {
                categoryName = "甄选";
            }
        }
        if (data.containsKey("subject")) {
            subjectId = data.getLong("subject", -1);
            // Subject is read only as a long; -1, or a missing or mistyped value, leaves subjectId
            // null, while subjectName still comes from title.
            if (subjectId == -1) {
                subjectId = null;
            }
            subjectName = data.getString("title");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.StatusBarLightMode(this);
        setContentView(R.layout.activity_category_detail);

        // parseIntent must run before updateTitle and before the CategoryApiCall is built, because
        // both read the parsed fields.
        parseIntent();
        initStatusBar();

        updateTitle(subjectId != null ? subjectName : categoryName);

        clSearch = findViewById(R.id.category_search);
        clTitle = findViewById(R.id.category_title);
        llTop = findViewById(R.id.category_ll_top);
        recyclerview = findViewById(R.id.category_list);
        TextView tvSearch = clSearch.findViewById(R.id.tv_search);
        // Parent pages use the title header with a transparent top, and the others use the search
        // header with a background image. ivBack, ivCart and tvCartDot are looked up inside
        // whichever header is visible, so the later code works with either.
        if (asParent) {
            // No filters are passed in the parent case; the parent id is set further down through
            // setProductCategoryParentId.
            call = new CategoryApiCall(null, null, null, "");
            clSearch.setVisibility(View.GONE);
            // Each visibility change is mirrored to the VdsAgent tracking SDK.
            VdsAgent.onSetViewVisibility(clSearch, View.GONE);
            clTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(clTitle, View.VISIBLE);
            ivBack = clTitle.findViewById(R.id.back_view);
            ivCart = clTitle.findViewById(R.id.shopping_cart);
            tvCartDot = clTitle.findViewById(R.id.shopping_cart_dot);
            llTop.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            call = new CategoryApiCall(certType, listType, categoryId, searchKey);
            clSearch.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(clSearch, View.VISIBLE);
            clTitle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(clTitle, View.GONE);
            ivBack = clSearch.findViewById(R.id.back_view);
            ivCart = clSearch.findViewById(R.id.shopping_cart);
            tvCartDot = clSearch.findViewById(R.id.shopping_cart_dot);
            llTop.setBackground(ContextCompat.getDrawable(this, R.mipmap.shop_hot_top_bg));
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) llTop.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The top area covers the translucent status bar plus 103dp, and its top padding equals
        // the bar height so its content starts below the bar; a 72px bar at density 3 gives 72 +
        // 309 = 381px.
        layoutParams.height = BarUtils.getStatusBarHeight() + ConvertUtils.dp2px(103);
        llTop.setLayoutParams(layoutParams);
        llTop.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Bundle data = new Bundle();
                data.putString("tabType", "goods");
                RNUtil.openRNPage(CategoryDetailActivity.this, "Search", data);
            }
        });
        call.setSubjectId(subjectId);
        recyclerview.setApiCall(call);
        recyclerview.setFetchCallback(new ShoppingGoodsListView.FetchCallback() {
            @Override
            public void onChangeData(boolean isEmpty, Integer total) {
                View emptyView = findViewById(R.id.empty_view);
                // Runs after each fetch; the empty view is shown only when the result is empty.
                int visibility = isEmpty ? View.VISIBLE : View.GONE;
                emptyView.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(emptyView, visibility);
                if (helper != null) {
                    helper.resetTranslate();
                }
                // Posted so that the scroll happens after the list has taken in the new data.
                recyclerview.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerview.scrollToPosition(0);
                    }
                });
            }
        });
        FilterTabsLayout actionLayout = findViewById(R.id.filter_actions);
        if (asParent) {
            actionLayout.setCategoryId(categoryId, true);
            call.setProductCategoryParentId(categoryId);
        } else {
            actionLayout.setCategoryId(categoryId);
            actionLayout.setCertType(certType);
            actionLayout.setListType(listType);
        }
        actionLayout.setActionListener(this, new FilterTabsLayout.ActionListener() {
            @Override
            public void onCheckHot() {
                recyclerview.reloadData(new FilterActionsRequest(true, false, false, false));
            }

            @Override
            public void onCheckNew() {
            }

            @Override
            public void onCheckPrice(boolean isHighOrder) {
                // isHighOrder sets the second flag and clears the third, and the reverse
                // otherwise, so exactly one price order is requested.
                recyclerview.reloadData(new FilterActionsRequest(false, isHighOrder, !isHighOrder, false));
            }

            @Override
            public void onFilterByChange(FilterByActionsRequest data) {
                recyclerview.reloadData(data);
            }
        });
        ivBack.setOnClickListener(this);
        ivCart.setOnClickListener(this);
    }

    /**
     * 子类可以重写改变状态栏颜色
     */
    public void initStatusBar() {
        //设置状态栏透明
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        //状态栏黑色字体
        BarUtils.setStatusBarLightMode(this, true);
    }

    private void updateLayout4Subject(TopCategoryHeader header) {
        // Derives the banner height in px from the screen width at a ratio of 109:343. A
        // 1080px-wide screen gives about 343.2px, which is 114dp at density 3, so heightInDp
        // becomes 160.
        float height4ad = 1f * 109 * ScreenUtils.getScreenWidth() / 343;
        heightInDp = px2dp(this, height4ad) + 46;
        header.updateHeight(heightInDp);
        View filterActions = findViewById(R.id.filter_actions);
        FrameLayout.LayoutParams filterParams = (FrameLayout.LayoutParams) filterActions.getLayoutParams();
        // The filter tabs sit below the banner plus 45dp; with the numbers above, 343 + 135 =
        // 478px.
        filterParams.topMargin = (int) height4ad + DensityUtils.dip2px(this, 45);
        filterActions.setLayoutParams(filterParams);

        View emptyView = findViewById(R.id.empty_view);
        FrameLayout.LayoutParams emptyParams = (FrameLayout.LayoutParams) emptyView.getLayoutParams();
        // The empty view sits 65dp below the header; a heightInDp of 160 gives 225dp, which is
        // 675px at density 3.
        emptyParams.topMargin = DensityUtils.dip2px(this, heightInDp + 65);
        emptyView.setLayoutParams(emptyParams);
        //切换标题
        TextView tvTitle = findViewById(R.id.title_name);
        tvTitle.setTextColor(Color.parseColor("#1f1f1f"));
        ImageView ivBack = findViewById(R.id.back_view);
        ivBack.setImageResource(R.drawable.back_dark);
        ImageView ivCart = findViewById(R.id.shopping_cart);
        ivCart.setImageResource(R.drawable.cart_menu_dark);
    }

    private int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative values to the nearest whole dp, so
        // 114.4 becomes 114 and 114.6 becomes 115.
        return (int) (pxValue / scale + 0.5f);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateCartGoods();
    }

    private void updateCartGoods() {
        // Logged-out users send no request, so the badge keeps its current state.
        if (!Utils.isLogin()) {
            return;
        }
        call.getCardGoodsNum(new CategoryApiCall.CartGoodsCallback() {
            @Override
            public void onGetGoodsNum(Integer num) {
                // A null or zero count hides the badge; otherwise the badge shows the number as
                // text.
                if (num != null && num > 0) {
                    tvCartDot.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tvCartDot, View.VISIBLE);
                    tvCartDot.setText("" + num);
                } else {
                    tvCartDot.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tvCartDot, View.GONE);
                }
            }
        });
    }

    private void updateTitle(String string) {
        TextView textView = findViewById(R.id.title_name);
        textView.setText(string);
        // Only subject pages make the title visible; on other pages it keeps the visibility set by
        // the layout.
        if (subjectId != null) {
            textView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(textView, View.VISIBLE);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Both header variants use the same ids, so one handler serves whichever pair of buttons
        // onCreate wired up.
        if (v.getId() == R.id.back_view) {
            onBackPressed();
        } else if (v.getId() == R.id.shopping_cart) {
            // The cart needs a login; logged-out users get the login modal instead.
            if (!Utils.isLogin()) {
                RNUtil.openRNModal(this, "Login", null);
                return;
            }
            RNUtil.openRNPage(this, "ShoppingCart", null);
        }
    }
}
