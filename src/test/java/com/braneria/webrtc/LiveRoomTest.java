package com.braneria.webrtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alivc.rtc.AliRtcEngine;
import com.braneria.webrtc.ui.activity.LiveActivity;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmedor.TestApplication;
import com.melmedor.react.module.LiveModule;
import com.taobao.android.alimedia.ShadowAliTaoBeautify;
import com.valdaren.database.DAOManager;
import com.valdaren.database.entity.AuthToken;
import com.valdaren.database.entity.UserInfo;
import com.valdaren.module_course.CourseTestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.LiveRoutes;
import ydk.RecordingPromise;

/** The expert's consultation room as RN opens it: joins the channel, opens the room on the server, and leaves on confirmed exit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CourseTestApplication.class, shadows = {ydk.ShadowArguments.class, ShadowAliTaoBeautify.class},
        instrumentedPackages = {"com.facebook.react.bridge"})
public class LiveRoomTest {

    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    @Test
    public void expertJoinsOpensAndLeavesTheRoom() throws Exception {
        BackendServer server = LiveRoutes.install(TestApplication.server(), null);
        server.put("session", JsonParser.parseString("{userId:7,token:'tk',refreshToken:'rt'}").getAsJsonObject());
        Gson gson = new Gson();
        DAOManager.getInstance().getLoginServ().saveLoginInfo(
                gson.fromJson("{userId:7,token:'tk',refreshToken:'rt',expireAt:4102444800000}", AuthToken.class),
                gson.fromJson("{kid:7,userId:7,userNickName:'Dr Wu',touristFlag:0,roles:[{role:'2'}]}", UserInfo.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        context.onHostResume(host);
        JavaOnlyMap params = new JavaOnlyMap();
        params.putInt("userRole", 2);
        params.putString("roomName", "营养咨询");
        params.putInt("isReconnect", 0);
        params.putInt("reservationId", 0);
        RecordingPromise promise = new RecordingPromise();
        new LiveModule(context).joinRoom(params, promise);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(promise.resolved);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class, intent).setup();
        LiveActivity room = controller.get();
        assertTrue(await(() -> AliRtcEngine.current() != null && AliRtcEngine.current().calls.stream().anyMatch(c -> c.startsWith("joinChannel:"))));
        JsonObject stored = server.all("liveRoom").get(0);
        assertTrue(AliRtcEngine.current().calls.contains("joinChannel:" + stored.get("channelId").getAsString() + ",Dr Wu"));

        AliRtcEngine.current().getRtcEngineEventListener().onJoinChannelResult(0);
        assertTrue(await(() -> stored.has("taskStarted") && stored.get("taskStarted").getAsBoolean()));
        assertEquals(1, stored.get("openStatus").getAsInt());

        room.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(await(room::isFinishing));
        assertEquals(0, stored.get("openStatus").getAsInt());
    }
}
