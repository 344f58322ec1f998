/*
 * Walks a live lesson from LiveDetailActivity into ChatRoomActivity against the in-process server.
 * enter seeds live 9, held in room 77 by lecturer 42, logs the user in and opens the detail page.
 * It then taps enter and builds the room from the intent the detail page started. Tests send text,
 * mute and unmute all, close the room, record a voice clip with the Microphone shadow and answer a
 * question. Each checks the liveChatData, chatRoomMute and lectureLive records on the server.
 * Input controls ignore repeated taps for a while, so some tests sleep between taps.
 */
package com.valdaren.module_course;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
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
import com.valdaren.module_chat.widget.BottomInputLayout;
import com.valdaren.module_course.model.QuestionEntity;
import com.valdaren.module_course.ui.activity.ChatRoomActivity;
import com.valdaren.module_course.ui.activity.LiveDetailActivity;
import com.valdaren.module_course.ui.activity.LiveReviewActivity;
import com.valdaren.module_course.ui.activity.PutOrAnswerQuestionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;


import backend.BackendServer;

/** A live lesson's chat room, entered from its detail page: messages, voice clips and Q&A cards, and the lecturer's mute-all and close. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CourseTestApplication.class)
public class ChatRoomTest {

    /**
     * The last detail page is kept so the close test can hand the room's result back to it.
     */
    private LiveDetailActivity detail;
    /**
     * Controllers rather than activities are kept, so leaveRooms can drive each room through
     * pause, stop and destroy.
     */
    private final List<ActivityController<ChatRoomActivity>> rooms = new ArrayList<>();

    /** A room left open would still hear the process-wide event bus and the IM's observers in later tests. */
    @After
    public void leaveRooms() {
        rooms.forEach(room -> room.pause().stop().destroy());
    }

    /** The user (a lecturer when role is "lecture") opens live 9 of lecturer 42 and enters its room 77. */
    private ChatRoomActivity enter(long userId, String role) throws Exception {
        BackendServer server = TestApplication.server();
        // The role chooses lecturer or audience; only user 42 matches the live's userId 42.
        CourseTestApplication.login(userId, "Lin", role);
        // Gson parses this text leniently, so unquoted keys and single quotes are accepted;
        // buyFlag 1, endFlag 0 and an end time far ahead keep the live open and enterable.
        server.put("lectureLive", JsonParser.parseString("{kid:9,liveKid:9,liveName:'L',price:0,buyFlag:1,endFlag:0,"
                + "roomId:77,userId:42,userName:'Lin',roomName:'R',beginTime:'2020-01-01 10:00:00',endTime:'2099-01-01 11:00:00'}").getAsJsonObject());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class).putExtra("kid", "9");
        detail = Robolectric.buildActivity(LiveDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.live_course_detail_tv_title);
        // Waiting for the loaded title makes sure the detail data has arrived before the enter
        // button is tapped.
        assertTrue(await(() -> "L".equals(title.getText().toString())));
        detail.findViewById(R.id.live_detail_enter_sdv).performClick();
        // Robolectric records started activities without launching them, so the room is built by
        // hand from the recorded intent.
        Intent room = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), room.getComponent().getClassName());
        rooms.add(Robolectric.buildActivity(ChatRoomActivity.class, room).setup());
        ChatRoomActivity activity = rooms.get(rooms.size() - 1).get();
        assertFalse(activity.isFinishing());
        return activity;
    }

    /**
     * Reads the private isLiveEnd field; any reflective failure is rethrown as
     * IllegalStateException so the test fails instead of reading false.
     */
    private static boolean liveEnded(ChatRoomActivity room) {
        try {
            Field isLiveEnd = ChatRoomActivity.class.getDeclaredField("isLiveEnd");
            isLiveEnd.setAccessible(true);
            return isLiveEnd.getBoolean(room);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Types the text into the room's input and taps send.
     */
    private static void send(ChatRoomActivity room, String text) {
        ((EditText) room.findViewById(R.id.bottom_input_et_panel)).setText(text);
        room.findViewById(R.id.bottom_input_tv_text_send).performClick();
    }

    @Test
    public void aLecturersMessageShowsAndIsKeptForTheReplay() throws Exception {
        ChatRoomActivity room = enter(42, "lecture");
        // the live's lecturer enters as the room's creator: lecturer mode, with the audio tab
        assertEquals(View.VISIBLE, room.findViewById(R.id.bottom_input_ll_audio).getVisibility());
        send(room, "大家好");
        RecyclerView list = room.findViewById(R.id.messageListView);
        // The message is counted without waiting, so it is added to the list at once; the server
        // copy is awaited separately.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(await(() -> TestApplication.server().all("liveChatData").size() == 1));
        JsonObject kept = TestApplication.server().all("liveChatData").get(0);
        assertEquals("大家好", kept.get("content").getAsString());
        assertEquals(9, kept.get("liveKid").getAsLong());
        // Type 0 is a plain text message; the Q&A card test expects type 3.
        assertEquals(0, kept.get("type").getAsInt());
        // with its sender, the speaker's name and time, for the replay
        assertEquals(42, kept.get("createUserId").getAsLong());
        assertEquals("Lin", kept.get("lecturerName").getAsString());
        // createDate must lie within 60 s of now.
        assertTrue(Math.abs(TimeUtils.string2Millis(kept.get("createDate").getAsString()) - System.currentTimeMillis()) < 60_000);
    }

    @Test
    public void anAudienceMessageShowsButIsNotKeptAndTheAudienceCannotMuteOrClose() throws Exception {
        ChatRoomActivity room = enter(43, "user");
        send(room, "老师好");
        RecyclerView list = room.findViewById(R.id.messageListView);
        assertEquals(1, list.getAdapter().getItemCount());
        // Idling the main looper runs any pending work, so a save that was going to happen would
        // already be on the server.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestApplication.server().all("liveChatData").isEmpty());
        // The audience sees no close button, and its tap on mute-all writes no mute record.
        assertEquals(View.GONE, room.findViewById(R.id.chat_room_iv_close_room).getVisibility());
        room.findViewById(R.id.chat_room_iv_forbidden_words).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestApplication.server().all("chatRoomMute").isEmpty());
    }

    @Test
    public void theLecturerMutesAllThenClosesTheRoomWhichEndsTheLive() throws Exception {
        ChatRoomActivity room = enter(42, "lecture");
        View muteAll = room.findViewById(R.id.chat_room_iv_forbidden_words);
        muteAll.performClick();
        assertTrue(await(muteAll::isSelected));
        // The mute record is keyed by room id 77.
        assertTrue(TestApplication.server().get("chatRoomMute", 77).get("mute").getAsBoolean());

        room.findViewById(R.id.chat_room_iv_close_room).performClick();
        // The close tap shows a confirmation popup, and its OK button confirms.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.popup_alert_tv_ok).performClick();
        // the room hears that the live is over, and the server ends the live
        assertEquals(1, ((RecyclerView) room.findViewById(R.id.messageListView)).getAdapter().getItemCount());
        assertTrue(await(() -> TestApplication.server().get("lectureLive", 9).get("endFlag").getAsInt() == 1));
        // the server's answer reaches the room through the main thread some time after the server has ended the live
        assertTrue(await(() -> liveEnded(room)));

        // leaving tells the detail page, whose enter button then opens the replay
        room.findViewById(R.id.chat_room_iv_back).performClick();
        assertTrue(room.isFinishing());
        ShadowActivity exited = shadowOf(room);
        assertEquals(Activity.RESULT_OK, exited.getResultCode());
        // Robolectric does not deliver activity results by itself, so the room's result is handed
        // to the detail page here.
        shadowOf(detail).receiveResult(room.getIntent(), exited.getResultCode(), exited.getResultIntent());
        detail.findViewById(R.id.live_detail_enter_sdv).performClick();
        // With the ended result delivered, the same enter button now starts LiveReviewActivity.
        assertEquals(LiveReviewActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void muteAllMutesTheAudienceWhoEnterLaterAndItsLiftingReachesThemInTheRoom() throws Exception {
        // Mute-all is turned on before the audience enters, so the audience must pick it up on
        // entry.
        ChatRoomActivity lecturer = enter(42, "lecture");
        View muteAll = lecturer.findViewById(R.id.chat_room_iv_forbidden_words);
        muteAll.performClick();
        assertTrue(await(muteAll::isSelected));

        ChatRoomActivity audience = enter(43, "user");
        audience.findViewById(R.id.bottom_input_ll_text).performClick();
        // While muted, the audience's tap on the text tab leaves it unselected.
        assertFalse(audience.findViewById(R.id.bottom_input_iv_text).isSelected());

        // A second tap lifts the mute; the audience's mute icon deselects once the change reaches
        // its room.
        muteAll.performClick();
        assertTrue(await(() -> !audience.findViewById(R.id.chat_room_iv_forbidden_words).isSelected()));
        Thread.sleep(1600); // the input bar takes one tap in 1.5 s
        audience.findViewById(R.id.bottom_input_ll_text).performClick();
        assertTrue(audience.findViewById(R.id.bottom_input_iv_text).isSelected());
    }

    /** Robolectric's MediaRecorder writes nothing: this one leaves the microphone's bytes in its file as it stops. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * After the normal stop, 64 zero bytes are written to the output path so the recorded clip
         * file exists and is not empty; the IOException is rethrown unchecked because stop
         * declares none.
         */
        @Implementation
        @Override
        protected void stop() {
            super.stop();
            try {
                Files.write(Paths.get(getOutputPath()), new byte[64]);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    @Test
    @Config(shadows = Microphone.class)
    public void aClipTheLecturerRecordsAndSendsAtOnceIsSent() throws Exception {
        ChatRoomActivity room = enter(42, "lecture");
        // Switches to the audio tab; the sleep after it lets the next tap through the input bar's
        // 1.5 s window.
        room.findViewById(R.id.bottom_input_ll_audio).performClick();
        Thread.sleep(1600); // the input bar takes one tap in 1.5 s
        // Starts recording, then the sleep gives the recording time and clears the tap window
        // before send.
        room.findViewById(R.id.bottom_input_iv_record_audio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1600);
        room.findViewById(R.id.bottom_input_tv_audio_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = room.findViewById(R.id.messageListView);
        // The one list item is the sent clip.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aLecturersAnswerGoesToTheRoomAsAQaCardKeptWithItsContent() throws Exception {
        ChatRoomActivity room = enter(42, "lecture");
        QuestionEntity question = new QuestionEntity();
        // put returns the stored record with its assigned kid, which identifies the question to
        // answer.
        question.setKid(TestApplication.server().put("lecturerQuestion", JsonParser.parseString(
                "{lecturerId:42,liveId:9,userId:43,question:'能吃鸡蛋吗'}").getAsJsonObject()).get("kid").getAsLong());
        question.setQuestion("能吃鸡蛋吗");
        // the answer page as the lecturer's question list opens it
        Intent intent = new Intent(room, PutOrAnswerQuestionActivity.class)
                .putExtra("location_mode", BottomInputLayout.UseLocation.QUESTION).putExtra("question_entity", question);
        PutOrAnswerQuestionActivity answer = Robolectric.buildActivity(PutOrAnswerQuestionActivity.class, intent).setup().get();
        ((TextView) answer.findViewById(R.id.put_question_or_answer_et)).setText("可以");
        answer.findViewById(R.id.put_question_or_answer_tv_send).performClick();

        assertTrue(await(() -> !TestApplication.server().all("liveChatData").isEmpty()));
        JsonObject kept = TestApplication.server().all("liveChatData").get(0);
        // Type 3 marks a Q&A card; its content is itself a JSON string holding the answer and the
        // question as askTitle.
        assertEquals(3, kept.get("type").getAsInt());
        JsonObject card = JsonParser.parseString(kept.get("content").getAsString()).getAsJsonObject();
        assertEquals("可以", card.get("content").getAsString());
        assertEquals("能吃鸡蛋吗", card.get("askTitle").getAsString());
    }
}
