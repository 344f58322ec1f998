/*
 * Runs the IM engine's MQTT login against a Moquette broker started in-process on a free loopback
 * port. setUp adds an interceptor that records each password-bearing connect and each
 * subscription. It points the SDK at the broker and makes Robolectric return MqttService's binder,
 * so Paho's Android client can bind. login() attaches a sync observer, calls AuthService.login and
 * idles the main looper until the callback, the sync status and a subscription have all arrived.
 * The tests check the connect identity and topic, the user's database and logout, a read command
 * on toc/42 reaching observers and the store, and BufferQueue hand-off. tearDown logs out, idles
 * and stops the broker.
 */
package com.valdaren.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.melmedor.ImTestConfig;
import com.melmedor.TestApplication;
import com.valdaren.im.constant.MsgDirectionEnum;
import com.valdaren.im.constant.MsgStateEnum;
import com.valdaren.im.db.DbManager;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.engine.RequestCallbackWrapper;
import com.valdaren.im.engine.serve.AuthService;
import com.valdaren.im.engine.serve.BufferQueue;
import com.valdaren.im.engine.serve.MsgServiceObserve;
import com.valdaren.im.http.AccountAttach;
import com.valdaren.im.model.CmdEventData;
import com.valdaren.im.model.MQTTCmd;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import ydk.core.Ydk;

/**
 * IM login over MQTT against an in-process broker (Moquette on a loopback port), and a command the
 * broker delivers on the user's topic reaching the engine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class ImMqttTest {
    private Server broker;
    private int port;
    /**
     * Each entry is "clientId username password" from a connect that carries a password. The
     * broker adds entries from its own threads while the test thread reads, hence the
     * copy-on-write list.
     */
    private final List<String> connects = new CopyOnWriteArrayList<>();
    /**
     * Each entry is "clientId topicFilter", one per subscribe the broker intercepts.
     */
    private final List<String> subscriptions = new CopyOnWriteArrayList<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Binding port 0 lets the system pick a free port. The socket is closed at once so the
        // broker can bind the same port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Properties props = new Properties();
        props.setProperty("host", "127.0.0.1");
        props.setProperty("port", String.valueOf(port));
        props.setProperty("websocket_port", "disabled");
        // Anonymous connects are allowed, so the read-command test's own publisher can connect
        // without credentials.
        props.setProperty("allow_anonymous", "true");
        props.setProperty("persistent_store", "");
        props.setProperty("immediate_buffer_flush", "true");
        broker = new Server();
        broker.startServer(new MemoryConfig(props), List.of(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "test";
            }

            @Override
            public void onConnect(InterceptConnectMessage msg) {
                // Only connects with a password are recorded, so that anonymous publisher never
                // shows up in the list.
                if (msg.isPasswordFlag()) {
                    connects.add(msg.getClientID() + " " + msg.getUsername() + " " + new String(msg.getPassword(), StandardCharsets.UTF_8));
                }
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage msg) {
                subscriptions.add(msg.getClientID() + " " + msg.getTopicFilter());
            }
        }));

        app = RuntimeEnvironment.getApplication();
        // The SDK is configured with the broker's address before NIMClient.init is called with the
        // application.
        Ydk.setup(app, ImTestConfig.withMqtt("127.0.0.1:" + port));
        NIMClient.init(app, NIMClient.YYYS);
        // Paho's android client binds to MqttService; Robolectric hands out this service's binder
        MqttService service = Robolectric.setupService(MqttService.class);
        // Any bindService to MqttService now gets the binder of this service instance, which
        // Robolectric created.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                service.onBind(new Intent(app, MqttService.class)));
    }

    @After
    public void tearDown() {
        // The test logs out and idles for 300 ms so the disconnect can run before the broker
        // stops.
        NIMClient.getService(AuthService.class).logOut();
        // A condition that never holds makes idleUntil run for its whole timeout.
        idleUntil(() -> false, 300);
        broker.stopServer();
    }

    /**
     * Drains the main looper, then sleeps 20 ms of real time, repeating until the condition holds
     * or the timeout passes. The broker and Paho work on their own threads, so real time has to
     * pass. A timeout returns silently and leaves the caller's assertions to fail.
     */
    private static void idleUntil(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Returns a one-element array holding the login result. A null entry means the callback had
     * not run before the 10 s wait ended.
     */
    private Boolean[] login(String account) {
        AccountAttach attach = new AccountAttach();
        attach.setUserAccount(account);
        attach.setUserName("n" + account);
        // One-element arrays let the anonymous callback and the lambda write results that the test
        // thread reads afterwards.
        Boolean[] result = new Boolean[1];
        Boolean[] synced = new Boolean[1];
        NIMClient.getService(MsgServiceObserve.class).attchSynchronizedSessionStatusObserve("test", done -> synced[0] = done);
        NIMClient.getService(AuthService.class).login("tok", attach, new RequestCallbackWrapper<Boolean>() {
            @Override
            public void onResult(int code, Boolean ok, Throwable exception) {
                // Success needs both code 200 and a true result; any other reply is stored as
                // false, not left null.
                result[0] = code == 200 && Boolean.TRUE.equals(ok);
            }
        });
        // All three must hold: the callback ran, the session-sync status came in, and the broker
        // saw at least one subscription.
        idleUntil(() -> result[0] != null && synced[0] != null && subscriptions.size() > 0, 10000);
        return result;
    }

    @Test
    public void loginConnectsSubscribesAndOpensTheUsersDatabase_logoutClearsIt() {
        Boolean[] result = login("42");

        assertEquals(Boolean.TRUE, result[0]);
        // Exactly one password-bearing connect: client id ANDROID@42, username app@1@42, and the
        // token passed to login as the password.
        assertEquals(List.of("ANDROID@42 app@1@42 tok"), connects);
        // The engine subscribes to the single topic toc/42, the user's own.
        assertEquals(List.of("ANDROID@42 toc/42"), subscriptions);
        AuthService auth = NIMClient.getService(AuthService.class);
        assertTrue(auth.isLogin());
        assertTrue(auth.isConnected());
        assertEquals("42", NIMClient.getUid());
        // The store of database names must include yryz_im_42, and that database file must exist
        // on disk.
        assertTrue(SPUtils.getInstance().getString(DbManager.IM_DB_STORE).contains("yryz_im_42"));
        assertTrue(app.getDatabasePath("yryz_im_42").exists());

        auth.logOut();
        // Waits up to 3 s for the disconnect; the checks after it hold only once isConnected has
        // turned false.
        idleUntil(() -> !auth.isConnected(), 3000);

        assertFalse(auth.isLogin());
        assertFalse(auth.isConnected());
        // After logout the uid is the empty string.
        assertEquals("", NIMClient.getUid());
    }

    @Test
    public void aReadCommandOnTheUsersTopicReachesObserversAndMarksTheStoredMessageRead() throws Exception {
        assertEquals(Boolean.TRUE, login("42")[0]);
        // The stored message is outgoing and unread with kid 5, in chat 7 of type Customer, the
        // message the published command names.
        IMChat chat = DbManager.get().getChatDbSession().getAndCreatIMChatBySessionId("7", "Customer");
        IMMessage message = new IMMessage();
        message.setKid(5L);
        message.setCId(chat.getUuid());
        message.setSessionId("7");
        message.setSessionType("Customer");
        message.setDirect(MsgDirectionEnum.Out);
        message.setState(MsgStateEnum.unread);
        message.setTimestamp(1L);
        DbManager.get().getIMMessageDbSession().insertOrReplace(message);
        List<MQTTCmd> cmds = new CopyOnWriteArrayList<>();
        List<List<IMMessage>> reads = new CopyOnWriteArrayList<>();
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        observe.attachMQTTCmdObserve("test", cmds::add);
        // The read observer's key is the session id followed by its type, "7" plus "Customer".
        observe.attachMessageRedObserve("7Customer", reads::add);

        // A second, anonymous client takes the server's part and publishes command 30105 with
        // messageKids [5] on the user's topic.
        MqttClient server = new MqttClient("tcp://127.0.0.1:" + port, "server", new MemoryPersistence());
        server.connect();
        server.publish("toc/42", new MqttMessage("{\"cmd\":30105,\"event\":{\"messageKids\":[5]}}".getBytes(StandardCharsets.UTF_8)));
        server.disconnect();
        // Both the command observer and the read observer must fire before the checks.
        idleUntil(() -> !cmds.isEmpty() && !reads.isEmpty(), 10000);

        // On failure the message shows the recorded connects and subscriptions, to help tell a
        // connection problem from a delivery problem.
        assertEquals(connects + " " + subscriptions, 1, cmds.size());
        assertEquals(Integer.valueOf(30105), cmds.get(0).getCmd());
        assertEquals(1, reads.size());
        IMMessage stored = DbManager.get().getIMMessageDbSession().getIMMessageBykid(5L);
        assertNotNull(stored);
        // The command must have changed the stored message from unread to read.
        assertEquals(MsgStateEnum.read, stored.geMsgStateEnum());
    }

    @Test
    public void theBufferHandsOnASessionsNextCommandWhenItsHandlerThreadReleasesTheFirst() throws Exception {
        List<Object> handled = new CopyOnWriteArrayList<>();
        BufferQueue[] queue = new BufferQueue[1];
        // The handler itself calls notifyQueue for 7Customer after recording each message. Only
        // that release is expected to let the second command for the same session through.
        queue[0] = new BufferQueue(msg -> {
            handled.add(msg.obj);
            queue[0].notifyQueue("7Customer");
            return true;
        });
        Thread.sleep(200); // its thread starts its looper
        CmdEventData event = new CmdEventData();
        event.setSessionId("7");
        event.setSessionType("Customer");
        // Both commands carry the same session, 7 and Customer, so the second has to wait for the
        // first to be released.
        queue[0].pushBuffer(new MQTTCmd<>(30102, event));
        queue[0].pushBuffer(new MQTTCmd<>(30103, event));
        idleUntil(() -> handled.size() == 2, 3000);
        // The queue is destroyed before the assertion, whether or not both commands arrived.
        queue[0].destroyBufferQueue();
        assertEquals(2, handled.size());
    }

    @Test
    public void aCommandPushedRightAfterEachNewBufferIsMadeReachesItsHandler() {
        List<Object> handled = new CopyOnWriteArrayList<>();
        CmdEventData event = new CmdEventData();
        event.setSessionId("7");
        event.setSessionType("Customer");
        MQTTCmd<CmdEventData> cmd = new MQTTCmd<>(30102, event);
        BufferQueue[] queues = new BufferQueue[3]; // each login's new engine makes a new buffer
        for (int i = 0; i < queues.length; i++) {
            // Unlike the previous test, nothing waits for the buffer's thread before the push.
            queues[i] = new BufferQueue(msg -> handled.add(msg.obj));
            queues[i].pushBuffer(cmd);
        }
        // Three handled commands, one per buffer, are expected within 3 s.
        idleUntil(() -> handled.size() == 3, 3000);
        for (BufferQueue queue : queues) queue.destroyBufferQueue();
        assertEquals(3, handled.size());
    }
}
