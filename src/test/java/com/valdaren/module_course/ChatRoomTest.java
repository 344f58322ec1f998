package com.valdaren.module_course;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmedor.TestApplication;
import com.valdaren.module_course.ui.activity.ChatRoomActivity;
import com.valdaren.module_course.ui.activity.LiveDetailActivity;
import com.valdaren.module_course.ui.activity.LiveReviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;


import backend.BackendServer;

/** A live lesson's chat room, entered from its detail page: messages, and the lecturer's mute-all and close. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CourseTestApplication.class)
public class ChatRoomTest {

    private LiveDetailActivity detail;

    /** User 42 (a lecturer when role is "lecture") opens live 9 of lecturer 42 and enters its room 77. */
    private ChatRoomActivity enter(String role) throws Exception {
        BackendServer server = TestApplication.server();
        CourseTestApplication.login(42, "Lin", role);
        server.put("lectureLive", JsonParser.parseString("{kid:9,liveKid:9,liveName:'L',price:0,buyFlag:1,endFlag:0,"
                + "roomId:77,userId:42,roomName:'R',beginTime:'2020-01-01 10:00:00',endTime:'2099-01-01 11:00:00'}").getAsJsonObject());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class).putExtra("kid", "9");
        detail = Robolectric.buildActivity(LiveDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.live_course_detail_tv_title);
        assertTrue(await(() -> "L".equals(title.getText().toString())));
        detail.findViewById(R.id.live_detail_enter_sdv).performClick();
        Intent room = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), room.getComponent().getClassName());
        ChatRoomActivity activity = Robolectric.buildActivity(ChatRoomActivity.class, room).setup().get();
        assertFalse(activity.isFinishing());
        return activity;
    }

    private static void send(ChatRoomActivity room, String text) {
        ((EditText) room.findViewById(R.id.bottom_input_et_panel)).setText(text);
        room.findViewById(R.id.bottom_input_tv_text_send).performClick();
    }

    @Test
    public void aLecturersMessageShowsAndIsKeptForTheReplay() throws Exception {
        ChatRoomActivity room = enter("lecture");
        send(room, "大家好");
        RecyclerView list = room.findViewById(R.id.messageListView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(await(() -> TestApplication.server().all("liveChatData").size() == 1));
        JsonObject kept = TestApplication.server().all("liveChatData").get(0);
        assertEquals("大家好", kept.get("content").getAsString());
        assertEquals(9, kept.get("liveKid").getAsLong());
        assertEquals(0, kept.get("type").getAsInt());
        // with its sender and time, for the replay
        assertEquals(42, kept.get("createUserId").getAsLong());
        assertTrue(Math.abs(TimeUtils.string2Millis(kept.get("createDate").getAsString()) - System.currentTimeMillis()) < 60_000);
    }

    @Test
    public void anAudienceMessageShowsButIsNotKeptAndTheAudienceCannotMuteOrClose() throws Exception {
        ChatRoomActivity room = enter("user");
        send(room, "老师好");
        RecyclerView list = room.findViewById(R.id.messageListView);
        assertEquals(1, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestApplication.server().all("liveChatData").isEmpty());
        assertEquals(View.GONE, room.findViewById(R.id.chat_room_iv_close_room).getVisibility());
        room.findViewById(R.id.chat_room_iv_forbidden_words).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestApplication.server().all("chatRoomMute").isEmpty());
    }

    @Test
    public void theLecturerMutesAllThenClosesTheRoomWhichEndsTheLive() throws Exception {
        ChatRoomActivity room = enter("lecture");
        View muteAll = room.findViewById(R.id.chat_room_iv_forbidden_words);
        muteAll.performClick();
        assertTrue(await(muteAll::isSelected));
        assertTrue(TestApplication.server().get("chatRoomMute", 77).get("mute").getAsBoolean());

        room.findViewById(R.id.chat_room_iv_close_room).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.popup_alert_tv_ok).performClick();
        // the room hears that the live is over, and the server ends the live
        assertEquals(1, ((RecyclerView) room.findViewById(R.id.messageListView)).getAdapter().getItemCount());
        assertTrue(await(() -> TestApplication.server().get("lectureLive", 9).get("endFlag").getAsInt() == 1));
        shadowOf(Looper.getMainLooper()).idle();

        // leaving tells the detail page, whose enter button then opens the replay
        room.findViewById(R.id.chat_room_iv_back).performClick();
        assertTrue(room.isFinishing());
        ShadowActivity exited = shadowOf(room);
        assertEquals(Activity.RESULT_OK, exited.getResultCode());
        shadowOf(detail).receiveResult(room.getIntent(), exited.getResultCode(), exited.getResultIntent());
        detail.findViewById(R.id.live_detail_enter_sdv).performClick();
        assertEquals(LiveReviewActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
