/*
 * Robolectric tests of the store home fragment, driven by records seeded through put and read back
 * through the fragment's views and, by reflection, its private page list and row list. The first
 * test builds the whole screen from seeded banner, product, config and merchant records, then
 * narrows the merchant list with a posted location event. The second calls return-to-top on a
 * pager with no pages. The third recreates one merchant page's view. Conditions that depend on
 * loaded data are wrapped in await instead of being read once.
 */
package com.bravavel.moudle_store.ui.fragment;

import static com.melmedor.TestApplication.await;
import static com.valdaren.shopping.ShopTestApplication.put;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bravavel.moudle_store.R;
import com.bravavel.moudle_store.model.StoreSortInfo;
import com.valdaren.module_ui.location.LInfo;
import com.valdaren.module_ui.utils.ReturnToTopUtil;
import com.valdaren.module_ui.widget.banner.XBanner;
import com.valdaren.shopping.ShopTestApplication;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The store tab: banner, one merchant tab per service config, the merchant list and a chosen city. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApplication.class)
public class StoreHomeFragmentTest {

    @Test
    public void showsATabPerConfigAndListsItsMerchantsByCity() throws Exception {
        // Seeded data: one banner, two products and two service configs with kids 11 and 12, so
        // the pager should get two tabs in the order the configs were put.
        put("banner", "{\"position\":4,\"name\":\"体检季\",\"imageSource\":\"a.png\"}");
        put("holyProduct", "{\"kid\":71,\"productName\":\"套餐A\"}");
        put("holyProduct", "{\"kid\":72,\"productName\":\"套餐B\"}");
        put("merchantServiceConfig", "{\"kid\":11,\"serviceName\":\"餐饮\"}");
        put("merchantServiceConfig", "{\"kid\":12,\"serviceName\":\"体检\"}");
        // Five merchants in config 11, kids 801 to 805; only the second one, 店2, gets an area code
        // different from the rest, and the city filter later drops it.
        for (int i = 1; i <= 5; i++) {
            put("merchant", "{\"kid\":" + (800 + i) + ",\"shopName\":\"店" + i + "\",\"shopClassifyId\":11,\"areaCode\":\""
                    + (i == 2 ? "110100000000" : "420100000000") + "\"}");
        }
        // One merchant in config 12, so it belongs to the second tab and never appears in the
        // first tab's rows.
        put("merchant", "{\"kid\":820,\"shopName\":\"体检中心\",\"shopClassifyId\":12,\"areaCode\":\"420100000000\"}");

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StoreHomeFragment fragment = new StoreHomeFragment();
        // commitNow attaches the fragment and creates its view synchronously, so getView is
        // non-null on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ViewPager pager = fragment.getView().findViewById(R.id.store_home_vp);
        // Two pages, one per seeded config; the title of page 1 comes from the second config that
        // was put.
        assertTrue(await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2));
        assertEquals("体检", pager.getAdapter().getPageTitle(1));
        XBanner banner = fragment.getView().findViewById(R.id.store_home_banner);
        assertTrue(await(() -> banner.getBannerPageAdapter().getCount() == 1));
        // mFragments and mDatasList are private, so the first tab's page and its row list are read
        // by reflection; rows is captured once and holds that list instance.
        StoreSortFragment first = (StoreSortFragment) ReflectionHelpers.<List<?>>getField(fragment, "mFragments").get(0);
        List<StoreSortInfo> rows = ReflectionHelpers.getField(first, "mDatasList");
        // All five config-11 merchants are listed before any city is chosen, including the one
        // with the other area code.
        assertTrue(await(() -> rows.size() == 5));
        assertEquals(71L, (long) rows.get(3).getStoreInfo().getProductMainVO().getKid()); // every 4th row shows a product

        // The posted city code matches four of the five merchants; the checks below pass only if
        // the fragment refills the same list instance that rows holds, not a new one assigned to
        // the field.
        EventBus.getDefault().post(new LInfo("湖北", 420000000000L, "武汉", 420100000000L));
        assertTrue(await(() -> rows.size() == 4));
        assertEquals("武汉", ((TextView) fragment.getView().findViewById(R.id.store_home_top_tv_left)).getText().toString());
        // With 店2 dropped the rows run 店1, 店3, 店4, 店5, so index 1 is 店3.
        assertEquals("店3", rows.get(1).getStoreInfo().getShopName());
    }

    @Test
    public void returnToTopWithNoMerchantTabsLeavesTheEmptyPager() throws Exception {
        // Nothing is seeded here, so the pager gets an adapter with zero pages.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StoreHomeFragment fragment = new StoreHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ViewPager pager = fragment.getView().findViewById(R.id.store_home_vp);
        assertTrue(await(() -> pager.getAdapter() != null));
        assertEquals(0, pager.getAdapter().getCount());

        // the store tab's return-to-top arrow, tapped while the tab has no merchant pages
        ReturnToTopUtil.INSTANCE.notifyScrollToTop(2);
        // The call must return without throwing and leave the pager with no pages.
        assertEquals(0, pager.getAdapter().getCount());
    }

    @Test
    public void aMerchantPageWhoseViewIsRecreatedSetsUpItsNewList() {
        // Detaching and then attaching destroys the page's view and builds a new one, so the
        // assertion reads the recreated RecyclerView, not the first.
        FragmentManager fm = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        StoreSortFragment page = new StoreSortFragment();
        // setProducts is called before the page is added, with no products, so the list setup runs
        // on empty data.
        page.setProducts(List.of());
        fm.beginTransaction().add(android.R.id.content, page).commitNow();
        fm.beginTransaction().detach(page).commitNow();
        fm.beginTransaction().attach(page).commitNow();
        assertNotNull(((RecyclerView) page.getView().findViewById(R.id.store_home_rv)).getAdapter());
    }
}
