/*
 * Opens the platform customer-service screen for session "7" as user 100. It checks the title, the
 * greeting stored once on open, and how typed text is sent to the service. A message-status
 * observer is registered before the activity starts, so it collects what gets sent, and it is
 * unregistered at the end. The local message store is queried to find the greeting, which must be
 * a single incoming message. Finally the back button must sit below the status bar and must close
 * the screen when tapped.
 */
package com.valdaren.module_chat.paltform_service;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.melmedor.TestApplication;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.valdaren.module_chat.ChatTestApplication;
import com.valdaren.module_chat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The platform customer service: its title, the one-time greeting, a typed message sent to the service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChatTestApplication.class)
public class PlatformServiceActivityTest {

    @Test
    public void greetsOnceAndSendsTypedTextToTheService() throws Exception {
        ChatTestApplication.login(100);
        // A CopyOnWriteArrayList is used because status callbacks may arrive on another thread
        // while await polls the list.
        List<IMMessage> sent = new CopyOnWriteArrayList<>();
        Observer<IMMessage> observer = sent::add;
        // This is registered before the activity is built, so the send cannot happen before
        // anything is listening. The same call with false undoes it at the end.
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(observer, true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlatformServiceActivity.class).putExtra("sessionId", "7");
        PlatformServiceActivity activity = Robolectric.buildActivity(PlatformServiceActivity.class, intent).setup().get();

        assertEquals("客服互动", ((TextView) activity.findViewById(R.id.counselling_tv_title)).getText().toString());
        // An empty text message in session "7" serves only as the anchor for the query. QUERY_OLD
        // with a limit of 10 asks for up to ten stored messages older than it.
        IMMessage anchor = MessageBuilder.createTextMessage("7", SessionTypeEnum.P2P, "");
        List<IMMessage> stored = new ArrayList<>();
        // The result is asserted right after this call with no await, so the test expects the
        // callback to have run by the time setCallback returns.
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 10, false)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        stored.addAll(result);
                    }
                });
        // Exactly one stored message: the greeting. A second copy, for example from greeting on
        // every open, would fail here.
        assertEquals(1, stored.size());
        assertEquals(MsgDirectionEnum.In, stored.get(0).getDirect());
        // The greeting is stored as incoming, as if from the service, and its text begins with a
        // fixed phrase.
        assertTrue(stored.get(0).getContent().startsWith("亲爱的用户"));

        EditText input = activity.findViewById(R.id.editTextMessage);
        input.requestFocus();
        input.setText("你好");
        activity.findViewById(R.id.buttonSendMessage).performClick();

        // The status callback arrives asynchronously. The first message it reports must be the
        // typed text, addressed to session "7".
        assertTrue(await(() -> !sent.isEmpty()));
        assertEquals("你好", sent.get(0).getContent());
        assertEquals("7", sent.get(0).getSessionId());
        // The outgoing message carries messageModule "UserToCustomer" in its remote extension,
        // which is how it is tagged as user-to-service.
        assertEquals("UserToCustomer", sent.get(0).getRemoteExtension().get("messageModule"));

        // back sits below the status bar and leaves the screen
        View back = activity.findViewById(R.id.counselling_iv_back);
        int[] at = new int[2];
        back.getLocationInWindow(at);
        // The top edge of the back button must be at least the status bar's height, so the title
        // bar is laid out below the status bar and not under it.
        assertTrue(at[1] >= BarUtils.getStatusBarHeight());
        TestApplication.tap(back);
        assertTrue(activity.isFinishing());
        // Unregistering keeps this test's list from receiving status changes after the test ends.
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(observer, false);
    }
}
