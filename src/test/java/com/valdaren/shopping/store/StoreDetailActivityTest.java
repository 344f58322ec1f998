package com.valdaren.shopping.store;

import static com.melmedor.TestApplication.await;
import static com.valdaren.shopping.ShopTestApplication.put;
import static com.valdaren.shopping.category.CategoryDetailActivityTest.goods;
import static com.valdaren.shopping.category.CategoryDetailActivityTest.kids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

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

import java.util.List;

/** A store opened from JS (the id as a double): its info and goods, the favourite toggled off and on, price sort. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApplication.class)
public class StoreDetailActivityTest {

    @Test
    public void showsTheStoreTogglesTheFavouriteAndSortsItsGoods() throws Exception {
        ShopTestApplication.login();
        put("merchant", "{\"kid\":90,\"shopName\":\"鲜果铺\",\"shopLogo\":\"\",\"productCount\":2,\"businessPhone\":\"\","
                + "\"location\":\"\",\"businessRvPdf\":\"\"}");
        put("behavior", "{\"actionType\":\"favorite\",\"targetType\":\"shop\",\"targetKid\":\"90\",\"createUserId\":42}");
        put("goods", goods(1, "苹果", 90, 12, 300, 5));
        put("goods", goods(2, "香蕉", 90, 12, 100, 9));
        put("goods", goods(3, "橙子", 91, 12, 200, 1));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class).putExtra("shopId", 90.0);
        StoreDetailActivity activity = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
        ShoppingGoodsListView list = activity.findViewById(R.id.goods_list);
        TextView favourite = activity.findViewById(R.id.toggle_favourite);

        assertTrue(await(() -> "已收藏".equals(favourite.getText().toString()) && kids(list).size() == 2));
        assertEquals("鲜果铺", ((TextView) activity.findViewById(R.id.title_big)).getText().toString());
        assertEquals(List.of(2L, 1L), kids(list)); // hot: most sold first

        favourite.performClick();
        assertTrue(await(() -> "收藏店铺".equals(favourite.getText().toString())));
        assertEquals(0, TestApplication.server().all("behavior").size());
        favourite.performClick();
        assertTrue(await(() -> "已收藏".equals(favourite.getText().toString())));
        assertEquals("90", TestApplication.server().all("behavior").get(0).get("targetKid").getAsString());

        activity.findViewById(R.id.price).performClick();
        assertTrue(await(() -> kids(list).equals(List.of(1L, 2L))));
    }
}
