/*
 * Drives the customer-service chat against an in-process MockWebServer whose WebSocket listener
 * records each text frame and sends it straight back. The first test connects the manager from
 * CustomerServerManager.Companion.getInstance() and sends one text message. It then checks the
 * JSON the server received, and that the echoed message reached both the subscriber and the
 * panel's list adapter. The second test checks that connecting to a port with no listener reports
 * false and errors the stream. Both tests use the key "test_key", which tearDown closes, and both
 * wait on socket threads through idleUntil, which keeps draining the Robolectric main looper while
 * it polls.
 */
package com.valdaren.module_customer_server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmedor.R;
import com.melmedor.TestApplication;
import com.netease.nim.uikit.api.NimUIKit;
import com.valdaren.module_customer_server.adapter.CustomerServerMsgAdapter;
import com.valdaren.module_customer_server.connections.CustomerServerManager;
import com.valdaren.module_customer_server.model.ChatMessageModel;
import com.valdaren.module_customer_server.model.MessageType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * J15: the customer-service chat as CustomerServiceActivity joins it (its layout, the panel, the
 * manager) against a local WebSocket that echoes each text frame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class CustomerServerChatTest {
    /**
     * Only the first test enqueues a response on this server and starts it.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // Close code 1000 is the WebSocket normal-closure code; the key is the one both tests pass
        // to connect, and it is closed before the server shuts down.
        CustomerServerManager.Companion.getInstance().close("test_key", 1000, "done");
        server.shutdown();
    }

    /**
     * Polls for at most 10000 ms, about 500 rounds. Each round runs the main looper's queued
     * tasks, so callbacks posted from OkHttp threads get delivered, then sleeps 20 ms. On timeout
     * it returns without failing and leaves the caller's assertions to report it.
     */
    private static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The method declares no checked exceptions, so an interrupt is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
        }
    }

    @Test
    public void aSentMessageComesBackOverTheSocketAndIsListedByThePanel() throws Exception {
        List<String> atServer = new CopyOnWriteArrayList<>();
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                atServer.add(text);
                // Echoing the text unchanged means the client receives the very JSON it sent,
                // which is why the received message keeps uuid "u".
                webSocket.send(text);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answering with the same code and reason completes the close handshake that
                // tearDown starts.
                webSocket.close(code, reason);
            }
        }));
        server.start();
        // the chat module's start step (ChatHelper.chatInit) that the panel's NimUIKit.getContext() needs
        NimUIKit.init(RuntimeEnvironment.getApplication(), null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.activity_customer_server_layout);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The panel wraps the inflated layout's root, child 0 of the content frame, and gets a
        // container whose action does nothing.
        CustomerServerMsgListPanel panel = new CustomerServerMsgListPanel(new PanelContainer(activity, () -> { }), content.getChildAt(0));

        CustomerServerManager manager = CustomerServerManager.Companion.getInstance();
        // A one-slot array lets the lambda store the result; null means the callback has not run
        // yet, which idleUntil tells apart from false.
        Boolean[] connected = new Boolean[1];
        List<ChatMessageModel> received = new CopyOnWriteArrayList<>();
        // The callback is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        manager.connect("test_key", "ws://127.0.0.1:" + server.getPort() + "/", (ok, msg) -> {
            connected[0] = ok;
            return Unit.INSTANCE;
        }).subscribe(message -> {
            received.add(message);
            panel.onIncomingMessage(message);
        });
        idleUntil(() -> connected[0] != null);
        assertEquals(Boolean.TRUE, connected[0]);

        ChatMessageModel message = new ChatMessageModel();
        message.setUuid("u");
        message.setMessageType(MessageType.TEXT.getType());
        message.setMessageSenderType(1);
        message.setMessageText("hello");
        manager.send("test_key", message);
        // Waits for the echo and not just the send, since the assertions below read both what the
        // server got and what came back.
        idleUntil(() -> !received.isEmpty());

        JsonObject sent = JsonParser.parseString(atServer.get(0)).getAsJsonObject();
        assertEquals("hello", sent.get("messageText").getAsString());
        assertEquals(1, received.size());
        assertEquals("u", received.get(0).getUuid());
        assertEquals("hello", received.get(0).getMessageText());
        RecyclerView list = activity.findViewById(R.id.messageListView);
        CustomerServerMsgAdapter adapter = (CustomerServerMsgAdapter) list.getAdapter();
        // The adapter is read back from the layout's list view, so this shows the panel put the
        // one echoed message into the list.
        assertEquals(1, adapter.getDataSize());
        // As the only message in the list, it is expected to carry a time label.
        assertTrue(adapter.needShowTime(received.get(0)));
    }

    @Test
    public void aConnectToAPortNobodyListensOnTellsTheCallbackFalseAndEndsTheStream() throws Exception {
        int port;
        // Port 0 lets the OS pick a free port; try-with-resources closes the socket before
        // connecting, so nothing listens there.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Boolean[] connected = new Boolean[1];
        Throwable[] error = new Throwable[1];
        CustomerServerManager.Companion.getInstance().connect("test_key", "ws://127.0.0.1:" + port + "/", (ok, msg) -> {
            connected[0] = ok;
            return Unit.INSTANCE;
        }).subscribe(message -> { }, e -> error[0] = e);
        // Waits until both the callback result and the stream error have arrived; either one alone
        // would leave an assertion below unchecked.
        idleUntil(() -> connected[0] != null && error[0] != null);
        assertEquals(Boolean.FALSE, connected[0]);
        assertNotNull(error[0]);
    }
}
