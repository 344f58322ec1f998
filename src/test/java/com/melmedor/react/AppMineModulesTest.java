/*
 * Calls the JPush notice, login and big image modules the way JS would. A ReactApplicationContext
 * is backed by a proxied CatalystInstance with no JS runtime. Its UIManagerModule is built without
 * a constructor and carries only a real EventDispatcher, whose events land in dispatched. The test
 * instance subscribes to EventBus in setUp and unsubscribes in tearDown, and records notice and
 * login events in posted. The assertions read posted and dispatched, polling with await where the
 * work is asynchronous.
 */
package com.melmedor.react;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.queue.MessageQueueThread;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.melmedor.person_center.MineTestApplication;
import com.melmedor.react.module.JpushNoticeModule;
import com.melmedor.react.module.LoginCallModule;
import com.melmedor.react.module.bigimage.BigImageManager;
import com.melmedor.react.module.bigimage.BigImageResultEvent;
import com.melmedor.react.module.bigimage.BigImageView;
import com.valdaren.database.DAOManager;
import com.valdaren.module_ui.LoginChangeEvent;
import com.valdaren.module_ui.NoticeChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.FoundationRoutes;
import ydk.RecordingPromise;

/** The app's JPush notice, login and big image modules, called as JS calls them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MineTestApplication.class, shadows = ydk.ShadowArguments.class, instrumentedPackages = "com.facebook.react.bridge")
public class AppMineModulesTest {
    /**
     * Copy-on-write lists let events be appended from whichever thread posts them while await and
     * the assertions read them.
     */
    private final List<Object> posted = new CopyOnWriteArrayList<>();
    private final List<Event> dispatched = new CopyOnWriteArrayList<>();
    private ReactApplicationContext context;

    /**
     * Notice and login events are appended in arrival order, so the tests can index the first or
     * the last one.
     */
    @Subscribe
    public void onNotice(NoticeChangeEvent event) {
        posted.add(event);
    }

    @Subscribe
    public void onLogin(LoginChangeEvent event) {
        posted.add(event);
    }

    @Before
    public void setUp() throws Exception {
        // The proxied catalyst instance lets modules reach JS modules and the UI manager with no
        // JS bridge running.
        context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        context.initializeWithInstance(catalyst(uiManager(context)));
        // The default EventBus is process-wide. Registering here and unregistering in tearDown
        // limits capture to the current test's instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** A bridge with no JS behind it: queues never run, JS modules swallow calls, the UI manager dispatches to this test. */
    private CatalystInstance catalyst(UIManagerModule uiManager) {
        // With a null answer, every queue method returns null or false, so work posted to these
        // queues is never run.
        MessageQueueThread queue = proxy(MessageQueueThread.class, null);
        ReactQueueConfiguration queues = proxy(ReactQueueConfiguration.class, queue);
        // Methods are answered by name. getReactQueueConfiguration returns the queues proxy, and
        // getNativeModule returns the UI manager whatever class is asked for. getJSModule returns
        // a new do-nothing proxy of the requested interface, and any other method gives false if
        // it returns boolean, else null.
        return (CatalystInstance) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{CatalystInstance.class}, (p, m, a) ->
                m.getName().equals("getReactQueueConfiguration") ? queues
                        : m.getName().equals("getNativeModule") ? uiManager
                        : m.getName().equals("getJSModule") ? proxy((Class<?>) a[0], null)
                        : m.getReturnType() == boolean.class ? false : null);
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Object answer) {
        // Boolean methods return false. A method returns the answer when its return type accepts
        // it, otherwise null. For example, ReactQueueConfiguration's thread getters return the
        // queue proxy, and a null answer makes every non-boolean method return null.
        return (T) Proxy.newProxyInstance(AppMineModulesTest.class.getClassLoader(), new Class<?>[]{type},
                (p, m, a) -> m.getReturnType() == boolean.class ? false : m.getReturnType().isInstance(answer) ? answer : null);
    }

    private UIManagerModule uiManager(ReactApplicationContext context) throws Exception {
        // Unsafe.allocateInstance creates a UIManagerModule without running any constructor, so
        // every field stays at its default except mEventDispatcher, which is set below.
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        UIManagerModule manager = (UIManagerModule) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, UIManagerModule.class);
        EventDispatcher dispatcher = new EventDispatcher(context);
        // The listener appends every dispatched event to dispatched, in dispatch order.
        dispatcher.addListener(dispatched::add);
        Field field = UIManagerModule.class.getDeclaredField("mEventDispatcher");
        field.setAccessible(true);
        field.set(manager, dispatcher);
        return manager;
    }

    private List<String> dispatchedNames() {
        // Event names are collected in dispatch order, so contains() checks and index reads match
        // dispatched.
        List<String> names = new ArrayList<>();
        for (Event event : dispatched) {
            names.add(event.getEventName());
        }
        return names;
    }

    @Test
    public void jsLoginStoresTheUserAndAnnouncesItThenLoginOutClearsIt() throws Exception {
        LoginCallModule module = new LoginCallModule(context);
        List<Object> roles = new ArrayList<>();
        roles.add(new java.util.HashMap<>(java.util.Map.of("role", "nutritionist")));
        RecordingPromise login = new RecordingPromise();
        // Numbers are passed as doubles, as JS numbers reach native code. withRegister is true,
        // which the questionnaire flag check below relies on.
        module.login(JavaOnlyMap.of(
                "authInfo", JavaOnlyMap.of("userId", 42.0, "token", "tk", "refreshToken", "rt", "expireAt", 4102444800000.0),
                "user", JavaOnlyMap.of("userId", 42.0, "userNickName", "Lin", "roles", roles),
                "withRegister", true), login);
        assertTrue(login.resolved);
        assertTrue(DAOManager.getInstance().getLoginServ().isLogin());
        assertTrue(SPUtils.getInstance().getBoolean("get_guide_questionnaire"));
        // The first posted login event carries code 1001, while the sticky event left afterwards
        // carries 1004.
        assertEquals(1001, ((LoginChangeEvent) posted.get(0)).getCode());
        assertEquals(1004, EventBus.getDefault().getStickyEvent(LoginChangeEvent.class).getCode());

        RecordingPromise read = new RecordingPromise();
        module.getLogin(read);
        assertTrue(((ReadableMap) read.value).getBoolean("isLogin"));
        assertTrue(((ReadableMap) read.value).hasKey("user"));

        // loginOut is static. It empties the login store and posts code 1003 as the latest event.
        LoginCallModule.loginOut();
        assertFalse(DAOManager.getInstance().getLoginServ().isLogin());
        assertEquals(1003, ((LoginChangeEvent) posted.get(posted.size() - 1)).getCode());
    }

    @Test
    public void jsNoticeCountsReachTheBadgesOnlyWhileLoggedIn() throws Exception {
        JpushNoticeModule module = new JpushNoticeModule(context);
        MineTestApplication.login();
        module.onNoticeChanged(JavaOnlyMap.of("center", 2, "nutritionist", 1, "system", 5));
        // The notice event is posted asynchronously, so the test waits until one arrives before
        // reading it.
        await(() -> !posted.isEmpty());
        NoticeChangeEvent event = (NoticeChangeEvent) posted.get(0);
        assertEquals(2, event.getCenter());
        assertEquals(1, event.getNutritionist());
        assertEquals(5, event.getSystem());
        assertEquals(2, JpushNoticeModule.getNoticeChangeEvent().getCenter());

        LoginCallModule.loginOut();
        posted.clear();
        // After logout, the count sent as 7 reaches the badges as 0, both in the posted event and
        // in the static last event.
        module.onNoticeChanged(JavaOnlyMap.of("center", 7));
        await(() -> !posted.isEmpty());
        assertEquals(0, ((NoticeChangeEvent) posted.get(0)).getCenter());
        assertEquals(0, JpushNoticeModule.getNoticeChangeEvent().getCenter());
    }

    @Test
    public void bigImageReportsTheStartProgressOfItsDownloadAndAFailure() throws Exception {
        // The test file server serves 20000 zero bytes at this path. Any path not in FILES, such
        // as the missing one below, fails to download.
        FoundationRoutes.FILES.put("/oss/app-prod/20261216/big.jpg", new byte[20000]);
        String base = MineTestApplication.server().baseUrl();
        BigImageManager manager = new BigImageManager();
        BigImageView view = (BigImageView) manager.createView(new ThemedReactContext(context, context), null, null, null);
        // The view is mounted in an activity window before a source is set.
        Robolectric.buildActivity(android.app.Activity.class).setup().get().setContentView(view); // mounted, as RN does

        // Setting a source starts a download. Its events should begin with load start and include
        // progress but no error.
        manager.source(view, JavaOnlyMap.of("uri", base + "/oss/app-prod/20261216/big.jpg"));
        assertTrue(await(() -> dispatchedNames().contains(BigImageResultEvent.progressEvent)));
        assertEquals(BigImageResultEvent.loadStartEvent, dispatched.get(0).getEventName());
        assertFalse(dispatchedNames().contains(BigImageResultEvent.loadErrorEvent));

        // The list is cleared, so index 0 below is the first event of the second download.
        dispatched.clear();
        manager.source(view, JavaOnlyMap.of("uri", base + "/oss/app-prod/20261216/missing.jpg"));
        assertTrue(await(() -> dispatchedNames().contains(BigImageResultEvent.loadErrorEvent)));
        assertEquals(BigImageResultEvent.loadStartEvent, dispatched.get(0).getEventName());
    }
}
