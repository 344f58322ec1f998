/*
 * Robolectric tests of the counselling chat screen, each started from a record queued under
 * "counsellingRecord" and a bundle from session(). They cover the title built from the record's
 * dietitian and a second launch delivered to the running screen. They also cover a dietitian's
 * ask-for-reports tip, a user tapping a tip card, which issues a clock-in record request, a picked
 * report shared through onActivityResult, and a video sent after upload. Sent messages are caught
 * through the IM status observer, list rows through find, which lays out the RecyclerView, and
 * server calls through request, which consumes the mock server's queue. The config singleton is
 * reset before each test so waits on getMModel() see this test's session.
 */
package com.valdaren.module_chat.yyjz;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldezo.chat.model.ReviceReport;
import com.melmedor.TestApplication;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.valdaren.module_chat.ChatTestApplication;
import com.valdaren.module_chat.R;
import com.valdaren.module_chat.extensions.CustomTipsAttachment;
import com.valdaren.module_chat.extensions.ShareReportAttachment;
import com.valdaren.module_chat.model.TipModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The counselling chat opened by page name: the header from the server, a dietitian's ask for reports,
 * a user answering the dietitian's tip card with the diet calendar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChatTestApplication.class)
public class CounsellingServiceActivityTest {

    @Before
    public void forgetTheLastSession() {
        // Clears the singleton's model so each wait on getMModel() reflects the session this test
        // opens.
        CounsellingConfig.INSTANCE.reset();
    }

    /**
     * Queues the dietitian-50 record as a side effect and returns the launch bundle, so it must be
     * called before the screen is opened.
     */
    private static Bundle session() {
        ChatTestApplication.put("counsellingRecord", "{\"kid\":2,\"dietitianId\":50,\"roleType\":1,\"sessionStatus\":3,"
                + "\"recordType\":1,\"endTime\":\"2099-01-01 00:00:00\",\"dietitian\":{\"authType\":1,\"userName\":\"李\"}}");
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", "50");
        bundle.putDouble("contactId", 2.0);
        return bundle;
    }

    @Test
    public void userSeesTheDietitianFromTheServer() throws Exception {
        ChatTestApplication.login(100);
        CounsellingServiceActivity activity = ChatTestApplication.open(CounsellingServiceActivity.class, "CounsellingServicePage", session());
        TextView title = activity.findViewById(R.id.counselling_tv_title);
        // The title joins the dietitian's userName and 营养师 with two spaces.
        assertTrue(await(() -> "李  营养师".equals(title.getText().toString())));
    }

    @Test
    public void anotherContactStartedOnTopShowsItsSession() throws Exception {
        ChatTestApplication.login(100);
        // Called only for its side effect of queueing the first record; the bundle is discarded.
        session();
        ChatTestApplication.put("counsellingRecord", "{\"kid\":3,\"dietitianId\":60,\"roleType\":1,\"sessionStatus\":3,"
                + "\"recordType\":1,\"endTime\":\"2099-01-01 00:00:00\",\"dietitian\":{\"authType\":1,\"userName\":\"王\"}}");
        // A bare host activity lets start() be called and its intent captured from the host's
        // shadow instead of being launched.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CounsellingServiceActivity.Companion.start(host, 50, 2, null);
        ActivityController<CounsellingServiceActivity> chat =
                Robolectric.buildActivity(CounsellingServiceActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        TextView title = chat.get().findViewById(R.id.counselling_tv_title);
        assertTrue(await(() -> "李  营养师".equals(title.getText().toString())));

        // start() is called from the chat itself, and newIntent hands the captured intent to the
        // running instance through onNewIntent instead of building a second activity.
        CounsellingServiceActivity.Companion.start(chat.get(), 60, 3, null);
        chat.newIntent(shadowOf(chat.get()).getNextStartedActivity());

        assertTrue(await(() -> "王  营养师".equals(title.getText().toString())));
        // The chat fragment in the container must carry the new sessionId "60", not the first
        // launch's "50".
        assertEquals("60", chat.get().getSupportFragmentManager().findFragmentById(R.id.counselling_container).getArguments().getString("sessionId"));
    }

    @Test
    public void dietitianAsksTheUserForReports() throws Exception {
        // Logged in as the record's dietitian (50).
        ChatTestApplication.login(50);
        List<IMMessage> sent = new CopyOnWriteArrayList<>();
        Observer<IMMessage> observer = sent::add;
        // Registered before the screen opens so no sent message is missed.
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(observer, true);
        CounsellingServiceActivity activity = ChatTestApplication.open(CounsellingServiceActivity.class, "CounsellingServicePage", session());
        assertTrue(await(() -> CounsellingConfig.INSTANCE.getMModel() != null));

        activity.findViewById(R.id.counselling_ask_for_report).performClick();

        assertTrue(await(() -> !sent.isEmpty()));
        IMMessage message = sent.get(0);
        // The ask is a tip card with content type "2", tagged DietitianToUser in the remote
        // extension.
        assertEquals("2", ((CustomTipsAttachment) message.getAttachment()).getMTipModel().getContentType());
        assertEquals("DietitianToUser", message.getRemoteExtension().get("messageModule"));
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(observer, false);
    }

    @Test
    public void userAnswersTheDietitiansTipWithTheDietCalendar() throws Exception {
        ChatTestApplication.login(100);
        // Today as yyyy-MM-dd, the form used by the queued record date and the request's date
        // parameter.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        ChatTestApplication.put("dailyRecord", "{\"userId\":100,\"type\":3,\"data\":77,\"recordDate\":\"" + today + " 08:00:00\"}");
        CounsellingServiceActivity activity = ChatTestApplication.open(CounsellingServiceActivity.class, "CounsellingServicePage", session());
        assertTrue(await(() -> CounsellingConfig.INSTANCE.getMModel() != null));

        CustomTipsAttachment tip = new CustomTipsAttachment();
        // A tip card; the test expects its look button to lead to the diet calendar's record
        // request.
        tip.setMTipModel(new TipModel(null, "1", "1"));
        IMMessage incoming = MessageBuilder.createCustomMessage("50", SessionTypeEnum.P2P, tip);
        // Marked as incoming from the dietitian so the list shows it as a received card, then
        // saved locally with notification so the list picks it up.
        incoming.setFromAccount("50");
        incoming.setDirect(MsgDirectionEnum.In);
        NIMClient.getService(MsgService.class).saveMessageToLocal(incoming, true);
        RecyclerView list = activity.findViewById(R.id.messageListView);
        // A one-element array, because the lambda below cannot assign a local variable.
        View[] look = new View[1];
        // Each retry re-runs find, which lays the list out again, until the card's look button is
        // shown.
        assertTrue(await(() -> (look[0] = find(list, R.id.msg_custom_tip_look)) != null));
        look[0].performClick();

        // Scans the mock server's requests for the clock-in record call.
        RecordedRequest request = request("/daily/action/get-record");
        assertEquals("3", request.getRequestUrl().queryParameter("type"));
        // The first 8 characters of yyyy-MM-dd are "yyyy-MM-", so the expected beforeDate is day
        // 01 of the current month.
        assertEquals(today.substring(0, 8) + "01", request.getRequestUrl().queryParameter("beforeDate"));
    }

    @Test
    public void userSharesPickedReportsWhoseTextHasSpaces() throws Exception {
        ChatTestApplication.login(100);
        List<IMMessage> sent = new CopyOnWriteArrayList<>();
        Observer<IMMessage> observer = sent::add;
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(observer, true);
        CounsellingServiceActivity activity = ChatTestApplication.open(CounsellingServiceActivity.class, "CounsellingServicePage", session());
        assertTrue(await(() -> CounsellingConfig.INSTANCE.getMModel() != null));

        // Builds the shape the report picker returns: "dataNative" holding a "data" list of items,
        // each with a "reviceReport" bundle.
        Bundle report = new Bundle();
        // The kid arrives as the double 7.0 and is expected back as Long 7.
        report.putDouble("reportKid", 7.0);
        // Text with spaces, which must reach the shared report unchanged.
        report.putString("from", "weekly diet report");
        Bundle item = new Bundle();
        item.putBundle("reviceReport", report);
        Bundle picked = new Bundle();
        picked.putSerializable("data", new ArrayList<>(Collections.singletonList(item)));
        // Called directly with request code 12 and RESULT_OK, as if the picker had returned.
        activity.onActivityResult(12, Activity.RESULT_OK, new Intent().putExtra("dataNative", picked));

        assertTrue(await(() -> !sent.isEmpty()));
        ReviceReport shared = ((ShareReportAttachment) sent.get(0).getAttachment()).getMReportModel().getReviceReport();
        assertEquals(Long.valueOf(7), shared.getReportKid());
        assertEquals("weekly diet report", shared.getFrom());
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(observer, false);
    }

    @Test
    public void aVideoWithoutAThumbnailIsSentOnceUploaded() throws Exception {
        ChatTestApplication.login(100);
        List<IMMessage> sent = new CopyOnWriteArrayList<>();
        Observer<IMMessage> observer = sent::add;
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(observer, true);
        CounsellingServiceActivity activity = ChatTestApplication.open(CounsellingServiceActivity.class, "CounsellingServicePage", session());
        assertTrue(await(() -> CounsellingConfig.INSTANCE.getMModel() != null));
        // A three-byte temporary file stands in for the clip, so the message has no thumbnail to
        // go with it.
        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});

        // The chat fragment sits in counselling_container; messages are sent through it rather
        // than through the screen's input bar.
        CounsellingChatFragment fragment = (CounsellingChatFragment) activity.getSupportFragmentManager().findFragmentById(R.id.counselling_container);
        fragment.sendMessage(MessageBuilder.createVideoMessage("50", SessionTypeEnum.P2P, video, 1000, 10, 10, video.getName()));

        assertTrue(await(() -> !sent.isEmpty()));
        assertEquals(MsgTypeEnum.video, sent.get(0).getMsgType());
        // The sent video carries a resourceUrl containing "/oss/", which the test takes as proof
        // that the upload finished before sending.
        assertTrue(((String) sent.get(0).getRemoteExtension().get("resourceUrl")).contains("/oss/"));
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(observer, false);
    }

    /** The first shown view with the id among the list's rows. */
    private static View find(RecyclerView list, int id) {
        // Measuring and laying out at 1080x1920 makes the RecyclerView create its visible rows;
        // without it the list has no children to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Rows are searched in child order, oldest shown row first, and hidden matches are
        // skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null && v.getVisibility() == View.VISIBLE) {
                return v;
            }
        }
        return null;
    }

    /**
     * Takes recorded requests from the test server in arrival order, up to 20, discarding those
     * whose path lacks pathPart. Every request it takes is consumed, so later calls cannot see it,
     * and after 20 misses it fails with an AssertionError.
     */
    private static RecordedRequest request(String pathPart) throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            RecordedRequest r = TestApplication.server().takeRequest();
            if (r.getRequestUrl().encodedPath().contains(pathPart)) {
                return r;
            }
        }
        throw new AssertionError("no request to " + pathPart);
    }
}
