/*
 * Fills the local NIM message store with incoming text messages tagged by a messageModule remote
 * extension, opens MyServeActivity and checks the chat list it hosts. The list keeps the
 * dietitian-tagged session and leaves the customer-tagged one out, even after that session gets
 * another message; clicking the row leads, through the counselling record the backend serves, to
 * the counselling activity with its ids. A second test detaches and reattaches the list fragment
 * to show that the new view is filled again.
 */
package com.melmedor.im;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.melmedor.R;
import com.melmedor.person_center.MineTestApplication;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;

/** "我的服务"'s chat list: only the user's dietitian/housekeeper chats; a row opens its counselling page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MineTestApplication.class)
public class MyIMMessageListFragmentTest {

    /**
     * The session id is the sender's account, so each distinct from gives one chat; the module tag
     * travels in the remote extension map, which is what separates the listed chats from the
     * others here.
     */
    private static void receive(String from, String module) {
        IMMessage message = MessageBuilder.createTextMessage(from, SessionTypeEnum.P2P, "你好");
        message.setFromAccount(from);
        message.setDirect(MsgDirectionEnum.In);
        message.setRemoteExtension(Collections.singletonMap("messageModule", module));
        NIMClient.getService(MsgService.class).saveMessageToLocal(message, false);
    }

    @Test
    public void listsTheDietitiansChatWhichOpensItsCounsellingPage() throws Exception {
        MineTestApplication.login();
        receive("50", "DietitianToUser");
        receive("60", "CustomerToUser");
        // The record's dietitianId 50 matches the dietitian chat's account, and its kid 3 is what
        // the started intent must carry as contactId.
        MineTestApplication.server().put("counsellingRecord",
                JsonParser.parseString("{\"kid\":3,\"userId\":42,\"dietitianId\":50,\"sessionStatus\":2}").getAsJsonObject());
        MyServeActivity activity = Robolectric.buildActivity(MyServeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyServeActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); // the list asks the IM for its chats 250 ms in
        // Of the two sessions only the one from 50 is listed.
        assertEquals(1, list.getAdapter().getItemCount());
        receive("60", "CustomerToUser"); // a new message in the customer-service chat keeps it out of the list
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());

        // The list is laid out by hand to a fixed 1080 by 2000 px so that getChildAt(0) returns
        // the first row's view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        list.getChildAt(0).performClick();
        // The click goes through a backend request on another thread, so the started activity is
        // awaited rather than read at once; peek leaves it queued for the next line.
        assertTrue(await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.valdaren.module_chat.yyjz.CounsellingServiceActivity", chat.getComponent().getClassName());
        assertEquals("50", chat.getStringExtra("sessionId"));
        // contactId arrives as a double extra: the record's kid 3 comes out as 3.0, compared with
        // zero tolerance.
        assertEquals(3.0, chat.getDoubleExtra("contactId", 0), 0);
    }

    @Test
    public void aRecreatedViewListsTheChatsAgain() {
        MineTestApplication.login();
        receive("50", "DietitianToUser");
        MyServeActivity activity = Robolectric.buildActivity(MyServeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyServeActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // Found by the tag the activity adds it under; detach then attach destroys and recreates
        // its view while the fragment instance stays.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("imMessageListFragment");
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        // The new view waits the same 250 ms before it asks the IM for its chats again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // Looked up again after reattachment, since the old RecyclerView belonged to the destroyed
        // view.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
