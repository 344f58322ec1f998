/*
 * Robolectric tests of the counselling history screen, opened from queued "counsellingRecord" and
 * "counsellingMsg" entries. The first shows a finished record (status 4) with only its own
 * record's messages, then fills and submits the evaluation dialog. It checks the posted body, then
 * confirms the result code is set before back handling reaches a callback added last. The second
 * delivers a new intent to the running screen and expects the title and list of the other record.
 */
package com.valdaren.module_chat.yyjz.history;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melmedor.TestApplication;
import com.valdaren.module_chat.ChatTestApplication;
import com.valdaren.module_chat.R;
import com.valdaren.module_chat.yyjz.CounsellingEvaluateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ydk.ui.recyclerview.adapter.BaseFetchLoadAdapter;

/** A finished counselling: its messages from the server, and the evaluation it still needs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChatTestApplication.class)
public class CounsellingHistoryActivityTest {

    @Test
    public void showsTheHistoryAndSendsTheEvaluation() throws Exception {
        ChatTestApplication.login(100);
        // Record 3 has sessionStatus 4; the test expects the evaluation dialog to appear for it.
        ChatTestApplication.put("counsellingRecord", "{\"kid\":3,\"dietitianId\":50,\"roleType\":1,\"sessionStatus\":4,"
                + "\"dietitian\":{\"authType\":1,\"userName\":\"李\"}}");
        ChatTestApplication.put("counsellingMsg", "{\"recordId\":3,\"msgType\":\"TEXT\",\"body\":\"早餐吃了吗\",\"msgTimestamp\":\"1700000000000\",\"fromAccount\":\"50\"}");
        ChatTestApplication.put("counsellingMsg", "{\"recordId\":3,\"msgType\":\"TEXT\",\"body\":\"吃了\",\"msgTimestamp\":\"1700000060000\",\"fromAccount\":\"100\"}");
        // This message belongs to record 9, so the expected list size of 2 shows that only record
        // 3's messages are listed.
        ChatTestApplication.put("counsellingMsg", "{\"recordId\":9,\"msgType\":\"TEXT\",\"body\":\"别的咨询\",\"msgTimestamp\":\"1700000120000\",\"fromAccount\":\"100\"}");
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", "50");
        // contactId 3 is the kid of the queued record.
        bundle.putDouble("contactId", 3.0);

        CounsellingHistoryActivity activity = ChatTestApplication.open(
                CounsellingHistoryActivity.class, "CounsellingServiceHistoryPage", bundle);

        RecyclerView list = activity.findViewById(R.id.messageListView);
        // The list counts as loaded once its adapter reports two data rows, the two record-3
        // messages.
        assertTrue(await(() -> list.getAdapter() != null && ((BaseFetchLoadAdapter<?, ?>) list.getAdapter()).getDataSize() == 2));
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof CounsellingEvaluateDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.counselling_evaluate_rating_bar)).setRating(4);
        ((EditText) dialog.findViewById(R.id.counselling_evaluate_et)).setText("很专业");
        dialog.findViewById(R.id.counselling_evaluate_submit_btn).performClick();

        // Waits until the test server has recorded a "counsellingEvaluate" body, the JSON checked
        // below.
        assertTrue(await(() -> !TestApplication.server().all("counsellingEvaluate").isEmpty()));
        JsonObject evaluation = TestApplication.server().all("counsellingEvaluate").get(0);
        assertEquals("很专业", evaluation.get("content").getAsString());
        assertEquals(3, evaluation.get("recordId").getAsLong());
        // score is the rating bar's 4, and recordId is the record's kid.
        assertEquals(4, evaluation.get("score").getAsInt());

        // the system back key after the evaluation: the result is set by the time back finishes the screen
        assertTrue(await(() -> "已评价".equals(((TextView) activity.findViewById(R.id.counselling_tv_evaluate)).getText().toString())));
        // An array so the callback can store the code it reads.
        int[] resultAtFinish = {0};
        // OnBackPressedDispatcher calls the most recently added enabled callback first, so this
        // one sees the state back handling has reached. It records the result code at that moment.
        activity.getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                resultAtFinish[0] = shadowOf(activity).getResultCode();
            }
        });
        activity.onBackPressed();
        // RESULT_OK here means the result was set before back handling ran.
        assertEquals(Activity.RESULT_OK, resultAtFinish[0]);
    }

    @Test
    public void anotherSessionStartedOverTheScreenShowsItsHistory() throws Exception {
        ChatTestApplication.login(100);
        // Two records, kid 3 for dietitian 50 and kid 4 for dietitian 60; the launches below pass
        // those pairs.
        ChatTestApplication.put("counsellingRecord", "{\"kid\":3,\"dietitianId\":50,\"roleType\":1,\"sessionStatus\":3,"
                + "\"dietitian\":{\"authType\":1,\"userName\":\"李\"}}");
        ChatTestApplication.put("counsellingRecord", "{\"kid\":4,\"dietitianId\":60,\"roleType\":1,\"sessionStatus\":3,"
                + "\"dietitian\":{\"authType\":1,\"userName\":\"王\"}}");
        ChatTestApplication.put("counsellingMsg", "{\"recordId\":3,\"msgType\":\"TEXT\",\"body\":\"早餐吃了吗\",\"msgTimestamp\":\"1700000000000\",\"fromAccount\":\"50\"}");
        ChatTestApplication.put("counsellingMsg", "{\"recordId\":4,\"msgType\":\"TEXT\",\"body\":\"午餐呢\",\"msgTimestamp\":\"1700000060000\",\"fromAccount\":\"60\"}");
        // Record 4 has two messages and record 3 one, so a list size of 2 shows record 4's
        // history.
        ChatTestApplication.put("counsellingMsg", "{\"recordId\":4,\"msgType\":\"TEXT\",\"body\":\"吃了\",\"msgTimestamp\":\"1700000120000\",\"fromAccount\":\"100\"}");
        // A bare host activity lets start()'s intent be captured instead of launched.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CounsellingHistoryActivity.Companion.start(host, 50, 3, null);
        ActivityController<CounsellingHistoryActivity> history =
                Robolectric.buildActivity(CounsellingHistoryActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        TextView title = history.get().findViewById(R.id.counselling_tv_title);
        assertTrue(await(() -> "李  营养师".equals(title.getText().toString())));

        CounsellingHistoryActivity.Companion.start(history.get(), 60, 4, null);
        // Hands the new launch to the running screen through onNewIntent.
        history.newIntent(shadowOf(history.get()).getNextStartedActivity());

        assertTrue(await(() -> "王  营养师".equals(title.getText().toString())));
        assertTrue(await(() -> {
            // The list is looked up inside the lambda on every retry.
            RecyclerView list = history.get().findViewById(R.id.messageListView);
            return list.getAdapter() != null && ((BaseFetchLoadAdapter<?, ?>) list.getAdapter()).getDataSize() == 2;
        }));
    }
}
