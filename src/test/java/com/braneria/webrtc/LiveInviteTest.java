/*
 * Runs the consultation flow end to end under Robolectric. It uses an in-process Moquette MQTT
 * broker on a free local port, the backend test server with the live routes, and the paho
 * MqttService bound inside the test process. The invite test logs the user into IM, starts the
 * live manager and posts the expert's invitation over HTTP. It then checks that accepting records
 * a visit and starts LiveActivity. The two rejoin tests store an open room for the logged-in
 * expert or seated user, and check that starting the live manager alone opens it.
 */
package com.braneria.webrtc;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.alivc.rtc.AliRtcEngine;
import com.braneria.webrtc.model.LLJoinParamsModel;
import com.braneria.webrtc.ui.activity.LiveActivity;
import com.braneria.webrtc.ui.dialog.VideoDialogFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmedor.ImTestConfig;
import com.melmedor.TestApplication;
import com.taobao.android.alimedia.ShadowAliTaoBeautify;
import com.valdaren.im.NIMClient;
import com.valdaren.im.engine.RequestCallbackWrapper;
import com.valdaren.im.engine.serve.AuthService;
import com.valdaren.im.http.AccountAttach;
import com.valdaren.module_course.CourseTestApplication;

import org.eclipse.paho.android.service.MqttService;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.util.List;
import java.util.Properties;

import backend.BackendServer;
import backend.LiveRoutes;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.Response;
import ydk.core.Ydk;

/** An expert's invitation reaches the user over MQTT (cmd 30110): the invite dialog shows, and accepting opens the room. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CourseTestApplication.class, shadows = ShadowAliTaoBeautify.class)
public class LiveInviteTest {
    private Server broker;
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Binding port 0 picks a free port. The socket is closed at once, and the broker then
        // binds that same port.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The broker listens on loopback only, with websockets off and anonymous clients allowed,
        // so the app's client connects without credentials.
        Properties props = new Properties();
        props.setProperty("host", "127.0.0.1");
        props.setProperty("port", String.valueOf(port));
        props.setProperty("websocket_port", "disabled");
        props.setProperty("allow_anonymous", "true");
        props.setProperty("persistent_store", "");
        props.setProperty("immediate_buffer_flush", "true");
        broker = new Server();
        // Started with the in-memory config and no intercept handlers.
        broker.startServer(new MemoryConfig(props), List.of());
        Application app = RuntimeEnvironment.getApplication();
        Ydk.setup(app, ImTestConfig.withMqtt("127.0.0.1:" + port));
        // The live routes get the broker's tcp URL, which the invitation posted below travels
        // through to reach the app.
        server = LiveRoutes.install(TestApplication.server(), "tcp://127.0.0.1:" + port);
        // MainApplication's start step
        VideoDialogFragment.registerActivityLifecycle(app);
        // Robolectric answers a bindService for MqttService with this service's binder, so the
        // MQTT client runs in the test process.
        MqttService service = Robolectric.setupService(MqttService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                service.onBind(new Intent(app, MqttService.class)));
    }

    @After
    public void tearDown() {
        LiveManager.Companion.get().destroyLiveManager();
        NIMClient.getService(AuthService.class).logOut();
        broker.stopServer();
    }

    @Test
    public void inviteShowsTheDialogAndAcceptingOpensTheRoom() throws Exception {
        // The session entry is user 7, the expert, with token tk7, the token the invite request
        // below sends.
        server.put("session", JsonParser.parseString("{userId:7,token:'tk7',refreshToken:'rt7'}").getAsJsonObject());
        // The app user is 42 with role 1, the toId the invite is addressed to.
        CourseTestApplication.login(42, "Lin", "1");
        NIMClient.init(RuntimeEnvironment.getApplication(), NIMClient.YYYS);
        AccountAttach attach = new AccountAttach();
        attach.setUserAccount("42");
        attach.setUserName("Lin");
        // A one-slot array lets the callback hand its result to the awaited condition; online is
        // true only when the code is 200 and the result is TRUE.
        Boolean[] online = new Boolean[1];
        NIMClient.getService(AuthService.class).login("tk", attach, new RequestCallbackWrapper<Boolean>() {
            @Override
            public void onResult(int code, Boolean ok, Throwable exception) {
                online[0] = code == 200 && Boolean.TRUE.equals(ok);
            }
        });
        assertTrue(await(() -> Boolean.TRUE.equals(online[0])));

        // the home screen starts the live manager for the logged-in user
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Started after the IM login for user 42; this is what receives and shows the invitation.
        LiveManager.Companion.get().initLiveManager(home, "42");

        // the expert's app sends the invitation
        String invite = "{\"cmdId\":301,\"msgType\":0,\"toId\":\"42\",\"sendUserId\":\"7\","
                + "\"data\":{\"bespeakId\":9,\"bespeakDate\":\"2020-01-01\",\"hostUser\":{\"nickName\":\"Dr Wu\"}}}";
        // Authorized with tk7 from the session entry; the route answers with data true on success.
        Request request = new Request.Builder().url(server.baseUrl() + "/platform-im/v3.0/pt/forlove-invite-activitys/action/invite-to")
                .header("token", "tk7").post(RequestBody.create(MediaType.parse("application/json"), invite)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"data\":true"));
        }

        // The dialog is looked up by tag. Its view is then awaited, since it is null until the
        // fragment creates it.
        assertTrue(await(() -> home.getSupportFragmentManager().findFragmentByTag("VideoDialogFragment") != null));
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("VideoDialogFragment");
        assertTrue(await(() -> dialog.getView() != null));
        dialog.getView().findViewById(R.id.btn_ok).performClick();

        // Accepting stores a userVisit for the reservation taken from the invite's bespeakId.
        assertTrue(await(() -> !server.all("userVisit").isEmpty()));
        assertEquals(9, server.all("userVisit").get(0).get("reservationId").getAsLong());
        // getNextStartedActivity removes the intent it returns, so each poll keeps it in the array
        // for the checks below.
        Intent[] started = new Intent[1];
        assertTrue(await(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null));
        assertEquals(LiveActivity.class.getName(), started[0].getComponent().getClassName());
        LLJoinParamsModel params = started[0].getParcelableExtra("key_ll_join_params");
        // Role 1 is the user, and the expert id is the invite's sendUserId 7.
        assertEquals(1, params.getUserRole());
        assertEquals(Long.valueOf(7), params.getExportId());
    }

    @Test
    public void expertWithAnOpenRoomRejoinsItWhenTheLiveManagerStarts() throws Exception {
        // Expert 7, in role 2, owns the stored room, whose openStatus is 1.
        CourseTestApplication.login(7, "Dr Wu", "2");
        server.put("liveRoom", JsonParser.parseString("{hostUserId:7,roomName:'营养咨询',channelId:'channel-7',"
                + "publishTopic:'live/7/host',subscribeTopic:'live/7/guest',openStatus:1,appId:'local',gslb:''}").getAsJsonObject());

        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // There is no invitation here: starting the live manager for the host of an open room is
        // enough to launch LiveActivity.
        LiveManager.Companion.get().initLiveManager(home, "7");

        Intent[] started = new Intent[1];
        assertTrue(await(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null));
        assertEquals(LiveActivity.class.getName(), started[0].getComponent().getClassName());
        LLJoinParamsModel params = started[0].getParcelableExtra("key_ll_join_params");
        assertEquals(2, params.getUserRole());
        assertEquals("营养咨询", params.getRoomName());
        assertEquals("channel-7", params.getRtcModel().getChannelId());
    }

    @Test
    public void userHoldingTheSeatOfAnOpenRoomRejoinsItWhenTheLiveManagerStarts() throws Exception {
        CourseTestApplication.login(42, "Lin", "1");
        // The stored room has user 42 in the guest seat for bespeak 9.
        server.put("liveRoom", JsonParser.parseString("{hostUserId:7,guestUserId:42,bespeakId:9,roomName:'营养咨询',"
                + "channelId:'channel-7',publishTopic:'live/7/host',subscribeTopic:'live/7/guest',openStatus:1,appId:'local',gslb:''}")
                .getAsJsonObject());

        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LiveManager.Companion.get().initLiveManager(home, "42");

        Intent[] started = new Intent[1];
        assertTrue(await(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null));
        LLJoinParamsModel params = started[0].getParcelableExtra("key_ll_join_params");
        // The intent joins as user 42 in role 1 with expert 7, matching the room's guest and host
        // fields.
        assertEquals(1, params.getUserRole());
        assertEquals(Long.valueOf(7), params.getExportId());
        assertEquals(42, params.getRtcModel().getUserId());

        // the room it opens takes the seat again (reconnect 1), and hanging up frees it: the next start does not rejoin
        server.put("nutritionist", JsonParser.parseString("{userId:7,userName:'Dr Wu',goodAt:'控糖',userImg:''}").getAsJsonObject());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class, started[0]).setup();
        LiveActivity room = controller.get();
        // Waits until the room's engine joins channel-7 under the user's name, then reports join
        // success with code 0.
        assertTrue(await(() -> AliRtcEngine.current() != null && AliRtcEngine.current().calls.contains("joinChannel:channel-7,Lin")));
        AliRtcEngine.current().getRtcEngineEventListener().onJoinChannelResult(0);
        JsonObject stored = server.all("liveRoom").get(0);
        assertTrue(await(() -> stored.has("taskStarted") && stored.get("taskStarted").getAsBoolean()));
        // Recorded requests are taken in order until the first seat request; rejoining through the
        // live manager sends isReconnect=1 there.
        RecordedRequest seat;
        do {
            seat = server.takeRequest();
        } while (!seat.getPath().contains("/user_to_seat?"));
        assertTrue(seat.getPath(), seat.getPath().contains("isReconnect=1"));
        // Hang-up asks for confirmation. Once it is confirmed, the room finishes and the server no
        // longer holds guestUserId, so the seat is free.
        room.findViewById(R.id.tv_hang_up).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(await(room::isFinishing));
        assertFalse(stored.has("guestUserId"));
        // Finishes the activity lifecycle so its teardown runs before tearDown destroys the live
        // manager.
        controller.pause().stop().destroy();
    }
}
