/*
 * Opens LiveActivity the way the React Native LiveModule does, under Robolectric against the
 * backend test server, and fires engine callbacks by hand. Each test installs the live routes on
 * the server. Assertions read the engine's recorded calls and the room object the server stores.
 * joinAsUser sets up user 42 in expert 7's open room and returns its controller for the stream and
 * button tests.
 */
package com.braneria.webrtc;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alivc.rtc.AliRtcEngine;
import com.braneria.webrtc.ui.activity.LiveActivity;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmedor.TestApplication;
import com.melmedor.react.module.LiveModule;
import com.taobao.android.alimedia.ShadowAliTaoBeautify;
import com.valdaren.module_course.CourseTestApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;
import backend.LiveRoutes;
import ydk.RecordingPromise;

/**
 * The consultation room as RN opens it. The expert joins the channel, opens the room on the server, and leaves on
 * confirmed exit; the user (the patient) joins the expert's open room, takes the seat, sees the expert's stream,
 * and works the mic, camera and hang-up buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CourseTestApplication.class, shadows = {ydk.ShadowArguments.class, ShadowAliTaoBeautify.class},
        instrumentedPackages = {"com.facebook.react.bridge"})
public class LiveRoomTest {

    /** The stand-in engine is one per class loader: a room a test leaves undestroyed must not reach the next. */
    @After
    public void dropEngine() {
        if (AliRtcEngine.current() != null) {
            // expertJoinsOpensAndLeavesTheRoom never destroys its controller, so its engine is
            // destroyed only here; after destroy, current() is null.
            AliRtcEngine.current().destroy();
        }
    }

    @Test
    public void expertJoinsOpensAndLeavesTheRoom() throws Exception {
        BackendServer server = LiveRoutes.install(TestApplication.server(), null);
        CourseTestApplication.login(7, "Dr Wu", "2");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // onHostResume makes host the context's current activity, and the started intent is read
        // from host below.
        context.onHostResume(host);
        JavaOnlyMap params = new JavaOnlyMap();
        // Role 2 is the expert, with reconnect 0 and reservation 0.
        params.putInt("userRole", 2);
        params.putString("roomName", "营养咨询");
        params.putInt("isReconnect", 0);
        params.putInt("reservationId", 0);
        RecordingPromise promise = new RecordingPromise();
        new LiveModule(context).joinRoom(params, promise);
        // Idling the main looper runs the pending work from joinRoom before the promise and the
        // started intent are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(promise.resolved);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class, intent).setup();
        LiveActivity room = controller.get();
        // The server makes the channel id, so the test first awaits any joinChannel call. It then
        // matches that call against the stored channelId and the expert's name.
        assertTrue(await(() -> AliRtcEngine.current() != null && AliRtcEngine.current().calls.stream().anyMatch(c -> c.startsWith("joinChannel:"))));
        JsonObject stored = server.all("liveRoom").get(0);
        assertTrue(AliRtcEngine.current().calls.contains("joinChannel:" + stored.get("channelId").getAsString() + ",Dr Wu"));

        // Join success code 0 starts the room task on the server and leaves openStatus at 1.
        AliRtcEngine.current().getRtcEngineEventListener().onJoinChannelResult(0);
        assertTrue(await(() -> stored.has("taskStarted") && stored.get("taskStarted").getAsBoolean()));
        assertEquals(1, stored.get("openStatus").getAsInt());

        // Back press asks for confirmation; confirming finishes the room and sets openStatus back
        // to 0.
        room.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(await(room::isFinishing));
        assertEquals(0, stored.get("openStatus").getAsInt());
    }

    /** The user 42 opens the room from RN for reservation 9 with expert 7, whose room is open; the join succeeds. */
    private static ActivityController<LiveActivity> joinAsUser(BackendServer server) throws Exception {
        CourseTestApplication.login(42, "Lin", "1");
        server.put("nutritionist", JsonParser.parseString("{userId:7,userName:'Dr Wu',goodAt:'控糖',userImg:''}").getAsJsonObject());
        // put returns the stored room object, whose fields change as the server handles requests;
        // gslb points at this server.
        JsonObject stored = server.put("liveRoom", JsonParser.parseString("{hostUserId:7,roomName:'营养咨询',channelId:'channel-7',"
                + "publishTopic:'live/7/host',subscribeTopic:'live/7/guest',openStatus:1,appId:'local',gslb:'"
                + server.baseUrl() + "'}").getAsJsonObject());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        context.onHostResume(host);
        JavaOnlyMap params = new JavaOnlyMap();
        // Role 1 is the user, booked as reservation 9 with expert 7.
        params.putInt("userRole", 1);
        params.putInt("exportId", 7);
        params.putInt("isReconnect", 0);
        params.putInt("reservationId", 9);
        params.putString("bespeakDate", "2020-01-01");
        new LiveModule(context).joinRoom(params, new RecordingPromise());
        shadowOf(Looper.getMainLooper()).idle();
        // The intent is taken straight after idling the looper, without waiting.
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        assertTrue(await(() -> AliRtcEngine.current() != null && AliRtcEngine.current().calls.contains("joinChannel:channel-7,Lin")));
        AliRtcEngine.current().getRtcEngineEventListener().onJoinChannelResult(0);
        assertTrue(await(() -> stored.has("taskStarted") && stored.get("taskStarted").getAsBoolean()));
        return controller;
    }

    @Test
    public void userTakesTheSeatAndSeesTheExpertsStream() throws Exception {
        BackendServer server = LiveRoutes.install(TestApplication.server(), null);
        LiveActivity room = joinAsUser(server).get();
        JsonObject stored = server.all("liveRoom").get(0);
        // Joining took the seat: guestUserId is 42, and bespeakId is reservation 9.
        assertEquals(42, stored.get("guestUserId").getAsLong());
        assertEquals(9, stored.get("bespeakId").getAsLong());
        // The name label fills in later from the nutritionist entry, so it is awaited.
        assertTrue(await(() -> "Dr Wu".contentEquals(((TextView) room.findViewById(R.id.tv_name)).getText())));

        AliRtcEngine engine = AliRtcEngine.current();
        engine.addRemoteUser("7", "Dr Wu");
        engine.getRtcEngineNotify().onRemoteUserOnLineNotify("7");
        // The stream appears once the track is available and the looper has run the pending view
        // change.
        engine.getRtcEngineNotify().onRemoteTrackAvailableNotify("7", AliRtcEngine.AliRtcAudioTrack.AliRtcAudioTrackMic,
                AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup left = room.findViewById(R.id.ll_surface_view_left);
        // The left pane's first child is the very view of user 7's camera canvas.
        assertSame(engine.getUserInfo("7").getCameraCanvas().view, left.getChildAt(0));
        // a second remote stream takes the pane's place instead of stacking on the first
        engine.addRemoteUser("8", "Aide");
        engine.getRtcEngineNotify().onRemoteUserOnLineNotify("8");
        engine.getRtcEngineNotify().onRemoteTrackAvailableNotify("8", AliRtcEngine.AliRtcAudioTrack.AliRtcAudioTrackMic,
                AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
        shadowOf(Looper.getMainLooper()).idle();
        // The pane holds one child, now user 8's canvas view.
        assertEquals(1, left.getChildCount());
        assertSame(engine.getUserInfo("8").getCameraCanvas().view, left.getChildAt(0));
        assertEquals("结束咨询", ((TextView) room.findViewById(R.id.tv_hang_up)).getText().toString());
    }

    @Test
    public void userTogglesMicSwitchesCameraAndHangsUp() throws Exception {
        BackendServer server = LiveRoutes.install(TestApplication.server(), null);
        ActivityController<LiveActivity> controller = joinAsUser(server);
        LiveActivity room = controller.get();
        AliRtcEngine engine = AliRtcEngine.current();
        // Cleared so only the calls made by the button clicks below are compared.
        engine.calls.clear();
        room.findViewById(R.id.tv_off_mic).performClick();
        room.findViewById(R.id.tv_off_mic).performClick();
        room.findViewById(R.id.tv_switch_camera).performClick();
        // Each mic click sends configLocalAudioPublish then publish: the first click turns audio
        // off and the second turns it back on. Switching the camera is a single call, and no other
        // engine call happens.
        assertEquals(List.of("configLocalAudioPublish:false", "publish", "configLocalAudioPublish:true", "publish", "switchCamera"),
                engine.calls);

        room.findViewById(R.id.tv_hang_up).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(await(room::isFinishing));
        // The confirmed hang-up frees the seat on the server.
        assertFalse(server.all("liveRoom").get(0).has("guestUserId"));
        controller.pause().stop().destroy();
        // The channel has been left by the time the activity is destroyed.
        assertTrue(engine.calls.contains("leaveChannel"));
    }
}
