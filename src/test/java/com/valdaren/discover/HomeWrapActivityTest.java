/*
 * Exercises HomeWrapActivity, which reads an NpHomeWrapEntity from the "common_wrap_key" extra and
 * shows, in its wrap container, the fragment that entry's tag selects. One case starts the screen
 * through StartUtils by reflection, then checks the recipe and hot-category lists and a refresh.
 * The others check that two news screens each show only their own channel's news, that a pull
 * reloads, and that a failed load-more page is asked for again on retry. The helpers fill server
 * collections, open the screen by tag, lay out a list, and read a private field.
 */
package com.valdaren.discover;

import static com.melmedor.TestApplication.await;
import static com.valdaren.discover.CookingInfoActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.melmedor.TestApplication;
import com.valdaren.discover.model.QuestionnaireStatusModel;
import com.valdaren.discover.ui.activity.HomeWrapActivity;
import com.valdaren.discover.ui.fragment.CookingFragment;
import com.valdaren.discover.ui.fragment.SanJianSanJianFragment;
import com.valdaren.module_core.model.NpHomeWrapEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * The encyclopedia entries open the wrap screen through StartUtils (looked up by name, as EncyclopediaFragment does),
 * which shows the fragment its entry names: the recipes (hot categories and recipes), 三减三健 and the platform tips
 * (their channel's news).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DiscoverTestApplication.class)
public class HomeWrapActivityTest {

    /**
     * Gson's parseString is lenient, so the cases can write unquoted keys and single-quoted
     * strings.
     */
    private static void put(String collection, String json) {
        TestApplication.server().put(collection, JsonParser.parseString(json).getAsJsonObject());
    }

    /**
     * Title and other fields are left blank or zero; in the cases that use this helper only the
     * tag varies.
     */
    private static HomeWrapActivity open(int tag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeWrapActivity.class)
                .putExtra("common_wrap_key", new NpHomeWrapEntity("", "", tag, 0, 0, 0, 0));
        return Robolectric.buildActivity(HomeWrapActivity.class, intent).setup().get();
    }

    /**
     * Forces a fixed 1080 by 5000 px layout so rows are bound to views before the title is
     * searched for; that height covers the few rows these cases put.
     */
    private static boolean listShows(View list, String title) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return shown(list, title) != null;
    }

    /**
     * Turns the checked exception into an assertion failure so the read can sit inside an await
     * lambda.
     */
    private static Object read(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void startHomeWrapActivityHandsTheEntryToTheWrapScreen() throws Exception {
        put("classify", "{kid:5,classifyName:'家常菜',classifyType:'cooking',hotFlag:1}");
        put("classify", "{kid:6,classifyName:'汤羹',classifyType:'cooking',hotFlag:0}");
        put("cooking", "{classifyKid:5,title:'番茄炒蛋'}");
        put("cooking", "{classifyKid:6,title:'紫菜汤'}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NpHomeWrapEntity entry = new NpHomeWrapEntity("美味食谱", "", 65539, 0, 0, 0, 0);

        // The method is static, so invoke gets null as its target.
        Class.forName("com.valdaren.discover.common.utils.StartUtils")
                .getMethod("startHomeWrapActivity", Context.class, NpHomeWrapEntity.class)
                .invoke(null, activity, entry);

        // Robolectric records the started intent instead of opening the screen; the test builds
        // that screen from the same intent below, so the entry crosses as a serializable extra.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeWrapActivity.class.getName(), started.getComponent().getClassName());
        NpHomeWrapEntity handed = (NpHomeWrapEntity) started.getSerializableExtra("common_wrap_key");
        assertEquals(65539, handed.getFragmentTag());
        assertEquals("美味食谱", handed.getTitle());

        HomeWrapActivity wrap = Robolectric.buildActivity(HomeWrapActivity.class, started).setup().get();
        CookingFragment cooking = (CookingFragment) wrap.getSupportFragmentManager().findFragmentById(R.id.common_fl_wrap_container);
        assertEquals("美味食谱", ((TextView) wrap.findViewById(R.id.home_wrap_tv_title)).getText().toString());
        // Both recipes reach the main list, but the hot list holds only the category with hotFlag
        // 1.
        assertTrue(await(() -> cooking.getMAdapter().getData().size() == 2 && cooking.getMHotAdapter().getData().size() == 1));
        assertEquals("家常菜", cooking.getMHotAdapter().getData().get(0).getClassifyName());

        // a pull on the recipes asks for them again and shows the reply
        put("cooking", "{classifyKid:5,title:'土豆丝'}");
        // Server collections keep earlier records, so after the pull the list holds the two first
        // recipes plus the new one: 3.
        TestApplication.pull(cooking.mRecyclerView);
        assertTrue(await(() -> cooking.getMAdapter().getData().size() == 3));
    }

    @Test
    public void sanJianSanJianAndPlatformTipsShowTheirChannelsNews() throws Exception {
        put("newsChannel", "{kid:31,classifyName:'三减三健',classifyCode:'news_sjsj_1'}");
        put("newsChannel", "{kid:32,classifyName:'平台有料',classifyCode:'news_ptyl'}");
        put("news", "{classifyKid:31,title:'减盐小窍门',typeSetting:0}");
        put("news", "{classifyKid:32,title:'平台公告',typeSetting:0}");
        put("classifyPrice", "{priceCode:'006-001',priceType:1,saleName:'三减三健测评'}");

        HomeWrapActivity sjsj = open(65540);
        // Checks that this screen's own toolbar layout was inflated.
        assertTrue(sjsj.findViewById(R.id.sjsj_toolbar_cl) instanceof ConstraintLayout);
        // its news, not the tips', and the questionnaire's price status
        View news = sjsj.findViewById(R.id.base_refresh_rv);
        Object fragment = sjsj.getSupportFragmentManager().findFragmentById(R.id.common_fl_wrap_container);
        // mStatus is private and has no accessor used here, so it is read by reflection.
        Field status = SanJianSanJianFragment.class.getDeclaredField("mStatus");
        status.setAccessible(true);
        // Waits for both the news list and the price status, which come from separate replies.
        assertTrue(await(() -> listShows(news, "减盐小窍门") && read(status, fragment) != null));
        // Checked only after the wait, so the list is already filled when the other channel's
        // title is found missing.
        assertFalse(listShows(news, "平台公告"));
        assertEquals("三减三健测评", ((QuestionnaireStatusModel) status.get(fragment)).getSaleName());

        // The second screen opens in the same case; the server still holds both channels' news, so
        // only its own channel's title should show.
        View tips = open(65543).findViewById(R.id.fra_platform_tips_rv);
        assertTrue(await(() -> listShows(tips, "平台公告")));
        put("news", "{classifyKid:32,title:'新公告',typeSetting:0}");
        TestApplication.pull(tips);
        assertTrue(await(() -> listShows(tips, "新公告")));
    }

    @Test
    public void platformTipsAskForTheFailedPageAgainOnRetry() throws Exception {
        put("newsChannel", "{kid:32,classifyName:'平台有料',classifyCode:'news_ptyl'}");
        // Ten readable titles come before the broken record; the case expects them to fill the
        // first page, so the broken record falls on the second.
        for (int i = 1; i <= 10; i++) {
            put("news", "{classifyKid:32,title:'公告" + i + "',typeSetting:0}");
        }
        // the second page's reply can't be read, so its load-more fails
        put("news", "{kid:511,classifyKid:32,title:{},typeSetting:0}");

        View tips = open(65543).findViewById(R.id.fra_platform_tips_rv);
        assertTrue(await(() -> listShows(tips, "公告10") && shown(tips, "加载失败，点击重试") != null));
        // The same kid 511 again, now with a readable title, for the retry to fetch.
        put("news", "{kid:511,classifyKid:32,title:'公告11',typeSetting:0}");
        RecyclerView list = (RecyclerView) tips;
        // Scrolling to the last row and idling the main looper brings the failure footer into view
        // so it can be tapped.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        TestApplication.tap(shown(tips, "加载失败，点击重试"));
        // the retry asks for the second page again, not the third
        assertTrue(await(() -> listShows(tips, "公告11")));
    }
}
