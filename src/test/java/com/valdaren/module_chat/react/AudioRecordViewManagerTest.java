package com.valdaren.module_chat.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.bravavel.module_imui.widgets.ChatAudioRecordView;
import com.example.audio_record.RecordManager;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.ReactChoreographer;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.melmedor.TestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import ydk.FakeCatalystInstance;
import ydk.ShadowArguments;

/**
 * J14: the RN component AudioRecordModule, called as the UI manager calls it. No JS bridge runs on
 * the JVM, so the test hands the context a bridge that answers the UI manager, runs its queues on
 * the main looper and records what reaches the JS modules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class, shadows = ShadowArguments.class, instrumentedPackages = "com.facebook.react.bridge")
public class AudioRecordViewManagerTest {

    /** The calls JS modules received: the method name, then its arguments. */
    private final List<List<Object>> js = new ArrayList<>();

    @Test
    public void pressingTheViewStartsRecordingAndTellsJs_pressingAgainStops() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext context = new ReactApplicationContext(app);
        UIManagerModule[] uiManager = new UIManagerModule[1];
        context.initializeWithInstance(FakeCatalystInstance.of(CatalystInstance.class, uiManager, js));
        uiManager[0] = new UIManagerModule(context, new ArrayList<>(), 0);
        ReactChoreographer.initialize(); // as the RN host does when it starts
        context.onHostResume(activity);
        // the UI manager and its event dispatcher re-post themselves every frame, which an idle
        // looper runs without end; stopped, the dispatcher still sends each new event once
        uiManager[0].onHostPause();
        uiManager[0].getEventDispatcher().onHostPause();

        AudioRecordViewManager manager = new AudioRecordViewManager();
        assertEquals("AudioRecordModule", manager.getName());
        ChatAudioRecordView view = (ChatAudioRecordView) manager.createView(new ThemedReactContext(context, activity), null, null, null);
        view.performClick();
        // task by task: an idle would also run the record animation to its end, the time limit
        for (int i = 0; i < 50 && js.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }

        assertTrue(RecordManager.getInstance().isRecording());
        assertEquals(ChatAudioRecordView.AudioStatus.STATUS_RECORDING, view.getMCurrentStatus());
        assertEquals(List.of("receiveEvent", view.getId(), "ON_RECORD_START", new JavaOnlyMap()), js.get(0));
        assertEquals(1, js.size());

        Thread.sleep(400); // taps within 350 ms of the last one are dropped
        view.performClick();

        assertFalse(RecordManager.getInstance().isRecording());
    }
}
