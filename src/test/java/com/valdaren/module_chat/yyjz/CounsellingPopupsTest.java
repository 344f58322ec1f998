/*
 * Robolectric tests that open the counselling screen from a canned "counsellingRecord" and drive
 * its two popups. The calendar test lays out and draws the month grid at a fixed width and
 * computes where today's cell lies. It then replays a touch until the screen starts the meal page
 * for a result, feeds back a confirmation, and checks the daily-diet card caught by the IM
 * message-status observer. The info test reads the popup fields filled from the record's
 * memberInfo JSON. The CounsellingConfig singleton is reset before each test, so a model left by
 * an earlier test cannot satisfy the wait in open.
 */
package com.valdaren.module_chat.yyjz;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.valdaren.module_chat.ChatTestApplication;
import com.valdaren.module_chat.R;
import com.valdaren.module_chat.extensions.DailyDietAttachment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The counselling screen's popups: the diet calendar (a marked day becomes a daily-diet card) and the patient's info. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChatTestApplication.class)
public class CounsellingPopupsTest {

    @Before
    public void forgetTheLastSession() {
        // CounsellingConfig.INSTANCE outlives a test, so without this reset getMModel() could
        // already be non-null and open would return before the new session had loaded.
        CounsellingConfig.INSTANCE.reset();
    }

    /**
     * Queues the session record with memberInfo embedded as a JSON string value, opens the screen
     * by page name for sessionId "50" and contactId 2, and returns only once the config holds a
     * model.
     */
    private static CounsellingServiceActivity open(String memberInfo) throws InterruptedException {
        // memberInfo is JSON carried inside a string field, so each double quote is
        // backslash-escaped: {"a":1} becomes "{\"a\":1}" in the record.
        ChatTestApplication.put("counsellingRecord", "{\"kid\":2,\"dietitianId\":50,\"roleType\":1,\"sessionStatus\":3,"
                + "\"recordType\":1,\"endTime\":\"2099-01-01 00:00:00\",\"dietitian\":{\"authType\":1,\"userName\":\"李\"},"
                + "\"memberInfo\":\"" + memberInfo.replace("\"", "\\\"") + "\"}");
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", "50");
        bundle.putDouble("contactId", 2.0);
        CounsellingServiceActivity activity = ChatTestApplication.open(CounsellingServiceActivity.class, "CounsellingServicePage", bundle);
        // Clicks on the header buttons are only made after this wait, so they act on a loaded
        // session.
        assertTrue(await(() -> CounsellingConfig.INSTANCE.getMModel() != null));
        return activity;
    }

    private static View popupContent() {
        // Robolectric's application shadow tracks the most recently shown PopupWindow; the
        // assertion fails the test when no popup opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        return popup.getContentView();
    }

    @Test
    public void aMarkedDayOfTheDietCalendarIsSentAsADailyDietCard() throws Exception {
        // User 100 matches the userId of the daily record queued below.
        ChatTestApplication.login(100);
        Calendar now = Calendar.getInstance();
        // Calendar months are zero-based, hence +1; %02d pads, so month index 2 becomes "03",
        // giving the yyyy-MM-dd form the record date uses.
        String today = String.format("%d-%02d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        // A record dated today with data 77; the test later expects 77 both as the meal page's
        // memberKid and as the card's kid.
        ChatTestApplication.put("dailyRecord", "{\"userId\":100,\"type\":3,\"data\":77,\"recordDate\":\"" + today + " 08:00:00\"}");
        CounsellingServiceActivity activity = open("{}");
        List<IMMessage> sent = new CopyOnWriteArrayList<>();
        Observer<IMMessage> observer = sent::add;
        // The observer is registered before anything is sent, so the card's status change is
        // collected into sent.
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(observer, true);

        activity.findViewById(R.id.counselling_ask_for_diet).performClick();
        // The calendar's first child is treated as the month grid that receives the touch.
        View month = ((ViewGroup) popupContent().findViewById(R.id.calendar_view)).getChildAt(0);
        // Measuring exactly 700 px wide with an unspecified height lets the grid take its own
        // height; measuring, laying out and drawing once gives it real bounds before any touch is
        // replayed.
        month.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        month.layout(0, 0, 700, month.getMeasuredHeight());
        month.draw(new Canvas(Bitmap.createBitmap(700, month.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
        // today's cell: whole weeks from Sunday, so the month's first day sits at its weekday's column
        Calendar first = (Calendar) now.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Cell index = blank leading cells (DAY_OF_WEEK is 1 for Sunday, so minus 1) plus the day
        // minus 1. If the month starts on a Wednesday (4) and today is the 10th, the index is 3 +
        // 9 = 12: row 1, column 5.
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + now.get(Calendar.DAY_OF_MONTH) - 1;
        float w = 700 / 7f;
        // The row height is 48dp in pixels, truncated to an int; at density 1.0 it is 48.
        float h = (int) (48 * activity.getResources().getDisplayMetrics().density);
        // The touch goes to the cell's centre. For cell 12 at density 1.0 this is x = 5*100 + 50 =
        // 550 and y = 1*48 + 24 = 72.
        MotionEvent up = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                (cell % 7) * w + w / 2, (cell / 7) * h + h / 2, 0);
        // the day is marked once the clock-in records came back; before that a click only shows a toast
        ShadowActivity shadow = shadowOf(activity);
        // The same touch is retried until a started-for-result activity appears; peek leaves that
        // intent queued for the get below.
        assertTrue(await(() -> {
            month.onTouchEvent(up);
            return shadow.peekNextStartedActivityForResult() != null;
        }));

        ShadowActivity.IntentForResult page = shadow.getNextStartedActivityForResult();
        // Request code 13 is the one the result below is delivered under.
        assertEquals(13, page.requestCode);
        assertEquals("MealsAndSportMsgScreen", page.intent.getStringExtra("Component"));
        // Unlike today above, markDate is not zero-padded: month 3, day 5 gives "…-3-5".
        String markDate = now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH);
        assertEquals(markDate, page.intent.getStringExtra("markDate"));
        assertEquals(77L, page.intent.getLongExtra("memberKid", 0));
        // Runs main-looper tasks scheduled within the next second before the result is delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Bundle confirm = new Bundle();
        confirm.putBoolean("confirm", true);
        // receiveResult hands the screen page.requestCode (13) with a "dataNative" bundle whose
        // confirm flag is true, the answer that makes it send the card.
        shadow.receiveResult(page.intent, Activity.RESULT_OK, new Intent().putExtra("dataNative", confirm));
        assertTrue(await(() -> !sent.isEmpty()));
        DailyDietAttachment card = (DailyDietAttachment) sent.get(0).getAttachment();
        // The card carries the same unpadded date and the record's 77 as a string kid.
        assertEquals(markDate, card.getMDietModel().getTime());
        assertEquals("77", card.getMDietModel().getKid());
        // Unregistering keeps later tests' messages out of this list.
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(observer, false);
    }

    @Test
    public void theDietitianSeesThePatientsInfo() throws Exception {
        // User 50 is the record's dietitianId, so the screen opens from the dietitian's side.
        ChatTestApplication.login(50);
        // Coded fields; the assertions expect gender 0 as 女, allergy 0 as 无, history 2 as 糖尿病 and
        // labourLevel 1 as 轻度劳动.
        CounsellingServiceActivity activity = open("{\"userName\":\"王\",\"gender\":0,\"allergy\":0,\"history\":2,\"labourLevel\":1}");

        activity.findViewById(R.id.counselling_customer_info).performClick();

        View content = popupContent();
        assertEquals("王", ((TextView) content.findViewById(R.id.patient_name_tv)).getText().toString());
        assertEquals("女", ((TextView) content.findViewById(R.id.patient_gender_tv)).getText().toString());
        assertEquals("无", ((TextView) content.findViewById(R.id.patient_allergic_history_detail_tv)).getText().toString());
        assertEquals("糖尿病", ((TextView) content.findViewById(R.id.patient_illness_detail_tv)).getText().toString());
        assertEquals("轻度劳动", ((TextView) content.findViewById(R.id.patient_labor_intensity_detail_tv)).getText().toString());
    }
}
