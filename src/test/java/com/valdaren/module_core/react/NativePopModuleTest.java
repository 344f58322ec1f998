/*
 * Calls NativePopModule.popCurrent directly, on a ReactApplicationContext built over the
 * Robolectric application. The test instance subscribes to EventItem on the default EventBus
 * between setUp and tearDown and collects each posted item in events. Promise resolutions go to
 * resolved. A known page name must produce a single Finish event carrying the params plus a
 * resolve; an unknown name must produce no event and a reject.
 */
package com.valdaren.module_core.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.valdaren.module_core.model.EventItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ydk.RecordingPromise;

import java.util.ArrayList;
import java.util.List;

/** JS calls NativePopModule.popCurrent: a known native page gets a Finish event with the params. */
@RunWith(RobolectricTestRunner.class)
public class NativePopModuleTest {
    /**
     * onEvent fills this list as the bus delivers each item, so the assertions read it right after
     * popCurrent returns.
     */
    public final List<EventItem> events = new ArrayList<>();
    private final List<Object> resolved = new ArrayList<>();
    private NativePopModule module;

    @Subscribe
    public void onEvent(EventItem item) {
        events.add(item);
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
        module = new NativePopModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The resolve callback records its first argument, or null when there is none; the reject
     * callback ignores its call.
     */
    private PromiseImpl promise() {
        return new PromiseImpl(args -> resolved.add(args.length > 0 ? args[0] : null), args -> { });
    }

    @Test
    public void popCurrentSendsFinishToTheNamedNativePage() {
        JavaOnlyMap params = JavaOnlyMap.of("orderId", "42");
        // The page name passed as a string is the same name as the
        // NativePopModule.NPChatViewController constant the event is addressed to.
        module.popCurrent("NPChatViewController", params, promise());

        assertEquals(1, events.size());
        EventItem item = events.get(0);
        assertEquals(NativePopModule.NPChatViewController, item.getReceiveObj());
        assertEquals(NativePopModule.Finish, item.getMsgType());
        // The event carries the same params map that was passed in.
        assertSame(params, item.getObj());
        assertEquals(1, resolved.size());
        // The promise is resolved exactly once, with no value.
        assertNull(resolved.get(0));
    }

    @Test
    public void popCurrentRejectsUnknownPages() {
        // RecordingPromise notes whether it was resolved or rejected.
        RecordingPromise promise = new RecordingPromise();
        module.popCurrent("SomethingElse", new JavaOnlyMap(), promise);
        assertTrue(events.isEmpty());
        assertFalse(promise.resolved);
        assertTrue(promise.rejected);
    }
}
