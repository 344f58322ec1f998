/*
 * Hosts ShoppingFragment in a bare FragmentActivity and drives it with data seeded on the fake
 * server. The cart dot is set through the React cart module. Seeded categories, goods and a banner
 * feed the recommend list, the category tabs, a category page and its filter panel. Scroll
 * callbacks fed by reflection drive the goods indicator. Asynchronous results are polled with
 * await. The goods-record builder and the id reader come from CategoryDetailActivityTest.
 */
package com.valdaren.shopping;

import static com.melmedor.TestApplication.await;
import static com.valdaren.shopping.ShopTestApplication.put;
import static com.valdaren.shopping.category.CategoryDetailActivityTest.goods;
import static com.valdaren.shopping.category.CategoryDetailActivityTest.kids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.react.bridge.ReactApplicationContext;
import com.melmedor.react.module.ShoppingCartModule;
import com.valdaren.module_ui.utils.extensions.DensityExtensionsKt;
import com.valdaren.shopping.cache.CacheHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApplication.class)
public class ShoppingFragmentTest {

    /** JS's ShoppingCartModule.quantityChange(3) shows 3 on the shopping tab's cart dot; 0 hides it. */
    @Test
    public void cartQuantityFromJsShowsOnTheCartDot() {
        // The cache must be prepared with the application before the fragment reads or writes it.
        CacheHelper.getInstance().prepare(RuntimeEnvironment.getApplication()); // as MainApplication does
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShoppingFragment fragment = ShoppingFragment.getInstance("shop");
        // commitNow attaches the fragment synchronously, so its view exists on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView dot = fragment.getView().findViewById(R.id.shopping_cart_dot);
        ShoppingCartModule cart = new ShoppingCartModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()));

        cart.quantityChange(3);
        // Idling the main looper runs the work the cart module posted, so the dot is updated
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", dot.getText().toString());
        assertEquals(View.VISIBLE, dot.getVisibility());

        cart.quantityChange(0);
        shadowOf(Looper.getMainLooper()).idle();
        // A zero quantity leaves the dot INVISIBLE, not GONE, so it keeps its place in the layout.
        assertEquals(View.INVISIBLE, dot.getVisibility());
    }

    /**
     * Depth-first, pre-order search that returns the first TextView, in child order, whose whole
     * text equals the given text. It returns null when none matches, including for a null text
     * match anywhere.
     */
    private static TextView shown(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The recommend page lists the home goods and banners, the top categories become tabs, a tab shows its category's
     * subcategories and goods. */
    @Test
    public void recommendHomeAndCategoryPageShowTheServersGoods() throws Exception {
        CacheHelper.getInstance().prepare(RuntimeEnvironment.getApplication());
        // Categories 5 and 6 are top level (parentKid 0) and become tabs; 51 is a child of 5.
        put("category", "{\"kid\":5,\"categoryName\":\"水果\",\"parentKid\":0,\"icon\":\"\",\"labelKid\":0,\"labelName\":\"\"}");
        put("category", "{\"kid\":6,\"categoryName\":\"肉类\",\"parentKid\":0,\"icon\":\"\",\"labelKid\":0,\"labelName\":\"\"}");
        put("category", "{\"kid\":51,\"categoryName\":\"苹果\",\"parentKid\":5,\"icon\":\"\",\"labelKid\":0,\"labelName\":\"\"}");
        // The goods JSON ends in its only closing brace, so the replace adds categoryParentId as
        // one more field. Apple goes under 5, banana under 5 (its own category 52 is not seeded)
        // and steak under 6.
        put("goods", goods(1, "富士苹果", 90, 51, 300, 5).replace("}", ",\"categoryParentId\":5}"));
        put("goods", goods(2, "香蕉", 90, 52, 100, 9).replace("}", ",\"categoryParentId\":5}"));
        put("goods", goods(3, "牛排", 91, 61, 300, 1).replace("}", ",\"categoryParentId\":6}"));
        // A banner at position 2, read back from the banner cache below rather than from the view.
        put("banner", "{\"position\":2,\"name\":\"春季上新\",\"imageSource\":\"a.png\"}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShoppingFragment fragment = ShoppingFragment.getInstance("shop");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.onAppear();

        View page = fragment.getView();
        // The page is ready once the recommend list holds all three goods and the 肉类 tab text
        // exists; await polls until then or gives up.
        assertTrue(await(() -> page.findViewById(R.id.shopping_recommend_recycler) != null
                && kids(page.findViewById(R.id.shopping_recommend_recycler)).size() == 3 && shown(page, "肉类") != null));
        // Banana, kid 2, comes first: it has 9 sales against the apple's 5 and the steak's 1.
        assertEquals(2L, (long) kids(page.findViewById(R.id.shopping_recommend_recycler)).get(0));
        assertTrue(await(() -> CacheHelper.getInstance().loadBannerCache() != null));
        assertEquals("春季上新", CacheHelper.getInstance().loadBannerCache().get(0).getName());

        shown(fragment.getView(), "水果").performClick();
        // Page 0 is the recommend page, so the first category tab, 水果, is page 1.
        assertEquals(1, ((ViewPager) fragment.getView().findViewById(R.id.shopping_pages)).getCurrentItem());
        // Category 5's page lists only the goods whose parent is 5: banana (9 sales) before apple
        // (5). The steak is left out.
        assertTrue(await(() -> page.findViewById(R.id.category_list) != null
                && kids(page.findViewById(R.id.category_list)).equals(java.util.List.of(2L, 1L))));
        // Subcategories sit in the list adapter's header layout, so 苹果 (child of 5) is searched
        // there.
        View header = ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.category_list)).getAdapter()).getHeaderLayout();
        assertTrue(await(() -> shown(header, "苹果") != null));

        // the filter panel: 2 to 4 yuan keeps the 3-yuan apple of this category
        page.findViewById(R.id.category_list).getRootView().findViewById(R.id.filter).performClick();
        // The panel is found through the activity's window, not inside the fragment's view.
        View panel = activity.findViewById(R.id.id_filter_actions);
        ((android.widget.EditText) panel.findViewById(R.id.price_start)).setText("2");
        ((android.widget.EditText) panel.findViewById(R.id.price_end)).setText("4");
        panel.findViewById(R.id.confirm).performClick();
        // Seeded prices look like cents: 300 is the 3-yuan apple and 100 the 1-yuan banana. Only
        // the apple falls within 2–4 yuan, so one good is left.
        assertTrue(await(() -> kids(page.findViewById(R.id.category_list)).size() == 1));
        assertEquals(1L, (long) kids(page.findViewById(R.id.category_list)).get(0));
    }

    /**
     * dispatchOnScrolled is not public, so it is called by reflection. It notifies the list's
     * scroll listeners with dx 0 and the given dy without moving any rows.
     */
    private static void scrolled(RecyclerView list, int dy) {
        ReflectionHelpers.callInstanceMethod(RecyclerView.class, list, "dispatchOnScrolled",
                ClassParameter.from(int.class, 0), ClassParameter.from(int.class, dy));
    }

    /** Far down the recommend page the goods indicator shows; the back-to-top arrow hides it, and the jump's own
     * scroll callback keeps it hidden. */
    @Test
    public void backToTopArrowKeepsTheIndicatorHidden() throws Exception {
        CacheHelper.getInstance().prepare(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShoppingFragment fragment = ShoppingFragment.getInstance("shop");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertTrue(await(() -> fragment.getView().findViewById(R.id.shopping_recommend_recycler) != null));
        RecyclerView list = fragment.getView().findViewById(R.id.shopping_recommend_recycler);
        View indicator = ((View) list.getParent()).findViewById(R.id.indicator_container);
        // A reported scroll of three screen heights is far enough down for the indicator to show.
        scrolled(list, 3 * DensityExtensionsKt.SCREEN_HEIGHT());
        assertEquals(View.VISIBLE, indicator.getVisibility());
        ((View) list.getParent()).findViewById(R.id.back_top_indicator).performClick();
        // A zero-distance callback after the tap stands for the scroll event of the jump itself;
        // the indicator must still be GONE after it.
        scrolled(list, 0);
        assertEquals(View.GONE, indicator.getVisibility());
    }
}
