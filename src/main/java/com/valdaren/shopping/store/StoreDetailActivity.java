/*
 * Shows one store's goods list, in one of two modes chosen by whether a search keyword came in the
 * launch Intent. parseIntent reads the store id and keyword, and onCreate then builds the header,
 * the StoreApiCall and the filter tabs for that mode. In store mode, store info is loaded
 * asynchronously and fills the title, logo, count and favourite state, and a parallax helper moves
 * the header as the list scrolls. In either mode, picking a new keyword goes through a search page
 * opened for a result. A search-mode page reloads in place, while a store page opens a new
 * activity in search mode. Fields such as info, isFavourite and keyword are shared between these
 * callbacks.
 */
package com.valdaren.shopping.store;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valdaren.database.DAOManager;
import com.valdaren.database.entity.UserInfo;
import com.valdaren.module_ui.utils.GrowingIOUtil;
import com.valdaren.module_ui.utils.RNUtil;
import com.valdaren.module_ui.widget.share.CusShareModel;
import com.valdaren.module_ui.widget.share.ReportTypeModel;
import com.valdaren.module_ui.widget.share.SharePopupWindow;
import com.valdaren.network.NetworkConfig;
import com.valdaren.shopping.R;
import com.valdaren.shopping.api.FilterActionsRequest;
import com.valdaren.shopping.api.FilterByActionsRequest;
import com.valdaren.shopping.api.StoreInfo;
import com.valdaren.shopping.api.module.StoreApiCall;
import com.valdaren.shopping.module.FilterTabsLayout;
import com.valdaren.shopping.module.ParalexRecyclerViewHelper;
import com.valdaren.shopping.module.ShoppingGoodsListView;
import com.valdaren.shopping.module.TopStoreHeader;
import com.valdaren.shopping.util.Utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import ydk.core.YdkConfigManager;
import ydk.core.utils.DensityUtils;
import ydk.core.utils.StatusBarUtils;

public class StoreDetailActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Passing a keyword puts the new activity into search mode, because onCreate sets isSearchPage
     * from a non-empty keyword.
     */
    public static void openSearchPage(Context ctx, Long storeId, String prevKeyword) {
        Intent intent = new Intent(ctx, StoreDetailActivity.class);
        intent.putExtra("shopId", storeId);
        intent.putExtra("keyword", prevKeyword);
        ctx.startActivity(intent);
    }

    /**
     * No keyword extra is set, so keyword stays "" and the page opens in store mode.
     */
    public static void openStorePage(Context ctx, Long storeId) {
        Intent intent = new Intent(ctx, StoreDetailActivity.class);
        intent.putExtra("shopId", storeId);
        ctx.startActivity(intent);
    }

    /**
     * Returns the text "null" when no store id was parsed.
     */
    public String getIDInfo() {
        return storeId + "";
    }

    /**
     * 接受外部选择
     */
    private Long storeId = null;
    private String keyword = "";
    private boolean isFavourite = false;

    /**
     * Must run before the StoreApiCall is built, since both storeId and keyword go into its
     * constructor.
     */
    private void parseIntent() {
        if (getIntent().getExtras().containsKey("keyword")) {
            keyword = getIntent().getStringExtra("keyword");
        }

        // getLongExtra returns -1 when shopId is missing or was stored as another type, so a
        // double is tried next; for example 42.0 stored as a double gives 42.
        storeId = getIntent().getLongExtra("shopId", -1);
        if (storeId == -1) {
            Double x = getIntent().getDoubleExtra("shopId", -1);
            if (x != -1) {
                storeId = x.longValue();
            }
        }

        // A missing or unreadable id ends up as null, not -1.
        if (storeId == -1) {
            storeId = null;
        }
    }

    private StoreApiCall apiCall;
    private ParalexRecyclerViewHelper helper;
    private StoreInfo info;
    private boolean isSearchPage;

    private ShoppingGoodsListView listView;

    /**
     * Request code that ties the search page result back to onActivityResult.
     */
    final int REQUEST_SEARCH_KEYWORD = 1002;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setTranslucentStatus(this);       //设置全屏并将status bar透明
        StatusBarUtils.StatusBarLightMode(this);


        setContentView(R.layout.activity_store_detail);
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.back_view));

        // Must come after setContentView and before isSearchPage is computed, because isSearchPage
        // depends on the keyword read here.
        parseIntent();

        listView = findViewById(R.id.goods_list);
        isSearchPage = !TextUtils.isEmpty(keyword);
        // The header layout is chosen by mode through TopStoreHeader.getResId.
        TopStoreHeader header = (TopStoreHeader) getLayoutInflater().inflate(TopStoreHeader.getResId(isSearchPage), null);

        listView.addHeader(header);

        apiCall = new StoreApiCall(storeId, keyword);
        listView.setApiCall(apiCall);

        if (!isSearchPage) {
            // Store info is fetched only in store mode, because the search header has no place to
            // show it.
            apiCall.loadStoreInfo(new StoreApiCall.StoreInfoCallback() {
                @Override
                public void onFetchStoreInfo(StoreInfo info) {
                    // The callback may not run on the UI thread, so the view update is posted to
                    // the list. A null info leaves the header untouched.
                    listView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (info != null) {
                                updateStroeInfo(info);
                            }
                        }
                    });
                }
            });
        }

        listView.setFetchCallback(new ShoppingGoodsListView.FetchCallback() {
            @Override
            public void onChangeData(boolean isEmpty , Integer count) {
                // After each data change the empty view follows isEmpty, the parallax offset is
                // reset (store mode only, since helper is null otherwise), and the list returns to
                // the top.
                findViewById(R.id.empty_view).setVisibility(isEmpty ? View.VISIBLE : View.GONE);

                if (helper != null) {
                    helper.resetTranslate();
                }

                listView.scrollToPosition(0);
            }
        });

        FilterTabsLayout filter = findViewById(R.id.filter_actions);
        // The filter-by callback is left empty here, so only the hot, new and price tabs reload
        // the list.
        filter.setActionListener(this, true, new FilterTabsLayout.ActionListener() {
            @Override
            public void onCheckHot() {
                listView.reloadData(new FilterActionsRequest(true, false, false, false));
            }

            @Override
            public void onCheckNew() {
                // The new tab sets only the fourth flag, the counterpart of the hot tab setting
                // only the first.
                listView.reloadData(new FilterActionsRequest(false, false, false, true));
            }

            @Override
            public void onCheckPrice(boolean isPriceUp) {
                listView.reloadData(new FilterActionsRequest(false, isPriceUp, !isPriceUp, false));
            }

            @Override
            public void onFilterByChange(FilterByActionsRequest request) {

            }
        });

        if (isSearchPage) {
            initSearchHeader(listView);
        } else {
            initParallexHeader(listView);
        }

        // Reacts to ACTION_DOWN and consumes it, so a touch on the hint opens the search page
        // without the field taking focus or typing.
        findViewById(R.id.search_hint).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    openSeatchEditPage();
                    return true;
                }
                return false;
            }
        });

        findViewById(R.id.share_it).setOnClickListener(this);
        findViewById(R.id.back_view).setOnClickListener(this);
        findViewById(R.id.store_info).setOnClickListener(this);
        findViewById(R.id.search_it).setOnClickListener(this);
        findViewById(R.id.search_cancel).setOnClickListener(this);
        findViewById(R.id.toggle_favourite).setOnClickListener(this);
    }

    /**
     * Hides the store parallax header, shows the search bar and pushes the filter tabs below it.
     */
    private void initSearchHeader(RecyclerView listView) {
        //隐藏search以外的
        View parallex = findViewById(R.id.store_header);
        parallex.setVisibility(View.GONE);

        View search = findViewById(R.id.search_header);
        search.setVisibility(View.VISIBLE);

        View filter = findViewById(R.id.filter_actions);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) filter.getLayoutParams();
        // 46dp is converted to pixels for this device before it is set as the top margin.
        lp.topMargin = DensityUtils.dip2px(this, 46);
        filter.setLayoutParams(lp);

        updateHint(keyword);
    }

    /**
     * Updates both the shown hint and the keyword field, so the next search page opens with the
     * current keyword.
     */
    private void updateHint(String keyword) {
        ((TextView) findViewById(R.id.search_hint)).setText(keyword);
        this.keyword = keyword;
    }

    private void initParallexHeader(RecyclerView listView) {
        View title = findViewById(R.id.title_big);
        View topTitle = findViewById(R.id.title_small);
        View filter = findViewById(R.id.filter_actions);

        View storeMark = findViewById(R.id.store_mark);
        final View storeInfo = findViewById(R.id.store_info);

        final View header_bg = findViewById(R.id.store_header_bg);
        header_bg.setVisibility(View.VISIBLE);

        // 102dp in pixels; header movement stops at this distance, and the info fade completes
        // there.
        final int titleTranslate = DensityUtils.dip2px(this, 102);

        helper = new ParalexRecyclerViewHelper();
        helper.attachParallex(this, listView, 148, 1f, title, topTitle,
                new ParalexRecyclerViewHelper.ParallexListener() {
                    @Override
                    public void onParallexChange(int yTranslate, float percentage) {
                        // Traced from yTranslate: at 0 the store mark shows and the info is
                        // opaque. With titleTranslate = 300px and yTranslate = 150, the info moves
                        // up 150 and has alpha 0.5, and the filter and background move up 150.
                        // Once yTranslate passes 300, the filter and background stop at -300 while
                        // the info keeps moving.
                        storeMark.setVisibility(yTranslate > 0 ? View.INVISIBLE : View.VISIBLE);
                        storeInfo.setTranslationY(-yTranslate);
                        filter.setTranslationY(-Math.min(yTranslate, titleTranslate));
                        header_bg.setTranslationY(-Math.min(yTranslate , titleTranslate));

                        storeInfo.setAlpha(1f - yTranslate * 1f / titleTranslate);
                    }
                });
    }

    /**
     * Stores info for later share and chat actions before filling the header.
     */
    private void updateStroeInfo(StoreInfo info) {
        this.info = info;
        updateStroeInfo(info.getShopName(), info.getShopLogo(), info.getProductCount());

        if (info.getBehavior() != null) {
            // The favourite state is refreshed only when behavior data is present; a flag of 1
            // means favourited.
            updateFavourite(info.getBehavior().getFavoriteFlag() == 1);
        }
    }

    /**
     * Keeps the button label, its selected state and the isFavourite field in step, because
     * toggleFavourite sends the opposite of this field.
     */
    private void updateFavourite(boolean isFavourite) {
        TextView fav = findViewById(R.id.toggle_favourite);
        if (isFavourite) {
            fav.setText("已收藏");
            fav.setSelected(true);
            this.isFavourite = true;
        } else {
            fav.setText("收藏店铺");
            fav.setSelected(false);
            this.isFavourite = false;
        }
    }

    /**
     * A null count or an empty logo URL leaves the existing view content as it is.
     */
    private void updateStroeInfo(String name, String imgUrl, Integer number) {
        TextView title = findViewById(R.id.title_big);
        TextView topTitle = findViewById(R.id.title_small);

        TextView goodsCount = findViewById(R.id.amount);
        ShoppingGoodsListView listView = findViewById(R.id.goods_list);

        final SimpleDraweeView logo = findViewById(R.id.store_logo);

        title.setText(name);
        topTitle.setText(name);
        if (!TextUtils.isEmpty(imgUrl)) {
            logo.setImageURI(Uri.parse(imgUrl));
        }

        if (number != null) {
            goodsCount.setText(number + "");
        }

        // Only reached in store mode, where initParallexHeader has created helper. New title text
        // changes the anchor the helper measures.
        helper.updateAnchor(listView, title, topTitle);
    }

    @Override
    public void onClick(View v) {

        if ((v.getId() == R.id.back_view) || (v.getId() == R.id.search_cancel)) {
            onBackPressed();
        } else if (v.getId() == R.id.share_it) {
            popShareWindow();
        } else if (v.getId() == R.id.store_info) {
            Bundle bundle = new Bundle();
            // bundle.putLong unboxes storeId here.
            bundle.putLong("shopId", storeId);
            RNUtil.openRNPage(this, "ShopProfile", bundle);
        } else if (v.getId() == R.id.search_it) {
            openSeatchEditPage();
        } else if (v.getId() == R.id.toggle_favourite) {
            // A logged-out user is sent to the login modal, and the toggle is not sent.
            if (!Utils.isLogin()) {
                RNUtil.openRNModal(this, "Login", null);
                return;
            }

            toggleFavourite();
        } else if (v.getId() == R.id.servant_call_view) {
            // Login state is read from the DAO login service here, while the favourite branch uses
            // Utils.isLogin.
            if(DAOManager.getInstance().getLoginServ().isLogin()) {
                fetchCustomerServiceInfo();
            } else {
                RNUtil.openRNModal(this, "Login", null);
            }
        }
    }

    private void toggleFavourite() {
        // Requests the opposite of the current state; the button changes only when the callback
        // reports the result.
        apiCall.toggleStoreFavourite(!isFavourite, storeId, new StoreApiCall.StoreFavouriteCallback() {
            @Override
            public void onFavouriteStore(boolean isFavourited) {
                updateFavourite(isFavourited);
                if (isFavourited) {
                    Toast.makeText(StoreDetailActivity.this, "已成功收藏", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(StoreDetailActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void popShareWindow() {
        //分享|举报  店铺信息
        if (info == null) {
            return;
        }
        NetworkConfig config = YdkConfigManager.getConfig(NetworkConfig.class);
        final CusShareModel shareModel = new CusShareModel();
        shareModel.setType("auto");
        shareModel.setTitle(info.getShopName());
        // The share link is the configured web base URL, then "/shopdetail/share/", then the
        // store's kid.
        shareModel.setUrl(config.getWebBaseUrl() + "/shopdetail/share/" + info.getKid());
        shareModel.setImgUrl(info.getShopLogo());
        shareModel.setContent("我在营养e生App发现了一个不错的店铺");
        ReportTypeModel reportTypeModel = new ReportTypeModel("merchant",String.valueOf(info.getKid()));
        shareModel.setReportModel(reportTypeModel);
        new SharePopupWindow(this).show(new Function1<SharePopupWindow, Unit>() {
                                            @Override
                                            public Unit invoke(SharePopupWindow share) {
                                                share.dismissOnTouchOutside(true);
                                                share.shareModel(shareModel);
                                                return null;
                                            }
                                        }

        );
    }

    /**
     * Flags the search page to return only a keyword, and fades in instead of using the default
     * transition.
     */
    private void openSeatchEditPage() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("justKeyword", true);
        bundle.putString("preKeyword", keyword);

        Intent intent = RNUtil.openRNPageIntent(this, "Search", bundle);
        startActivityForResult(intent, REQUEST_SEARCH_KEYWORD);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    /**获取客服会话信息*/
    private void fetchCustomerServiceInfo(){
        // Reads the logged-in user from the DAO; the caller has already checked login.
        UserInfo userInfo=DAOManager.getInstance().getLoginServ().getLoginUserInfo();
        Bundle bundle = new Bundle();

        // The session id puts the smaller of the user id and the store id first, so user 7 with
        // store 3 gives "3-7", and user 2 with store 3 gives "2-3".
        bundle.putString("sessionId",userInfo.getUserId()>storeId?storeId+"-"+userInfo.getUserId():userInfo.getUserId()+"-"+storeId);
        bundle.putString("sessionType","MerchantCustomer");
        bundle.putString("toType","Merchant");

        Bundle userInfoBundle = new Bundle();
        userInfoBundle.putString("userName", info.getShopName());
        userInfoBundle.putString("userImg",info.getShopLogo());
        bundle.putBundle("userInfo",userInfoBundle);

        // The chat page is opened by this action string, not by an explicit class.
        Intent chatIntent = new Intent("nutrition.page.platform.service");
        chatIntent.putExtras(bundle);
        startActivity(chatIntent);

        // Two analytics events are tracked, each built in its own try block, so a JSON error in
        // one does not skip the other.
        if (info != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("name", "店铺" + info.getKid());
                GrowingIOUtil.track("kefu_enter", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("name", "店铺" + info.getKid());
                jsonObject.put("name2", "客服");
                GrowingIOUtil.track("leave_shopping_mall", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The keyword is read from a data bundle nested inside another data bundle. A null Intent
        // or a missing level throws and is caught below, leaving the page as it was.
        if (requestCode == REQUEST_SEARCH_KEYWORD) {
            try {
                String keyword = data.getBundleExtra("data").getBundle("data").getString("keyword");
                // A search-mode page reloads itself with the new keyword. A store page opens a new
                // search-mode activity for the same store.
                if (isSearchPage) {
                    updateHint(keyword);

                    listView.reloadWithKeyword(keyword);
                } else {
                    openSearchPage(this, storeId, keyword);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
