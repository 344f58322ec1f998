/*
 * Seeds the backend with one help category and two help entries, one of them in another category,
 * then opens the help centre. The pager is awaited until it has one tab for the one category, the
 * first HelperFragment's list is found by walking its view tree and awaited until its adapter
 * holds the single question of category 7; that row starts the HelpDetailScreen component. Tapping
 * the phone number then shows a popup whose confirm button starts a dial intent.
 */
package com.melmedor.person_center;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.melmedor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** The help centre: a tab per server category, its questions opening their detail page; the phone alert dials. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MineTestApplication.class)
public class CustomerServiceHomeActivityTest {

    /**
     * Depth-first search that returns the first RecyclerView at or below view, or null when the
     * tree holds none.
     */
    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = list(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void categoriesBecomeTabsWhoseQuestionsOpenTheirDetailAndThePhoneAlertDials() throws Exception {
        BackendServer server = MineTestApplication.server();
        server.put("helpType", JsonParser.parseString("{\"kid\":7,\"typeName\":\"账户问题\"}").getAsJsonObject());
        server.put("helpDetail", JsonParser.parseString("{\"kid\":70,\"typeId\":7,\"helpTitle\":\"如何注销\"}").getAsJsonObject());
        // typeId 8 names no category, so this entry must stay out of category 7's list.
        server.put("helpDetail", JsonParser.parseString("{\"kid\":80,\"typeId\":8,\"helpTitle\":\"别的分类\"}").getAsJsonObject());
        // as the mine tab's "客服中心" item opens it
        CustomerServiceHomeActivity activity = Robolectric.buildActivity(CustomerServiceHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerServiceHomeActivity.class)).setup().get();
        ViewPager pager = activity.findViewById(R.id.customer_service_home_vp);
        // The categories load off the main thread; one category gives exactly one page.
        assertTrue(await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1));
        // The first tab's page is taken as the first fragment the activity's own manager holds.
        HelperFragment page = (HelperFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = list(page.getView());
        // The adapter is a BaseQuickAdapter; its data size is awaited rather than its item count,
        // since that count can include header, footer or empty rows.
        assertTrue(await(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        View row = list.getChildAt(0);
        assertEquals("如何注销", ((TextView) row.findViewById(R.id.helper_question_item_tv_tittle)).getText().toString());
        row.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("HelpDetailScreen", detail.getStringExtra("Component"));

        activity.findViewById(R.id.customer_service_tv_telephone).performClick();
        // The alert is a PopupWindow, not a dialog, so it is read from the application's shadow.
        PopupWindow alert = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(alert.isShowing());
        alert.getContentView().findViewById(R.id.phone_call_alert_tv_confirm).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number in the tel: URI keeps its spaces as the activity builds it.
        assertEquals("tel:400 000 0000", dial.getData().toString());
    }
}
