/*
 * Opens the user's demand page as logged-in user 42, with three advisories and a demand profile
 * seeded. It checks the recommend request's forum, the two forum-3 articles listed in seeded
 * order, and the profile name. It reads the private completion flag by reflection and, once it is
 * true, checks that the header click starts DemandPortrayalScreen.
 */
package com.valdaren.discover;

import static com.melmedor.TestApplication.await;
import static com.valdaren.discover.CookingInfoActivityTest.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.melmedor.TestApplication;
import com.valdaren.api.entity.AdvisoryEsInfo;
import com.valdaren.discover.ui.activity.UserDemandActivity;
import com.valdaren.module_ui.widget.refreshrv.SwipeRefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

/** The user's demand page: the recommended articles, the demand profile's name, and its questionnaire or profile. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DiscoverTestApplication.class)
public class UserDemandActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void showsTheArticlesAndTheProfileAndOpensIt() throws Exception {
        TestApplication.login(42, "Lin", "1");
        // Each pair is a title and its forum: two in forum 3 and one in forum 1, which must be
        // left out.
        for (Object[] a : new Object[][]{{"控糖食谱", 3}, {"社区话题", 1}, {"低盐饮食", 3}}) {
            TestApplication.server().put("advisory", JsonParser.parseString(
                    "{\"title\":\"" + a[0] + "\",\"forum\":" + a[1] + "}").getAsJsonObject());
        }
        TestApplication.server().put("demandPortrayal", JsonParser.parseString(
                "{\"createUserId\":42,\"name\":\"控糖档案\"}").getAsJsonObject());

        UserDemandActivity activity = Robolectric.buildActivity(UserDemandActivity.class, new Intent()).setup().get();

        // The recommend request asks for forum 3, the forum of the articles expected in the list.
        assertEquals("3", request("advisory/action/recommend").getRequestUrl().queryParameter("forum"));
        RecyclerView rv = ((SwipeRefreshRecyclerView) activity.findViewById(R.id.user_demand_srv)).getRecyclerView();
        // The list fills after the reply comes back, so its size is polled until it is two.
        assertTrue(await(() -> ((BaseQuickAdapter<AdvisoryEsInfo, ?>) rv.getAdapter()).getData().size() == 2));
        List<AdvisoryEsInfo> rows = ((BaseQuickAdapter<AdvisoryEsInfo, ?>) rv.getAdapter()).getData();
        assertEquals("控糖食谱", rows.get(0).getTitle());
        assertEquals("低盐饮食", rows.get(1).getTitle());
        TextView name = activity.findViewById(R.id.user_demand_name_tv);
        assertTrue(await(() -> "控糖档案".equals(name.getText().toString())));

        // the questionnaire is done (a profile exists): once its status is in (its request goes out beside the
        // others, in no fixed order), the header opens the profile
        Field complete = UserDemandActivity.class.getDeclaredField("mIsUserDemandComplete");
        complete.setAccessible(true);
        // The private flag is read again on every try. IllegalAccessException is not expected
        // after setAccessible(true), but the lambda cannot throw a checked exception, so it is
        // rethrown unchecked.
        assertTrue(await(() -> {
            try {
                return complete.getBoolean(activity);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }));
        // The click comes only after the flag is true, so the header acts on a known completion
        // status.
        activity.findViewById(R.id.user_demand_right_bg).performClick();
        assertEquals("DemandPortrayalScreen", shadowOf(activity).getNextStartedActivity().getStringExtra("Component"));
    }
}
