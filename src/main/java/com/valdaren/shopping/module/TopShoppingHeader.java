/*
 * Fills a shopping home header inflated from the layout that getResId returns: a row of three
 * image tiles, a list of product series, a paged grid of categories, two carousel banners and a
 * coupon entry. Callers pass lists to the update methods after inflation, because each method
 * looks up its child views by id and onFinishInflate wires the coupon click only once the children
 * exist. Taps lead to React Native pages through RNUtil, to CategoryDetailActivity, or to
 * BannerLinkUtil, and clicks and visibility changes are also reported to the GrowingIO VdsAgent.
 * The nested CatPageAdapter pages categories eight at a time, the same split that updateCategories
 * builds for XBanner.
 */
package com.valdaren.shopping.module;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.luck.picture.lib.tools.ScreenUtils;
import com.valdaren.module_ui.model.CommonBannerInfo;
import com.valdaren.module_ui.utils.BannerLinkUtil;
import com.valdaren.module_ui.utils.GrowingIOUtil;
import com.valdaren.module_ui.utils.RNUtil;
import com.valdaren.module_ui.utils.WebPhotoUtil;
import com.valdaren.module_ui.utils.extensions.DensityExtensionsKt;
import com.valdaren.module_ui.widget.banner.XBanner;
import com.valdaren.module_ui.widget.banner.transformers.Transformer;
import com.valdaren.shopping.R;
import com.valdaren.shopping.api.CategoryClassInfo;
import com.valdaren.shopping.api.CategoryPageInfo;
import com.valdaren.shopping.api.SerialBodyInfo;
import com.valdaren.shopping.api.SerialInfo;
import com.valdaren.shopping.category.CategoryDetailActivity;
import com.valdaren.shopping.home.RemarkableSerialLayout;
import com.valdaren.shopping.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own coupon entrance view; onClick filters by view id, so
 * other views must not be registered with it unless onClick is extended.
 */
public class TopShoppingHeader extends LinearLayout implements View.OnClickListener {

    public TopShoppingHeader(Context context) {
        super(context);
    }

    public TopShoppingHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TopShoppingHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Static so callers can choose the layout to inflate before any instance exists.
     */
    public static int getResId() {
        return R.layout.top_shopping_header_layout;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the children are inflated, so the coupon view can be found here; the tap
        // itself is handled in onClick.
        findViewById(R.id.coupon_entrance_view).setOnClickListener(this);
    }

    public void updateSerialBanner(List<SerialBodyInfo> banners) {
        // A null or empty list hides the three-tile container.
        if (banners != null && banners.size() > 0) {
            View h5Banner = findViewById(R.id.h5_serial1_container);
            h5Banner.setVisibility(VISIBLE);
            // Each visibility change is mirrored to VdsAgent so the GrowingIO SDK sees it.
            VdsAgent.onSetViewVisibility(h5Banner, VISIBLE);
            final SimpleDraweeView view1 = findViewById(R.id.serial1_view);
            final SimpleDraweeView view2 = findViewById(R.id.serial2_view);
            final SimpleDraweeView view3 = findViewById(R.id.serial3_view);

            SerialBodyInfo info1 = null;
            SerialBodyInfo info2 = null;
            SerialBodyInfo info3 = null;
            // Fewer than three entries leave the remaining infos null
            try {
                // Assignments made before the out-of-range get are kept: with two entries info1
                // and info2 are set and only info3 stays null.
                info1 = banners.get(0);
                info2 = banners.get(1);
                info3 = banners.get(2);
            } catch (Exception e) {
            }

            // A null info leaves that tile's image unchanged but still installs a listener, which
            // then does nothing because openH5Page returns early on null.
            updateSerial(view1, info1);

            updateSerial(view2, info2);

            updateSerial(view3, info3);
        } else {
            View h5Banner = findViewById(R.id.h5_serial1_container);
            h5Banner.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(h5Banner, GONE);
        }
    }

    /**
     * Loads the tile image from the entry's pic URL and binds a tap to open its H5 page. The
     * listener captures info, so each tile keeps its own entry until the next update replaces the
     * listener.
     */
    private void updateSerial(SimpleDraweeView view, SerialBodyInfo info) {
        if (info != null)
            view.setImageURI(Uri.parse(info.getPic()));
        view.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                openH5Page(info);
            }
        });
    }

    /**
     * Opens the React Native WebView screen: the URL goes inside a nested "source" bundle and the
     * subject name becomes the header title.
     */
    private void openH5Page(SerialBodyInfo info) {
        if (info == null) return;
        Bundle bundle = new Bundle();
        Bundle source = new Bundle();
        source.putString("uri", info.getH5Url());
        bundle.putBundle("source", source);
        bundle.putString("headerTitle", info.getSubjectName());
        RNUtil.openRNPage(this.getContext(), "WebView", bundle);
    }

    /**
     * Rebuilds the series list from scratch on each call; removeAllViews runs first so repeated
     * updates do not stack duplicate cards.
     */
    public void updateRemarkableSerial(List<SerialInfo> banners) {
        LinearLayout container = findViewById(R.id.remark_serial_container);
        container.removeAllViews();
        for (final SerialInfo bodyInfo : banners) {
            // Series with a null or empty product list are skipped, so no empty card is added.
            if (bodyInfo.getProducts() == null || bodyInfo.getProducts().size() <= 0)
                continue;
            // Inflated with a null parent, so layout params are supplied on addView below, with a
            // 15 dp top gap between cards.
            RemarkableSerialLayout serialLayout = (RemarkableSerialLayout) LayoutInflater.from(getContext()).inflate(RemarkableSerialLayout.getRes(), null);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = ScreenUtils.dip2px(getContext(), 15);
            container.addView(serialLayout, params);
            SimpleDraweeView serialView = serialLayout.findViewById(R.id.serial_thumb);
            TextView moreView = serialLayout.findViewById(R.id.serial_tv_more);
            serialView.setImageURI(Uri.parse(bodyInfo.getPic()));
            moreView.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The "more" link opens the category detail page for this series, passing its
                    // id, name and picture.
                    CategoryDetailActivity.openSubjectPage(getContext(), bodyInfo.getSubjectId(), bodyInfo.getSubjectName(), bodyInfo.getPic());
                }
            });
            // Product rows are filled after the card has been attached to the container.
            serialLayout.inflateGoods(bodyInfo.getProducts());
        }
    }

    /**
     * Builds the category carousel: each XBanner page holds up to eight categories in a
     * four-column grid, which gives two rows per page. A null list returns before anything
     * changes.
     */
    public void updateCategories(List<CategoryClassInfo> cats) {
        if (cats == null) return;
        XBanner banner = findViewById(R.id.shopping_cats_page);
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each page gets a fresh GridLayoutManager and adapter built from that page's own
                // sublist.
                RecyclerView gridView = view.findViewById(R.id.cats_grid_view);
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
                gridView.setLayoutManager(layoutManager);
                CatGridAdapter adapter = new CatGridAdapter(getContext(), ((CategoryPageInfo) model).getSubcats());
                gridView.setAdapter(adapter);
            }
        });

        // Appends one extra entry to the caller's list before paging, so it takes the last grid
        // slot; calling again with the same list appends another.
        cats.add(new CategoryClassInfo("", "", 0L, 0L, 0L, "", true));

        int catSize = cats.size();
        // Ceiling division: 12 categories plus the appended entry gives 13, so 13 / 8 = 1 with
        // remainder 5, which makes 2 pages.
        int catPages = catSize / 8;
        if (catSize % 8 != 0)
            catPages += 1;

        List<CategoryPageInfo> pageInfos = new ArrayList<>();
        for (int i = 0; i < catPages; i++) {
            // Page i covers indexes i*8 up to the smaller of (i+1)*8 and catSize; for 13 entries
            // that is 0–8 and 8–13. subList returns views backed by cats, so later changes to that
            // list reach the pages.
            pageInfos.add(new CategoryPageInfo(i, cats.subList(i * 8, Math.min((i + 1) * 8, catSize))));
        }

        // Each page inflates adapter_cat_page_layout, whose cats_grid_view the loader above fills.
        banner.setBannerData(R.layout.adapter_cat_page_layout, pageInfos);
        banner.setPageTransformer(Transformer.Default);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Logged-out users get the login modal; logged-in users go to the coupon center page.
        if (v.getId() == R.id.coupon_entrance_view) {
            if (!Utils.isLogin()) {
                RNUtil.openRNModal(getContext(), "Login", null);
            } else {
                RNUtil.openRNPage(getContext(), "CouponCenterPage", null);
            }
        }
    }

    /**
     * isFashion picks which of the two banner views in the layout receives the list; the other
     * banner is left as it was.
     */
    public void updateBanner(List<CommonBannerInfo> banrStr, boolean isFashion) {
        //banner 显示处理
        XBanner xBanner;
        if (isFashion) {
            xBanner = findViewById(R.id.banner);
        } else {
            xBanner = findViewById(R.id.banner_active);
        }
        initBanner(banrStr, xBanner);
    }

    public void initBanner(List<CommonBannerInfo> bannersStr, XBanner xBanner) {
        // A null or empty list hides the banner.
        if (bannersStr != null && bannersStr.size() > 0) {
            xBanner.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(xBanner, VISIBLE);
            // Auto-play only with two or more items; a single banner stays still.
            xBanner.setAutoPlayAble(bannersStr.size() > 1);
            xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    CommonBannerInfo info = (CommonBannerInfo) model;
                    // Navigation happens first, then a click event with the banner's target, name
                    // and image is sent through GrowingIOUtil. A JSON error is only printed and
                    // does not undo the jump.
                    BannerLinkUtil.jumpTo(getContext(), info.getGotoType(), info.getGotoSource(), info.getName());
                    try {
                        JSONObject o = new JSONObject();
                        o.put("bannar_gotoSource",info.getGotoSource());
                        o.put("bannar_name",info.getName());
                        o.put("picture_url",info.getImageSource());
                        GrowingIOUtil.track("bannar_click",o);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            xBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    SimpleDraweeView imageView = view.findViewById(R.id.freso_sdv);
                    CommonBannerInfo info = (CommonBannerInfo) model;
                    // Entries with gotoType 15 also show the overlay icon view freso_iv.
                    if (info.getGotoType() == 15) {
                        View iconView = view.findViewById(R.id.freso_iv);
                        iconView.setVisibility(VISIBLE);
                        VdsAgent.onSetViewVisibility(iconView, VISIBLE);
                    }
                    // The banner URL goes through WebPhotoUtil.wrapThrumbnail before Fresco loads
                    // it.
                    String url = WebPhotoUtil.wrapThrumbnail(info.getXBannerUrl(), 686);
                    imageView.setImageURI(Uri.parse(url));
                }
            });
            xBanner.setBannerData(R.layout.banner_round_rect_imageview, bannersStr);
            xBanner.setPageTransformer(Transformer.Default);
            //页面间距16dp
            xBanner.getViewPager().setPageMargin(DensityExtensionsKt.dp2px(16));
        } else {
            xBanner.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(xBanner, GONE);
        }
    }

    /**
     * PagerAdapter version of the category paging: it computes the same page count and gives each
     * page a grid of at most eight categories.
     */
    static class CatPageAdapter extends PagerAdapter {
        Context context;
        List<CategoryClassInfo> cats;
        int pages = 0;

        public CatPageAdapter(Context context, List<CategoryClassInfo> cats) {
            this.context = context;
            this.cats = cats;
            int catSize = cats.size();
            // Same ceiling division as updateCategories; 0 categories gives 0 pages, and 9 gives
            // 2.
            pages = catSize / 8;
            if (catSize % 8 != 0)
                pages += 1;
        }

        @Override
        public int getCount() {
            return pages;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == obj;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = View.inflate(context, R.layout.adapter_cat_page_layout, null);
            initView(view, position);
            container.addView(view);
            return view;
        }

        private void initView(View view, int position) {
            RecyclerView gridView = view.findViewById(R.id.cats_grid_view);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            gridView.setLayoutManager(layoutManager);
            // With 10 categories, position 1 shows indexes 8 to 10.
            CatGridAdapter adapter = new CatGridAdapter(context, cats.subList(position * 8, Math.min((position + 1) * 8, cats.size())));
            gridView.setAdapter(adapter);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem added.
            container.removeView((View) object);
        }
    }
}
