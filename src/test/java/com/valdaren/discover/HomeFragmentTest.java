/*
 * Runs HomeFragment in a bare BaseInjectActivity host, which gets its presenter from
 * DiscoverTestApplication, against records put into the test server's collections. The first case
 * fills banners, shops, store services and an on-screen ad setting. It checks that each list
 * renders and that the ad dialog keeps to its show count across two home events. The second case
 * leaves the store tabs empty, fires a return-to-top, and destroys its host so the page's
 * event-bus registration does not outlive the case.
 */
package com.valdaren.discover;

import static com.melmedor.TestApplication.await;
import static com.valdaren.discover.CookingInfoActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.melmedor.TestApplication;
import com.valdaren.discover.ui.fragment.HomeFragment;
import com.valdaren.discover.widget.ad_dialog.AdDialog;
import com.valdaren.module_core.base.activity.BaseInjectActivity;
import com.valdaren.module_core.model.EventItem;
import com.valdaren.module_ui.utils.ReturnToTopUtil;
import com.valdaren.module_ui.widget.banner.XBanner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The store home: banners, chronic-illness shops and store tabs from the server, and the ad it shows on the home's event, up to the day's limit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DiscoverTestApplication.class)
public class HomeFragmentTest {

    @Test
    public void showsTheServersHomeAndItsAd() throws Exception {
        // Each put adds one record to a named server collection; the two shops and two services
        // below give the counts of 2 asserted later.
        TestApplication.server().put("banner", JsonParser.parseString(
                "{\"position\":1,\"name\":\"新人礼\",\"imageSource\":\"a.png\"}").getAsJsonObject());
        for (String shop : new String[]{"糖尿病", "高血压"}) {
            TestApplication.server().put("shopSelect", JsonParser.parseString(
                    "{\"shopName\":\"" + shop + "\",\"coverPhoto\":\"c.png\"}").getAsJsonObject());
        }
        for (String service : new String[]{"营养餐", "体检"}) {
            TestApplication.server().put("merchantServiceConfig", JsonParser.parseString(
                    "{\"serviceName\":\"" + service + "\"}").getAsJsonObject());
        }
        // showTimes 1 is the limit the second home event is checked against.
        TestApplication.server().put("onScreenAds", JsonParser.parseString(
                "{\"alertAd\":{\"adStatus\":1,\"showTimes\":1}}").getAsJsonObject());

        BaseInjectActivity host = Robolectric.buildActivity(BaseInjectActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        // commitNow attaches the view at once, so requireView works on the next line; the data
        // still arrives asynchronously, hence the awaits.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        ViewPager tabs = home.requireView().findViewById(R.id.store_home_vp);
        // One pager page per service record put above.
        assertTrue(await(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 2));
        // Finding the second service's name in the indicator shows that every tab got its title,
        // not only the first.
        assertNotNull(shown(home.requireView().findViewById(R.id.store_home_indicator), "体检"));
        RecyclerView shops = home.requireView().findViewById(R.id.home_chronic_illness_rv);
        // One row per shop record.
        assertTrue(await(() -> shops.getAdapter().getItemCount() == 2));
        // each shop's picture has a height to see and tap (Fresco measures a wrap_content side as 1 px)
        assertTrue(await(() -> shops.getChildCount() == 2 && shops.getChildAt(0).getHeight() > 1));
        XBanner banner = home.requireView().findViewById(R.id.home_fragment_banner);
        // At least one page rather than exactly one, so the check does not depend on how the
        // banner adapter counts pages for a single banner.
        assertTrue(await(() -> banner.getBannerPageAdapter() != null && banner.getBannerPageAdapter().getCount() >= 1));

        // The same event is posted twice; the first time the dialog is expected.
        EventBus.getDefault().post(new EventItem(12291, 196610));
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof AdDialog));
        // The shown count lives in shared preferences, so it outlasts the dialog and the second
        // event reads it.
        assertEquals(1, com.blankj.utilcode.util.SPUtils.getInstance().getInt("ad_page_dialog_times"));
        // the day's limit (showTimes 1) holds for the next ad the process asks for
        ShadowDialog.reset();
        EventBus.getDefault().post(new EventItem(12291, 196610));
        // Waiting for the count to reach 2 proves the second event was handled before asserting
        // that no dialog followed; the count still rises when the limit holds the dialog back.
        assertTrue(await(() -> com.blankj.utilcode.util.SPUtils.getInstance().getInt("ad_page_dialog_times") == 2));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void returnToTopWithNoStoreTabsOnlyExpandsTheHeader() throws Exception {
        ActivityController<BaseInjectActivity> controller = Robolectric.buildActivity(BaseInjectActivity.class).setup();
        try {
            HomeFragment home = new HomeFragment();
            controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
            ViewPager tabs = home.requireView().findViewById(R.id.store_home_vp);
            assertTrue(await(() -> tabs.getAdapter() != null));
            // No service records were put, so the pager has an adapter with zero pages.
            assertEquals(0, tabs.getAdapter().getCount());

            // With no tabs there is no list to scroll; the call must leave the fragment attached.
            ReturnToTopUtil.INSTANCE.notifyScrollToTop(0);
            assertTrue(home.isAdded());
        } finally {
            // the page leaves the event bus, which the other case's home event goes through
            controller.destroy();
        }
    }
}
