/*
 * Exercises two of the chat module's React Native pieces with no JS runtime behind them. setUp
 * builds a fresh ReactApplicationContext for each test over a CatalystInstance made of dynamic
 * proxies. That bridge's UI manager is an unconstructed UIManagerModule whose only field set is a
 * real EventDispatcher, and its listener appends every event to dispatched. The record-view test
 * taps the view, lets the recording stop through the main looper, and decodes the success event
 * with received. The database test stores two messages of one order through DataManager, then asks
 * the module's promise-based call for the newest message of that order and of an order with
 * nothing stored.
 */
package com.valdaren.module_chat.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import com.bravavel.module_imui.widgets.ChatAudioRecordView;
import com.caldezo.chat.common.ChatCache;
import com.caldezo.chat.model.ChatMessageModel;
import com.example.audio_record.RecordManager;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.queue.MessageQueueThread;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.valdaren.module_chat.ChatTestApplication;
import com.valdaren.module_chat.fake_chat.DataManager;
import com.valdaren.module_chat.fake_chat.FakeChatMessageModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ydk.RecordingPromise;

/**
 * The chat part's React Native pieces, called as JS calls them: the "AudioRecordModule" view and the
 * "DatabaseModule" module. (Own sandbox through instrumentedPackages: DataManager keeps the database of
 * the first application it ran in.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChatTestApplication.class, shadows = ydk.ShadowArguments.class, instrumentedPackages = "com.facebook.react.bridge")
public class ChatReactModulesTest {
    /**
     * These are the events the dispatcher's listener saw, in order. JUnit creates a new test
     * instance per test, so each test starts with an empty list.
     */
    private final List<Event> dispatched = new CopyOnWriteArrayList<>();
    /**
     * The context is rebuilt in setUp before each test.
     */
    private ReactApplicationContext context;

    @Before
    public void setUp() throws Exception {
        context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // The UI manager is built first so that the bridge can return it from getNativeModule.
        context.initializeWithInstance(catalyst(uiManager(context)));
    }

    /** A bridge with no JS behind it: queues never run, JS modules swallow calls, the UI manager dispatches to this test. */
    private CatalystInstance catalyst(UIManagerModule uiManager) {
        // With a null answer, every queue method returns null or false, so anything posted to
        // these queues is dropped and never runs.
        MessageQueueThread queue = proxy(MessageQueueThread.class, null);
        // Any queue-configuration method whose return type accepts the queue, such as a getter for
        // a MessageQueueThread, returns that inert queue.
        ReactQueueConfiguration queues = proxy(ReactQueueConfiguration.class, queue);
        // Calls are answered by method name. getNativeModule returns the UI manager whatever
        // module class is asked for. getJSModule returns a new inert proxy of the requested
        // interface, so calls meant for JS vanish. Methods returning boolean answer false, and
        // every other method answers null.
        return (CatalystInstance) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{CatalystInstance.class}, (p, m, a) ->
                m.getName().equals("getReactQueueConfiguration") ? queues
                        : m.getName().equals("getNativeModule") ? uiManager
                        : m.getName().equals("getJSModule") ? proxy((Class<?>) a[0], null)
                        : m.getReturnType() == boolean.class ? false : null);
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Object answer) {
        // Primitive boolean returns must get false, because returning null for them would throw
        // when unboxed. A method gets the answer only when its return type accepts it;
        // isInstance(null) is false, so a null answer makes every non-boolean method return null.
        return (T) Proxy.newProxyInstance(ChatReactModulesTest.class.getClassLoader(), new Class<?>[]{type},
                (p, m, a) -> m.getReturnType() == boolean.class ? false : m.getReturnType().isInstance(answer) ? answer : null);
    }

    private UIManagerModule uiManager(ReactApplicationContext context) throws Exception {
        // Unsafe.allocateInstance creates the object without running any constructor, so none of
        // UIManagerModule's setup runs. Every field is left null or zero except mEventDispatcher,
        // which is set by reflection below.
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        UIManagerModule manager = (UIManagerModule) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, UIManagerModule.class);
        EventDispatcher dispatcher = new EventDispatcher(context);
        // Every event handed to the dispatcher is recorded. That includes the start event, which
        // the test reads straight after the click.
        dispatcher.addListener(dispatched::add);
        Field field = UIManagerModule.class.getDeclaredField("mEventDispatcher");
        field.setAccessible(true);
        field.set(manager, dispatcher);
        return manager;
    }

    /** What JS receives for an event: its name and payload. */
    private static Object[] received(Event event) {
        // Slot 0 holds the target tag, slot 1 the event name and slot 2 the payload; touch
        // callbacks leave them null.
        Object[] got = new Object[3];
        // The test relies on dispatch calling receiveEvent before it returns, so that got is
        // filled when this method returns it.
        event.dispatch(new RCTEventEmitter() {
            @Override
            public void receiveEvent(int targetTag, String eventName, WritableMap map) {
                got[0] = targetTag;
                got[1] = eventName;
                got[2] = map;
            }

            @Override
            public void receiveTouches(String eventName, WritableArray touches, WritableArray changedIndices) {
            }
        });
        return got;
    }

    @Test
    public void theRecordViewRecordsOnATapAndTellsJsTheFileWhenItStops() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        context.onHostResume(activity);
        AudioRecordViewManager manager = new AudioRecordViewManager();
        ChatAudioRecordView view = (ChatAudioRecordView) manager.createView(new ThemedReactContext(context, context), null, null, null);
        // Id 5 becomes the target tag that the success event must carry.
        view.setId(5);
        // Turning enable off and then on shows that the prop reaches view.isEnabled, and leaves
        // the view enabled for the tap.
        manager.setEnable(view, false);
        assertFalse(view.isEnabled());
        manager.setEnable(view, true);

        // No looper is run before this assertion, so the start event must be dispatched during the
        // click itself.
        view.performClick();
        assertEquals("ON_RECORD_START", dispatched.get(0).getEventName());
        // the microphone's bytes: Robolectric's MediaRecorder writes none, so they are put in as the recording stops
        File[] file = new File[1];
        int[] recordedMs = new int[1];
        // When the recorder reports STATE_STOPPED, the listener keeps the duration in milliseconds
        // and the file path for the checks below.
        RecordManager.getInstance().setRecorderListener((path, state, mime, size, seconds, max, duration) -> {
            if (state == RecordManager.STATE_STOPPED) {
                recordedMs[0] = duration;
                file[0] = new File(path);
                try {
                    Files.write(file[0].toPath(), new byte[64]);
                } catch (java.io.IOException e) {
                    // A write failure becomes a test failure instead of being swallowed inside the
                    // listener.
                    throw new AssertionError(e);
                }
            }
        });
        // Waiting 1100 ms makes the recording last more than a second of wall-clock time before it
        // is stopped.
        Thread.sleep(1100);
        // Robolectric ends the view's 60-second progress animation at its first frame: the recording stops
        // there as it does when the time limit runs out
        shadowOf(Looper.getMainLooper()).idle();

        // The second recorded event is the success event, decoded the way JS would receive it.
        Object[] success = received(dispatched.get(1));
        assertEquals(5, success[0]);
        assertEquals("ON_RECORD_SUCCESS", success[1]);
        // The payload's path must be the file the recorder reported on stopping.
        assertEquals(file[0].getPath(), ((ReadableMap) success[2]).getString("path"));
        // whole seconds of the recorder's own wall-clock length (a busy machine may pass 2 s)
        assertTrue(recordedMs[0] >= 1100);
        // The payload's duration is whole seconds as a string. For example, 1234 ms gives "1" and
        // 2050 ms gives "2".
        assertEquals(String.valueOf(recordedMs[0] / 1000), ((ReadableMap) success[2]).getString("duration"));
        // Deleting the file keeps the written recording from outlasting the test.
        file[0].delete();
    }

    @Test
    public void databaseModuleGivesJsTheNewestStoredMessageOfAnOrder() throws Exception {
        ChatTestApplication.login(100);
        // ChatCache is a shared singleton, so the user id set here is reset at the end of the
        // test.
        ChatCache.INSTANCE.setUserId("100");
        // This stores two messages of order 123, with kid 1 and kid 2 and bodies "第1条" and "第2条".
        for (long kid = 1; kid <= 2; kid++) {
            ChatMessageModel message = new ChatMessageModel();
            message.kid = kid;
            message.needOrderId = 123;
            message.msgType = "TEXT";
            message.body = "第" + kid + "条";
            DataManager.INSTANCE.insertOrReplaceMessage(message);
        }
        FakeChatMessageModule module = new FakeChatMessageModule(context);
        assertEquals("DatabaseModule", module.getName());

        RecordingPromise last = new RecordingPromise();
        // The module is asked for the single newest message of order 123. No timestamps are set,
        // and the test expects the one stored last, with kid 2 and body "第2条".
        module.getChatLast_resolver("123", 1, last);
        ReadableArray array = (ReadableArray) last.value;
        assertEquals(1, array.size());
        assertEquals("第2条", array.getMap(0).getString("body"));

        RecordingPromise none = new RecordingPromise();
        // Order 456 has no stored messages, so the promise must resolve with null rather than
        // reject.
        module.getChatLast_resolver("456", 1, none);
        assertTrue(none.resolved);
        assertNull(none.value);
        // Resetting the cache keeps user 100 from carrying over into other tests in the same JVM.
        ChatCache.INSTANCE.reset();
    }
}
