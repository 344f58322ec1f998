/*
 * Robolectric checks of the "我的" tab fragment, logged out and then logged in. show() hosts a fresh
 * MineFragment in a plain FragmentActivity and stores that activity in a field. clickItem lays out
 * one of the fragment's two lists and clicks a row by its title. nextStarted then reads the intent
 * that click started from the same activity, so each click should be followed by one nextStarted
 * call, in the same order.
 */
package com.melmedor.person_center;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.melmedor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import ydk.navigation.page.RNPageActivity;

/** The "我的" tab: logged-out and logged-in views, and its items opening what they name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MineTestApplication.class)
public class MineFragmentTest {

    /**
     * Set by show() and read by nextStarted(), so nextStarted() works only after show() has run in
     * the same test.
     */
    private FragmentActivity activity;

    private MineFragment show() {
        // setup() drives the activity to resumed, and commitNow() attaches the fragment at once,
        // so the fragment's view exists when show() returns.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment fragment = MineFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Clicks the row of the list whose title is the given text. */
    private void clickItem(MineFragment fragment, int listId, String title) {
        RecyclerView list = fragment.getView().findViewById(listId);
        // A RecyclerView creates child rows only during layout. Without this measure and layout
        // pass, getChildCount() would be 0 and every lookup would throw. The 1080 by 4000 px frame
        // decides which rows exist to be searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The two lists use different row layouts: rows of recyclerview keep their title in
            // tv_title and their click handler on cl_item_view, while rows of mine_my_rv use
            // item_mine_my_tv and take the click on the whole row.
            TextView text = row.findViewById(listId == R.id.recyclerview ? R.id.tv_title : R.id.item_mine_my_tv);
            if (title.equals(text.getText().toString())) {
                (listId == R.id.recyclerview ? row.findViewById(R.id.cl_item_view) : row).performClick();
                return;
            }
        }
        // Thrown when no laid-out row has the exact title, which includes rows that fall outside
        // the 4000 px frame.
        throw new AssertionError("no item " + title);
    }

    private Intent nextStarted() {
        // The shadow keeps started intents in a queue, and each call removes the oldest one.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loggedOutShowsTheLoginPromptAndItemsOpenTheirPagesOrLogin() {
        MineFragment fragment = show();
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.ll_no_login).getVisibility());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.ll_has_login).getVisibility());

        clickItem(fragment, R.id.recyclerview, "关于我们");
        Intent about = nextStarted();
        assertEquals(RNPageActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("NPNutritionAbout", about.getStringExtra("Component"));

        clickItem(fragment, R.id.mine_my_rv, "我的钱包");
        Intent login = nextStarted();
        // While logged out, the wallet item opens the "Login" page as a modal instead of the
        // wallet.
        assertEquals("Login", login.getStringExtra("Component"));
        assertTrue(login.getBooleanExtra("asmodal", false));
    }

    @Test
    public void loggedInShowsTheServersProfileAndTheServiceItemOpensTheHelpCentre() throws Exception {
        MineTestApplication.login();
        BackendServer server = MineTestApplication.server();
        // The server record is stored before show(), so the fragment's profile request is answered
        // with these values.
        server.put("personalInfo", JsonParser.parseString(
                "{\"userId\":42,\"userName\":\"林\",\"followNumer\":12,\"focusNumber\":3,\"roles\":[{\"role\":\"nutritionist\"}]}").getAsJsonObject());
        MineFragment fragment = show();
        TextView name = fragment.getView().findViewById(R.id.tv_people_name);
        // The profile arrives asynchronously, so the test polls until the name is shown before
        // checking the other views.
        assertTrue(await(() -> "林".equals(name.getText().toString())));
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.ll_has_login).getVisibility());
        // followNumer 12 is shown after 关注 and focusNumber 3 after 粉丝.
        assertEquals("关注12 | 粉丝3", ((TextView) fragment.getView().findViewById(R.id.tv_action_num)).getText().toString());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.ll_user_roles).getVisibility());

        clickItem(fragment, R.id.mine_my_rv, "客服中心");
        assertEquals(CustomerServiceHomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        clickItem(fragment, R.id.mine_my_rv, "我的钱包");
        assertEquals("MineWallet", nextStarted().getStringExtra("Component"));
    }
}
