/*
 * Opens the chronic-illness zone and its selections page with records seeded into the test server,
 * and checks which rows appear. The zone is opened with kid 5 as a Double. The selections page is
 * reached either through the Intent the zone's header click starts or directly with a Long kid.
 * Each wait measures and lays out the list at a fixed 1080 by 5000 size on every try. It then asks
 * shown(list, text) for a row with that text, treating a non-null result as the row being on
 * screen. The cover URLs put their size parameters in different orders.
 */
package com.valdaren.discover;

import static com.melmedor.TestApplication.await;
import static com.valdaren.discover.CookingInfoActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.melmedor.TestApplication;
import com.valdaren.discover.ui.activity.SlowAreaActivity;
import com.valdaren.discover.ui.activity.SpecialAreaActivity;
import com.valdaren.module_ui.widget.refreshrv.SwipeRefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The chronic-illness zone (opened with a Double kid, as RN passes it) and its selections page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DiscoverTestApplication.class)
public class SlowAreaActivityTest {

    /**
     * The zone shows its name and its header selection; a click opens the selections page, which
     * must list zone 5's selections and not zone 6's.
     */
    @Test
    public void showsTheZoneAndOpensItsSelections() throws Exception {
        // Zone 5's own record names one selection, 控糖食谱, for the header.
        TestApplication.server().put("specialZone", JsonParser.parseString(
                "{\"kid\":5,\"zoneName\":\"糖尿病专区\",\"zoneIntroduction\":\"控糖\",\"selects\":[{\"title\":\"控糖食谱\"}]}")
                .getAsJsonObject());
        // Each entry is zoneId and title joined by a colon: two records for zone 5 and one for
        // zone 6, so the page has something to filter out.
        for (String select : new String[]{"5:控糖食谱", "5:低GI主食", "6:降压菜单"}) {
            String[] s = select.split(":");
            TestApplication.server().put("zoneSelect", JsonParser.parseString(
                    "{\"zoneId\":" + s[0] + ",\"title\":\"" + s[1] + "\",\"sortNo\":0}").getAsJsonObject());
        }

        // The kid extra is stored as the double 5.0, not as an int or long.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlowAreaActivity.class).putExtra("kid", 5.0);
        SlowAreaActivity zone = Robolectric.buildActivity(SlowAreaActivity.class, intent).setup().get();
        TextView title = zone.findViewById(R.id.slow_area_tv_title);
        assertTrue(await(() -> "糖尿病专区".equals(title.getText().toString())));

        View header = zone.findViewById(R.id.slow_area_header_hot_selected_layout);
        assertEquals("控糖食谱", ((TextView) header.findViewById(R.id.slow_area_header_selected_tv_content)).getText().toString());
        // The click goes to the header's shadow layer, the view expected to open the selections.
        header.findViewById(R.id.slow_area_header_selected_fp_shadow).performClick();

        Intent started = shadowOf(zone).getNextStartedActivity();
        assertEquals(SpecialAreaActivity.class.getName(), started.getComponent().getClassName());
        // The captured Intent is launched unchanged, so the page works from whatever the zone put
        // into it.
        SpecialAreaActivity selections = Robolectric.buildActivity(SpecialAreaActivity.class, started).setup().get();
        View list = selections.findViewById(R.id.fra_cooking_rv);
        assertTrue(await(() -> {
            // Measuring and laying out on every try makes the RecyclerView bind rows for data that
            // arrived since the last try.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 5000);
            return shown(list, "低GI主食") != null;
        }));
        // Zone 6's selection is checked only after zone 5's second selection is shown, so its
        // absence is not just an early look.
        assertTrue(shown(list, "降压菜单") == null);
    }

    @Test
    public void showsASelectionWhoseCoverSizeIsFollowedByAnotherParameter() throws Exception {
        // The cover URL has another parameter, q, after w and h; the row must still appear.
        TestApplication.server().put("zoneSelect", JsonParser.parseString(
                "{\"zoneId\":7,\"title\":\"控糖早餐\",\"sortNo\":0,"
                        + "\"coverPhoto\":\"http://img.example/a.png?w=300&h=400&q=80\"}").getAsJsonObject());

        // This page is opened directly with a long kid, 7, equal to the seeded record's zoneId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialAreaActivity.class).putExtra("kid", 7L);
        SpecialAreaActivity selections = Robolectric.buildActivity(SpecialAreaActivity.class, intent).setup().get();
        View list = selections.findViewById(R.id.fra_cooking_rv);
        assertTrue(await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 5000);
            return shown(list, "控糖早餐") != null;
        }));
    }

    @Test
    public void showsAnArticleWhoseCoverUrlNamesTheWidthLast() throws Exception {
        // The zone has no selections and circleId 9. The advisory's forum is also 9, and it must
        // then appear in the zone's list.
        TestApplication.server().put("specialZone", JsonParser.parseString(
                "{\"kid\":5,\"zoneName\":\"糖尿病专区\",\"circleId\":9,\"selects\":[]}").getAsJsonObject());
        // Here w is the last parameter, after q and h.
        TestApplication.server().put("advisory", JsonParser.parseString(
                "{\"title\":\"低盐饮食\",\"forum\":9,\"coverImg\":\"http://img.example/a.png?q=80&h=400&w=300\"}").getAsJsonObject());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlowAreaActivity.class).putExtra("kid", 5.0);
        SlowAreaActivity zone = Robolectric.buildActivity(SlowAreaActivity.class, intent).setup().get();
        // The rows sit inside SwipeRefreshRecyclerView, reached through getRecyclerView.
        View list = ((SwipeRefreshRecyclerView) zone.findViewById(R.id.slow_area_srv)).getRecyclerView();
        assertTrue(await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 5000);
            return shown(list, "低盐饮食") != null;
        }));
    }
}
