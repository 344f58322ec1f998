/*
 * Opens CategoryDetailActivity as JS would, with the category id as a double, and checks its goods
 * list, price sorting, title and cart count, plus price formatting under a German locale. It also
 * holds two static helpers other tests import: goods builds a goods record as JSON text, and kids
 * reads the goods ids out of a list's adapter in display order.
 */
package com.valdaren.shopping.category;

import static com.melmedor.TestApplication.await;
import static com.valdaren.shopping.ShopTestApplication.put;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdaren.shopping.R;
import com.valdaren.shopping.ShopTestApplication;
import com.valdaren.shopping.api.GoodsItem;
import com.valdaren.shopping.module.ShoppingGoodsListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Category goods opened from JS (the id as a double): the category's goods, price sort both ways, the cart count. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApplication.class)
public class CategoryDetailActivityTest {

    /**
     * Returns the adapter's ids in current order, so callers can compare sort results as plain
     * lists.
     */
    public static List<Long> kids(ShoppingGoodsListView list) {
        List<Long> kids = new ArrayList<>();
        // Every adapter item is cast to GoodsItem; any other item type would throw
        // ClassCastException.
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            kids.add(((GoodsItem) item).getKid());
        }
        return kids;
    }

    /**
     * Both salePrice and originalPrice are set to price, and the text fields are left empty. The
     * name is put into the JSON unescaped, so it must not contain a quote or backslash.
     */
    public static String goods(long kid, String name, long merchant, long category, int price, int sales) {
        return "{\"kid\":" + kid + ",\"productName\":\"" + name + "\",\"merchantId\":" + merchant + ",\"categoryId\":" + category
                + ",\"salePrice\":" + price + ",\"originalPrice\":" + price + ",\"sales\":" + sales
                + ",\"mainPic\":\"\",\"grades\":\"\",\"standard\":\"\"}";
    }

    @Test
    public void listsTheCategorysGoodsSortsByPriceAndShowsTheCart() throws Exception {
        ShopTestApplication.login();
        put("cart", "{\"userId\":42,\"productId\":1}");
        put("cart", "{\"userId\":42,\"productId\":2}");
        // User 7's cart entry must not count, so the dot for user 42 shows 2.
        put("cart", "{\"userId\":7,\"productId\":3}");
        put("goods", goods(1, "苹果", 90, 12, 300, 5));
        put("goods", goods(2, "香蕉", 90, 12, 100, 9));
        put("goods", goods(3, "橙子", 91, 12, 200, 1));
        // Steak is in category 13, so only goods 1–3 belong to category 12.
        put("goods", goods(4, "牛排", 91, 13, 900, 50));

        // The id is put as the double 12.0, the form it arrives in from JS.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryDetailActivity.class)
                .putExtra("categoryId", 12.0).putExtra("categoryName", "水果");
        CategoryDetailActivity activity = Robolectric.buildActivity(CategoryDetailActivity.class, intent).setup().get();
        ShoppingGoodsListView list = activity.findViewById(R.id.category_list);

        assertTrue(await(() -> kids(list).size() == 3));
        assertEquals(2L, (long) kids(list).get(0)); // hot: most sold first
        assertEquals("水果", ((TextView) activity.findViewById(R.id.title_name)).getText().toString());
        TextView cartDot = activity.findViewById(R.id.category_search).findViewById(R.id.shopping_cart_dot);
        assertTrue(await(() -> "2".equals(cartDot.getText().toString())));

        activity.findViewById(R.id.price).performClick();
        // The first tap sorts high to low: 300, 200, 100 gives ids 1, 3, 2.
        assertTrue(await(() -> kids(list).equals(List.of(1L, 3L, 2L))));
        activity.findViewById(R.id.price).performClick();
        // The second tap reverses to low to high: 100, 200, 300 gives ids 2, 3, 1.
        assertTrue(await(() -> kids(list).equals(List.of(2L, 3L, 1L))));
    }

    /** On a device whose locale writes "3,00", the goods cards still show (their prices are bound without a crash). */
    @Test
    @Config(qualifiers = "de")
    public void listsTheGoodsUnderACommaDecimalLocale() throws Exception {
        put("goods", goods(1, "苹果", 90, 12, 300, 5));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryDetailActivity.class)
                .putExtra("categoryId", 12.0).putExtra("categoryName", "水果");
        CategoryDetailActivity activity = Robolectric.buildActivity(CategoryDetailActivity.class, intent).setup().get();
        ShoppingGoodsListView list = activity.findViewById(R.id.category_list);

        assertTrue(await(() -> kids(list).size() == 1 && list.findViewById(R.id.price1) != null));
        // A salePrice of 300 shows as ¥3.00 with a point, even though the device locale writes a
        // decimal comma.
        assertEquals("¥3.00", ((TextView) list.findViewById(R.id.price1)).getText().toString());
    }
}
