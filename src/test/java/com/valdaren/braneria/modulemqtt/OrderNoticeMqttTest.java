/*
 * Starts a Moquette broker on a free local port for each test. An interceptor on the broker
 * records authenticated connects and subscription topic filters. setUp then points the app's Ydk
 * setup at the broker and binds Paho's MqttService, so MQTTManager can connect through it. The
 * test acts as the backend with a plain Paho client: it publishes an order notice on the user's
 * p2p topic and listens on the server's p2p topic for the receipt. Work crosses broker threads and
 * the main looper, so every wait goes through idleUntil.
 */
package com.valdaren.braneria.modulemqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmedor.ImTestConfig;
import com.melmedor.TestApplication;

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

import cn.jiguang.plugins.push.ChatMessageSignalObservable;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import ydk.ShadowArguments;
import ydk.core.Ydk;

/**
 * J16: the older order-notice MQTT module against an in-process broker. Nothing in the app connects
 * it (unjoined); the test connects and subscribes as its caller would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class, shadows = ShadowArguments.class, instrumentedPackages = "com.facebook.react.bridge")
public class OrderNoticeMqttTest {
    private Server broker;
    private int port;
    private final List<String> connects = new CopyOnWriteArrayList<>();
    private final List<String> subscriptions = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Binding port 0 and closing the socket gives a free port number that the broker then
        // uses.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Properties props = new Properties();
        props.setProperty("host", "127.0.0.1");
        props.setProperty("port", String.valueOf(port));
        props.setProperty("websocket_port", "disabled");
        // The test's own backend client connects without credentials, so the broker has to accept
        // anonymous connections.
        props.setProperty("allow_anonymous", "true");
        props.setProperty("allow_zero_byte_client_id", "true");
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
                // Only connects that carry a password are recorded, so the list holds the app's
                // connection and not the password-less backend client. Each entry is the username
                // and password joined by a space, such as "42 1".
                if (msg.isPasswordFlag()) {
                    connects.add(msg.getUsername() + " " + new String(msg.getPassword(), StandardCharsets.UTF_8));
                }
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage msg) {
                // The test waits until the app's topic filter appears here before publishing,
                // because a non-retained MQTT message reaches only subscribers that already exist.
                subscriptions.add(msg.getTopicFilter());
            }
        }));
        Application app = RuntimeEnvironment.getApplication();
        Ydk.setup(app, ImTestConfig.withMqtt("127.0.0.1:" + port));
        // Robolectric doesn't bind services on its own; registering the service's binder for the
        // MqttService component means the app's bindService receives it.
        MqttService service = Robolectric.setupService(MqttService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                service.onBind(new Intent(app, MqttService.class)));
    }

    @After
    public void tearDown() {
        MQTTManager.disconnect();
        // With a condition that never holds, idleUntil just keeps idling the looper for 300 ms so
        // the disconnect can finish before the broker stops.
        idleUntil(() -> false, 300);
        broker.stopServer();
    }

    /**
     * Returns quietly on timeout and leaves the checking to the caller's assertions; a 10000 ms
     * limit with 20 ms sleeps allows about 500 rounds.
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

    @Test
    public void anOrderNoticeSignalsTheObserversAndIsAnsweredWithItsReceipt() throws Exception {
        // A one-element array so the observer lambda can increment the count.
        int[] signals = new int[1];
        ChatMessageSignalObservable.MessageSignalObserver observer = () -> signals[0]++;
        ChatMessageSignalObservable.getInstance().registerObserver(observer);
        List<String> receipts = new CopyOnWriteArrayList<>();
        MqttClient server = new MqttClient("tcp://127.0.0.1:" + port, "server", new MemoryPersistence());
        server.connect();
        // A QoS 2 subscription on the server's p2p topic for user 42 collects the app's receipts
        // as UTF-8 text.
        server.subscribe("/server/p2p/42", 2, (topic, msg) -> receipts.add(new String(msg.getPayload(), StandardCharsets.UTF_8)));
        try {
            MQTTManager.connect(RuntimeEnvironment.getApplication(), 42L);
            idleUntil(() -> MQTTManager.getDefaultConnection().isConnected(), 10000);
            assertEquals(List.of("42 1"), connects);

            MQTTManager.subscription("/p2p/42");
            idleUntil(() -> subscriptions.contains("/p2p/42"), 10000);
            // The notice has cmdId 511, and its data field is itself a JSON string. The app should
            // signal observers exactly once and reply with the receipt cmdId and sendUserId "42".
            server.publish("/p2p/42", new MqttMessage("{\"cmdId\":511,\"data\":\"{\\\"content\\\":\\\"new order\\\"}\"}"
                    .getBytes(StandardCharsets.UTF_8)));
            idleUntil(() -> signals[0] > 0 && !receipts.isEmpty(), 10000);

            assertEquals(1, signals[0]);
            JsonObject receipt = JsonParser.parseString(receipts.get(0)).getAsJsonObject();
            assertEquals(MQTTConstant.SERVICE_ORDER_MSG_NOTICE_RECEIPT, receipt.get("cmdId").getAsInt());
            assertEquals("42", receipt.get("sendUserId").getAsString());
            assertTrue(MQTTManager.getDefaultConnection().isConnected());
        } finally {
            // The observable is a singleton that outlives this test, so the observer is removed
            // here whatever the outcome.
            ChatMessageSignalObservable.getInstance().unregisterObserver(observer);
            server.disconnect();
            server.close();
        }
    }
}
