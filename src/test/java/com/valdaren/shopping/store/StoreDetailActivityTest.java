/*
 * Opens StoreDetailActivity as JS would, with the shop id as a double, against records seeded on
 * the fake server. Each test polls with await until the view shows the expected state. The tests
 * cover the store's info and goods, turning the favourite off and on, price sorting, a keyword
 * search containing "&", sharing in search mode, and a goods request that fails after the server
 * is shut down.
 */
package com.valdaren.shopping.store;

import static com.melmedor.TestApplication.await;
import static com.valdaren.shopping.ShopTestApplication.put;
import static com.valdaren.shopping.category.CategoryDetailActivityTest.goods;
import static com.valdaren.shopping.category.CategoryDetailActivityTest.kids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.melmedor.TestApplication;
import com.valdaren.shopping.R;
import com.valdaren.shopping.ShopTestApplication;
import com.valdaren.shopping.module.ShoppingGoodsListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

/** A store opened from JS (the id as a double): its info and goods, the favourite toggled off and on, price sort. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApplication.class)
public class StoreDetailActivityTest {

    @Test
    public void showsTheStoreTogglesTheFavouriteAndSortsItsGoods() throws Exception {
        ShopTestApplication.login();
        put("merchant", "{\"kid\":90,\"shopName\":\"鲜果铺\",\"shopLogo\":\"\",\"productCount\":2,\"businessPhone\":\"\","
                + "\"location\":\"\",\"businessRvPdf\":\"\"}");
        // A favourite by user 42 for shop 90 with targetKid as the string "90", so the logged-in
        // user sees the shop as favourited.
        put("behavior", "{\"actionType\":\"favorite\",\"targetType\":\"shop\",\"targetKid\":\"90\",\"createUserId\":42}");
        put("goods", goods(1, "苹果", 90, 12, 300, 5));
        put("goods", goods(2, "香蕉", 90, 12, 100, 9));
        // Goods 3 belongs to merchant 91, so only goods 1 and 2 are the store's.
        put("goods", goods(3, "橙子", 91, 12, 200, 1));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class).putExtra("shopId", 90.0);
        StoreDetailActivity activity = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
        ShoppingGoodsListView list = activity.findViewById(R.id.goods_list);
        TextView favourite = activity.findViewById(R.id.toggle_favourite);

        assertTrue(await(() -> "已收藏".equals(favourite.getText().toString()) && kids(list).size() == 2));
        assertEquals("鲜果铺", ((TextView) activity.findViewById(R.id.title_big)).getText().toString());
        // Banana, kid 2, has 9 sales against the apple's 5.
        assertEquals(List.of(2L, 1L), kids(list)); // hot: most sold first

        favourite.performClick();
        assertTrue(await(() -> "收藏店铺".equals(favourite.getText().toString())));
        // Turning the favourite off deletes the record from the server, leaving no behaviour
        // records.
        assertEquals(0, TestApplication.server().all("behavior").size());
        favourite.performClick();
        assertTrue(await(() -> "已收藏".equals(favourite.getText().toString())));
        // Turning it back on creates a new record for shop 90.
        assertEquals("90", TestApplication.server().all("behavior").get(0).get("targetKid").getAsString());

        activity.findViewById(R.id.price).performClick();
        // The first price tap sorts high to low: 300 before 100.
        assertTrue(await(() -> kids(list).equals(List.of(1L, 2L))));
    }

    /** A store search for "M&M" lists only the goods whose name holds "M&M". */
    @Test
    public void searchForAKeywordWithAnAmpersandListsItsGoods() throws Exception {
        // Both names start with M, but only this one contains the whole keyword "M&M".
        put("goods", goods(1, "M&M豆", 90, 12, 300, 5));
        put("goods", goods(2, "M记饼干", 90, 12, 100, 9));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class)
                .putExtra("shopId", 90.0).putExtra("keyword", "M&M");
        StoreDetailActivity activity = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
        ShoppingGoodsListView list = activity.findViewById(R.id.goods_list);

        assertTrue(await(() -> kids(list).size() > 0));
        // Only goods 1 matches, so the "&" reaches the search as part of the keyword.
        assertEquals(List.of(1L), kids(list));
    }

    /** In search mode the store's info is never loaded: tapping share does nothing instead of crashing. */
    @Test
    public void shareInSearchModeDoesNotCrash() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class)
                .putExtra("shopId", 90.0).putExtra("keyword", "苹果");
        StoreDetailActivity activity = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();

        // The test passes as long as this click throws nothing.
        activity.findViewById(R.id.share_it).performClick();
    }

    /** Offline, the goods request of a sort change fails: the list shows the failed load, the app does not crash. */
    @Test
    public void failedGoodsRequestShowsTheLoadFailure() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava cannot deliver go to this list instead of being rethrown. The handler
        // is global, so it is reset in finally for the tests that follow.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            put("goods", goods(1, "苹果", 90, 12, 300, 5));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class).putExtra("shopId", 90.0);
            StoreDetailActivity activity = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
            ShoppingGoodsListView list = activity.findViewById(R.id.goods_list);
            assertTrue(await(() -> kids(list).size() == 1));

            // Shutting the server down makes the sort change's goods request fail.
            TestApplication.server().shutdown();
            activity.findViewById(R.id.price).performClick();
            LoadMoreView loadMore = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreView();
            // await polls until the list's load-more footer reaches the failed state.
            assertTrue(await(() -> loadMore.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL));
            // An empty list means no error escaped to RxJava's global handler.
            assertEquals(List.of(), crashes);
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
