/*
 * Runs the IM engine and its chat screens against the test backend's IM routes, which publish
 * commands through a Moquette broker on a free loopback port. setUp starts the broker with a
 * subscription recorder, points the SDK at it and binds Paho to MqttService. It then installs the
 * IM routes on the shared test server with sessions for users 42 and 7 and their MerchantCustomer
 * session 7-42, and stores user 42's token. Each test logs user 42 in through login(), then acts
 * as merchant or nutritionist 7 through HTTP calls in asMerchant, or through a Paho client
 * subscribed to toc/7. tearDown clears the current session, logs out, stops the broker and clears
 * the token.
 */
package com.valdaren.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.bravavel.module_imui.R;
import com.bravavel.module_imui.adapter.ChatMsgAdapter;
import com.bravavel.module_imui.adapter.ServeListAdapter;
import com.bravavel.module_imui.contacts.ContactsFragment;
import com.bravavel.module_imui.message.activity.CustomerMessageActivity;
import com.bravavel.module_imui.message.activity.P2PServiceListActivity;
import com.bravavel.module_imui.message.activity.VideoPlayerActivity;
import com.bravavel.module_imui.message.fragment.P2PServiceListFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.melmedor.ImTestConfig;
import com.melmedor.TestApplication;
import com.valdaren.im.constant.MsgDirectionEnum;
import com.valdaren.im.constant.MsgStateEnum;
import com.valdaren.im.db.DbManager;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.db.datatable.IMUser;
import com.valdaren.im.engine.RequestCallback;
import com.valdaren.im.engine.RequestCallbackWrapper;
import com.valdaren.im.engine.message.MessageBuilder;
import com.valdaren.im.engine.serve.AuthService;
import com.valdaren.im.engine.serve.IMChatService;
import com.valdaren.im.engine.serve.IMUserService;
import com.valdaren.im.engine.serve.MsgService;
import com.valdaren.im.engine.serve.MsgServiceObserve;
import com.valdaren.im.http.AccountAttach;
import com.valdaren.im.model.RevokeMsgNotification;
import com.valdaren.module_video.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.valdaren.module_video.video_sample.NormalVideoPlayer;
import com.valdaren.network.http.token.HttpHeader;
import com.valdaren.network.http.token.TokenCache;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import backend.BackendServer;
import backend.ImRoutes;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import ydk.core.Ydk;

/**
 * The IM engine against the backend's IM routes, which publish their commands through an
 * in-process broker: user 42 (the app) talks with merchant 7 (plain HTTP calls) in session "7-42".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class ImServerTest {
    /**
     * Observer and current-session key: the session id 7-42 followed by its type,
     * MerchantCustomer.
     */
    private static final String KEY = "7-42MerchantCustomer";
    private Server broker;
    private String brokerUri;
    private BackendServer server;
    /**
     * Topic filters the broker has seen subscribed; login() waits until toc/42 is among them.
     */
    private final List<String> subscriptions = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Properties props = new Properties();
        props.setProperty("host", "127.0.0.1");
        props.setProperty("port", String.valueOf(port));
        props.setProperty("websocket_port", "disabled");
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
            public void onSubscribe(InterceptSubscribeMessage msg) {
                subscriptions.add(msg.getTopicFilter());
            }
        }));
        brokerUri = "tcp://127.0.0.1:" + port;

        Application app = RuntimeEnvironment.getApplication();
        Ydk.setup(app, ImTestConfig.withMqtt("127.0.0.1:" + port));
        NIMClient.init(app, NIMClient.YYYS);
        MqttService service = Robolectric.setupService(MqttService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                service.onBind(new Intent(app, MqttService.class)));

        // The returned backend answers the IM routes and holds the records put into it below. The
        // tests read those records back through get and all.
        server = ImRoutes.install(TestApplication.server(), brokerUri);
        // Token tok-42 belongs to user 42 and tok-7 to user 7; asMerchant's calls carry tok-7.
        server.put("session", JsonParser.parseString("{\"userId\":\"42\",\"token\":\"tok-42\"}").getAsJsonObject());
        server.put("session", JsonParser.parseString("{\"userId\":\"7\",\"token\":\"tok-7\"}").getAsJsonObject());
        // Session 7-42 has state 1, user 42 and admin user 7; most tests chat in it.
        server.put("imSession", JsonParser.parseString("{\"sessionId\":\"7-42\",\"sessionType\":\"MerchantCustomer\","
                + "\"userId\":\"42\",\"adminUserId\":\"7\",\"state\":1}").getAsJsonObject());
        // The token cache now holds user 42's token and refresh token; tearDown clears them.
        TokenCache.Companion.refreshToken(new HttpHeader("tok-42", "r-42"));
    }

    @After
    public void tearDown() {
        // Clears the current session first, since one test sets it to KEY.
        NIMClient.getService(MsgService.class).setCurrentSessionId(null);
        NIMClient.getService(AuthService.class).logOut();
        idleUntil(() -> false, 300);
        broker.stopServer();
        TokenCache.Companion.clearToken();
    }

    /**
     * Drains the main looper and sleeps 20 ms of real time, repeating until the condition holds or
     * the timeout passes. A timeout returns silently, so the caller's assertions decide the
     * outcome.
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
     * The login callback is ignored. Login counts as done once the session-sync status has arrived
     * and the broker has seen toc/42, and the sync must then have reported true.
     */
    private void login() {
        AccountAttach attach = new AccountAttach();
        attach.setUserAccount("42");
        Boolean[] synced = new Boolean[1];
        NIMClient.getService(MsgServiceObserve.class).attchSynchronizedSessionStatusObserve("test", done -> synced[0] = done);
        NIMClient.getService(AuthService.class).login("tok-42", attach, new RequestCallbackWrapper<Boolean>() {
            @Override
            public void onResult(int code, Boolean ok, Throwable exception) {
            }
        });
        idleUntil(() -> synced[0] != null && subscriptions.contains("toc/42"), 10000);
        assertEquals(Boolean.TRUE, synced[0]);
    }

    /** Merchant 7 calls the IM server directly; returns the reply's data. */
    private JsonObject asMerchant(String action, String body) throws Exception {
        // Posts the JSON body to the named customerApp action as merchant 7. Any reply code other
        // than "200" fails the test, with the whole reply as the message.
        Request request = new Request.Builder()
                .url(server.baseUrl() + "/platform-im/v5.3/pt/customerApp/action/" + action)
                .header("token", "tok-7")
                .post(RequestBody.create(MediaType.parse("application/json"), body))
                .build();
        // try-with-resources closes the response once its body has been read.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(reply.toString(), "200", reply.get("code").getAsString());
            return reply.getAsJsonObject("data");
        }
    }

    private long merchantWrites(String text) throws Exception {
        // Sends a text from merchant 7 to user 42 in the MerchantCustomer session and returns the
        // new message's kid from the reply data.
        return asMerchant("pushMessage", "{\"toAccount\":\"42\",\"sessionType\":\"MerchantCustomer\",\"fromType\":\"Merchant\","
                + "\"toType\":\"User\",\"channelCode\":\"APP\",\"payload\":{\"messageType\":\"TEXT\",\"body\":\"" + text + "\"}}")
                .get("kid").getAsLong();
    }

    @Test
    public void loginSyncsTheServersSessionsIntoTheRecentContacts() throws Exception {
        // The message is written before login, so only the login sync can bring it into the recent
        // contacts.
        long kid = merchantWrites("hi");

        login();

        List<IMChat> chats = NIMClient.getService(IMChatService.class).queryRecentContacts();
        assertEquals(1, chats.size());
        IMChat chat = chats.get(0);
        assertEquals("7-42", chat.getSessionId());
        // The synced chat counts one unread, points at the written message as its last one, and
        // previews its text.
        assertEquals(1, chat.getUnReadCount());
        assertEquals(Long.valueOf(kid), chat.getLastMessageKid());
        assertEquals("hi", chat.getImChatExt().getContent());
        // The sync must save the session's latestLogKid in the synchronized_service preferences,
        // under a key ending in the user id 42.
        long logKid = server.all("imSession").get(0).get("latestLogKid").getAsLong();
        assertEquals(logKid, SPUtils.getInstance("synchronized_service").getLong("CHAT_STATUS_LOG_KID42"));
    }

    @Test
    public void aMessagePushedByTheOtherSideArrivesUnreadAndItsRevokeChangesTheStoredMessage() throws Exception {
        login();
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        List<List<IMMessage>> received = new CopyOnWriteArrayList<>();
        List<RevokeMsgNotification> revokes = new CopyOnWriteArrayList<>();
        observe.attachReceiveMessageObserve(KEY, received::add);
        observe.attachRevokeMsgNotificationObserve(KEY, revokes::add);
        // Observers are keyed by KEY, and KEY is made the current session before the merchant
        // writes.
        NIMClient.getService(MsgService.class).setCurrentSessionId(KEY);

        long kid = merchantWrites("hi");
        idleUntil(() -> !received.isEmpty(), 10000);

        assertEquals(1, received.size());
        IMMessage message = received.get(0).get(0);
        // The pushed message arrives in one batch, marked incoming, and the stored chat counts it
        // unread.
        assertEquals(Long.valueOf(kid), message.getKid());
        assertEquals("hi", message.getContent());
        assertEquals(MsgDirectionEnum.In.getValue(), message.getDirect());
        assertEquals(1, DbManager.get().getChatDbSession().getIMChatBySessionId("7-42", "MerchantCustomer").getUnReadCount());

        // The undo names the message by kid.
        asMerchant("undoMessage", "{\"messageKid\":" + kid + "}");
        idleUntil(() -> !revokes.isEmpty(), 10000);

        assertEquals(1, revokes.size());
        // The stored message's state must now be revoke.
        assertEquals(MsgStateEnum.revoke, DbManager.get().getIMMessageDbSession().getIMMessageBykid(kid).geMsgStateEnum());
    }

    @Test
    public void aSentTextIsStoredByTheServerAndReachesTheReceiversTopic_historyComesFromTheServer() throws Exception {
        login();
        List<String> atMerchant = new CopyOnWriteArrayList<>();
        // Merchant 7 listens on toc/7 at QoS 1 with its own client, so the test can see what the
        // app's send publishes.
        MqttClient merchant = new MqttClient(brokerUri, "merchant-7", new MemoryPersistence());
        merchant.connect();
        merchant.subscribe("toc/7", 1, (topic, msg) -> atMerchant.add(new String(msg.getPayload(), StandardCharsets.UTF_8)));
        // An earlier merchant message; the history query below must return it.
        long earlier = merchantWrites("hi");
        MsgService msgService = NIMClient.getService(MsgService.class);
        IMMessage[] sent = new IMMessage[1];
        // The builder gets session 7-42, Merchant, MerchantCustomer and User. onFailed throws, so
        // a failed send fails the test.
        msgService.sendIMMessage(MessageBuilder.create("7-42", "Merchant", "MerchantCustomer", "User").createTextMessage("hello").build(),
                new RequestCallback<IMMessage>() {
                    @Override
                    public void onSuccess(IMMessage param) {
                        sent[0] = param;
                    }

                    @Override
                    public void onFailed(int code, Throwable exception) {
                        throw new AssertionError(exception);
                    }
                });
        // Both the send callback and the command at the merchant must arrive.
        idleUntil(() -> sent[0] != null && !atMerchant.isEmpty(), 10000);
        merchant.disconnect();
        merchant.close();

        assertNotNull(sent[0]);
        // The server's record for the sent kid holds the text, with 42 as sender and 7 as
        // receiver.
        JsonObject stored = server.get("imMessage", sent[0].getKid());
        assertEquals("hello", stored.getAsJsonObject("payload").get("body").getAsString());
        assertEquals("42", stored.get("fromAccount").getAsString());
        assertEquals("7", stored.get("toAccount").getAsString());
        JsonObject command = JsonParser.parseString(atMerchant.get(0)).getAsJsonObject();
        // The merchant receives command 30102, whose event carries the message's kid and a tip
        // whose summary is the text.
        assertEquals(30102, command.get("cmd").getAsInt());
        assertEquals((long) sent[0].getKid(), command.getAsJsonObject("event").get("messageKid").getAsLong());
        assertEquals("hello", command.getAsJsonObject("event").getAsJsonObject("tip").get("summary").getAsString());

        List<List<IMMessage>> history = new CopyOnWriteArrayList<>();
        // Queried from the sent message with a limit of 20, the history must hold exactly one
        // message: the earlier one.
        msgService.queryMessageListFromServer(sent[0], 20, new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> param) {
                history.add(param);
            }

            @Override
            public void onFailed(int code, Throwable exception) {
                throw new AssertionError(exception);
            }
        });
        idleUntil(() -> !history.isEmpty(), 10000);

        assertEquals(1, history.get(0).size());
        assertEquals(Long.valueOf(earlier), history.get(0).get(0).getKid());
        assertEquals("hi", history.get(0).get(0).getContent());
    }

    /** The chat with shop 7 as StoreDetailActivity opens it: its implicit action, resolved from the manifest. */
    private CustomerMessageActivity openShopChat() {
        // The implicit action is resolved through the package manager, so the check fails unless
        // the manifest maps it to CustomerMessageActivity. The Intent is then made explicit with
        // the resolved class and launched.
        Application app = RuntimeEnvironment.getApplication();
        Bundle userInfo = new Bundle();
        userInfo.putString("userName", "Shop");
        userInfo.putString("userImg", "");
        // The userInfo bundle carries the shop's name, Shop, and an empty image; the title should
        // show the name.
        Intent intent = new Intent("nutrition.page.platform.service").putExtra("sessionId", "7-42")
                .putExtra("sessionType", "MerchantCustomer").putExtra("toType", "Merchant").putExtra("userInfo", userInfo);
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(CustomerMessageActivity.class.getName(), target.activityInfo.name);
        return Robolectric.buildActivity(CustomerMessageActivity.class, intent.setClassName(app, target.activityInfo.name)).setup().get();
    }

    @Test
    public void theChatScreenOpenedByItsActionShowsTheShop_sendsTextToTheServer_andReturnsOnBack() throws Exception {
        login();
        CustomerMessageActivity chat = openShopChat();
        // Idles 300 ms so the screen's startup work runs before the checks.
        idleUntil(() -> false, 300);

        assertEquals("Shop", ((TextView) chat.findViewById(R.id.base_chat_message_tv_title)).getText().toString());
        // For this shop chat the enter button must be visible.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.base_chat_message_tv_enter).getVisibility());

        ((EditText) chat.findViewById(R.id.editTextMessage)).setText("hello shop");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        // The send is confirmed by the server's stored record rather than by the screen.
        idleUntil(() -> !server.all("imMessage").isEmpty(), 10000);

        JsonObject stored = server.all("imMessage").get(0);
        assertEquals("hello shop", stored.getAsJsonObject("payload").get("body").getAsString());
        assertEquals("7", stored.get("toAccount").getAsString());
        assertEquals("MerchantCustomer", stored.get("sessionType").getAsString());

        // Back must finish the screen with RESULT_OK and fromNative set to true in the result
        // Intent.
        chat.findViewById(R.id.base_chat_message_iv_back).performClick();
        assertTrue(chat.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chat).getResultCode());
        assertTrue(shadowOf(chat).getResultIntent().getBooleanExtra("fromNative", false));
    }

    @Test
    public void aVideoInTheChatOpensThePlayerWhichPlaysIt() throws Exception {
        login();
        // The video's URL points at the test backend.
        String url = server.baseUrl() + "/oss/clip.mp4";
        JsonObject attach = new JsonObject();
        attach.addProperty("url", url);
        attach.addProperty("dur", 60);
        attach.addProperty("w", 320);
        attach.addProperty("h", 240);
        // JsonPrimitive's toString quotes and escapes the attach JSON, so attach is sent as a
        // string holding JSON.
        asMerchant("pushMessage", "{\"toAccount\":\"42\",\"sessionType\":\"MerchantCustomer\",\"fromType\":\"Merchant\",\"toType\":\"User\","
                + "\"channelCode\":\"APP\",\"payload\":{\"messageType\":\"VIDEO\",\"attach\":" + new JsonPrimitive(attach.toString()) + "}}");
        CustomerMessageActivity chat = openShopChat();
        RecyclerView list = chat.findViewById(R.id.messageListView);
        View[] content = new View[1];
        // Waits until a bound row has a message_item_content view and keeps the first one found.
        idleUntil(() -> {
            for (int i = 0; i < list.getChildCount() && content[0] == null; i++) {
                content[0] = list.getChildAt(i).findViewById(R.id.message_item_content);
            }
            return content[0] != null;
        }, 10000);

        content[0].performClick();
        Intent started = shadowOf(chat).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        // The player Intent carries the video's URL unchanged.
        assertEquals(url, started.getStringExtra("url"));

        Application app = RuntimeEnvironment.getApplication();
        // Registers the URL with Robolectric's media player as a 60 000 ms clip with a preparation
        // delay of 10, so a player given that source can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(url)), new ShadowMediaPlayer.MediaInfo(60_000, 10));
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, started).setup().get();
        NormalVideoPlayer view = player.findViewById(R.id.video_player);
        // The player view must reach the playing state within 5 s.
        idleUntil(() -> view.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING, 5000);
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, view.getCurrentState());
    }

    @Test
    public void theP2PServiceListShowsTheUsersServiceOrderChatsOnly() throws Exception {
        // A ServiceOrder session 9-42; its ext is a JSON string naming the product, escaped once
        // for the Java string and once for the outer JSON.
        server.put("imSession", JsonParser.parseString("{\"sessionId\":\"9-42\",\"sessionType\":\"ServiceOrder\","
                + "\"userId\":\"42\",\"adminUserId\":\"9\",\"state\":1,\"ext\":\"{\\\"productName\\\":\\\"减脂营\\\"}\"}").getAsJsonObject());
        login();
        P2PServiceListActivity list = Robolectric.buildActivity(P2PServiceListActivity.class).setup().get();
        // The loop keeps the last P2PServiceListFragment among the activity's fragments.
        P2PServiceListFragment inService = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof P2PServiceListFragment) {
                inService = (P2PServiceListFragment) f;
            }
        }
        ServeListAdapter adapter = (ServeListAdapter) ((RecyclerView) inService.requireView().findViewById(R.id.recycle_view)).getAdapter();
        idleUntil(() -> !adapter.getData().isEmpty(), 10000);

        // the user's MerchantCustomer chat 7-42 is synced too, but only the service order is listed
        assertEquals(1, adapter.getData().size());
        // Only the ServiceOrder session 9-42 is listed, though 7-42 is synced too.
        assertEquals("9-42", adapter.getData().get(0).getSessionId());

        // a row opens the nutritionist's chat, whose title names the service (the session's ext)
        RecyclerView rows = inService.requireView().findViewById(R.id.recycle_view);
        // The rows are measured and laid out by hand at 1080 by 1920, so a row view exists to
        // click.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        Application app = RuntimeEnvironment.getApplication();
        // The started Intent is resolved through the manifest and made explicit before launching.
        ResolveInfo target = app.getPackageManager().resolveActivity(started, 0);
        CustomerMessageActivity chat = Robolectric.buildActivity(CustomerMessageActivity.class,
                started.setClassName(app, target.activityInfo.name)).setup().get();
        TextView title = chat.findViewById(R.id.base_chat_message_tv_title);
        // The title is filled in later, so it is polled for the product name from the session's
        // ext.
        idleUntil(() -> title.getText().toString().contains("减脂营"), 10000);
        assertTrue(title.getText().toString(), title.getText().toString().contains("减脂营"));
    }

    @Test
    public void openingAChatShowsAllItsUnreadMessagesAndMarksThemRead() throws Exception {
        // nutritionist 7's service chat, written to while the app was closed, opened from the service list
        server.put("imSession", JsonParser.parseString("{sessionId:'7-42',sessionType:'ServiceOrder',userId:'42',adminUserId:'7',state:1}")
                .getAsJsonObject());
        long newest = 0;
        List<Long> kids = new ArrayList<>();
        // Three texts are pushed before login. newest ends as the third kid, and kids keeps all
        // three in push order.
        for (String text : new String[] {"one", "two", "three"}) {
            newest = asMerchant("pushMessage", "{\"toAccount\":\"42\",\"sessionType\":\"ServiceOrder\",\"fromType\":\"Nutritionist\","
                    + "\"toType\":\"User\",\"channelCode\":\"APP\",\"payload\":{\"messageType\":\"TEXT\",\"body\":\"" + text + "\"}}").get("kid").getAsLong();
            kids.add(newest);
        }
        login();
        List<String> atNutritionist = new CopyOnWriteArrayList<>();
        MqttClient nutritionist = new MqttClient(brokerUri, "nutritionist-7", new MemoryPersistence());
        nutritionist.connect();
        nutritionist.subscribe("toc/7", 1, (topic, msg) -> atNutritionist.add(new String(msg.getPayload(), StandardCharsets.UTF_8)));
        IMChat synced = DbManager.get().getChatDbSession().getIMChatBySessionId("7-42", "ServiceOrder");
        // Login's sync must count all three messages unread in the stored chat.
        assertEquals(3, synced.getUnReadCount());

        P2PServiceListActivity services = Robolectric.buildActivity(P2PServiceListActivity.class).setup().get();
        // The activity's first fragment is taken as the list.
        RecyclerView rows = services.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.recycle_view);
        idleUntil(() -> rows.getAdapter().getItemCount() > 0, 10000);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();
        Intent started = shadowOf(services).getNextStartedActivity();
        Application app = RuntimeEnvironment.getApplication();
        CustomerMessageActivity chat = Robolectric.buildActivity(CustomerMessageActivity.class,
                started.setClassName(app, app.getPackageManager().resolveActivity(started, 0).activityInfo.name)).setup().get();
        RecyclerView list = chat.findViewById(R.id.messageListView);
        // The adapter's data list is read once and checked after the unread count has dropped to
        // zero.
        List<IMMessage> shown = ((ChatMsgAdapter<IMMessage>) list.getAdapter()).getData();
        idleUntil(() -> DbManager.get().getChatDbSession().getIMChatBySessionId("7-42", "ServiceOrder").getUnReadCount() == 0, 10000);

        // each message once: the session's last message, stored by the sync, is not stored again by the chat's session query
        assertEquals(List.of("one", "two", "three"), shown.stream().map(IMMessage::getContent).collect(Collectors.toList()));
        // The newest message must be stored exactly once.
        assertEquals(1, DbManager.get().getIMMessageDbSession().getIMMessageCountBykid(newest));
        assertEquals(0, DbManager.get().getChatDbSession().getIMChatBySessionId("7-42", "ServiceOrder").getUnReadCount());

        // the read receipts reach the server: the nutritionist is told (30105 with the kids) and a full sync counts none unread
        List<Long> noticed = new CopyOnWriteArrayList<>();
        // Every notice on toc/7 must be command 30105. Kids are gathered from all notices, however
        // many they are split over, until there are at least as many as were pushed.
        idleUntil(() -> {
            while (!atNutritionist.isEmpty()) {
                JsonObject notice = JsonParser.parseString(atNutritionist.remove(0)).getAsJsonObject();
                assertEquals(30105, notice.get("cmd").getAsInt());
                notice.getAsJsonObject("event").getAsJsonArray("messageKids").forEach(kid -> noticed.add(kid.getAsLong()));
            }
            return noticed.size() >= kids.size();
        }, 10000);
        nutritionist.disconnect();
        nutritionist.close();
        // The gathered kids are sorted and compared with the pushed kids.
        assertEquals(kids, noticed.stream().sorted().collect(Collectors.toList()));
        // A full sessionAllLoad as user 42 must report zero unacknowledged messages for every
        // session.
        Request sync = new Request.Builder().url(server.baseUrl() + "/platform-im/v5.3/pt/customerApp/action/sessionAllLoad").header("token", "tok-42").build();
        try (okhttp3.Response response = new OkHttpClient().newCall(sync).execute()) {
            for (JsonElement status : JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonArray("sessionArray")) {
                assertEquals(status.toString(), 0, status.getAsJsonObject().get("unAckCount").getAsInt());
            }
        }
    }

    @Test
    public void confirmingTheServiceDoneInItsChatClosesTheChat_whichLeavesTheServiceList() throws Exception {
        // nutritionist 7's service 12 for user 42, and its chat (the session's ext names the service)
        server.put("healthBiuniqueService", JsonParser.parseString("{kid:12,userId:42,nutritistId:7,serviceStatus:0}").getAsJsonObject());
        server.put("imSession", JsonParser.parseString("{sessionId:'7-42',sessionType:'ServiceOrder',userId:'42',adminUserId:'7',"
                + "state:1,ext:'{\"productName\":\"控糖\",\"kid\":12}'}").getAsJsonObject());
        login();
        // A CUSTOM card of type 26 whose data names service 12.
        asMerchant("pushMessage", "{\"toAccount\":\"42\",\"sessionType\":\"ServiceOrder\",\"fromType\":\"Nutritionist\",\"toType\":\"User\","
                + "\"channelCode\":\"APP\",\"payload\":{\"messageType\":\"CUSTOM\",\"attach\":\"{\\\"type\\\":26,\\\"data\\\":{\\\"kid\\\":12}}\"}}");
        P2PServiceListActivity list = Robolectric.buildActivity(P2PServiceListActivity.class).setup().get();
        ServeListAdapter adapter = (ServeListAdapter) ((RecyclerView) list.getSupportFragmentManager().getFragments().get(0)
                .requireView().findViewById(R.id.recycle_view)).getAdapter();
        // the card's notice has reached the list: its chat shows it unread
        idleUntil(() -> !adapter.getData().isEmpty() && adapter.getData().get(0).getUnReadCount() == 1, 10000);
        assertEquals("7-42", adapter.getData().get(0).getSessionId());

        // the chat as the service list opens it; once its card is read, the card asks whether the service is done
        Application app = RuntimeEnvironment.getApplication();
        CustomerMessageActivity chat = Robolectric.buildActivity(CustomerMessageActivity.class, new Intent(app, CustomerMessageActivity.class)
                .putExtra("sessionId", "7-42").putExtra("sessionType", "ServiceOrder").putExtra("sessionName", "李").putExtra("toType", "Nutritionist"))
                .setup().get();
        RecyclerView messages = chat.findViewById(R.id.messageListView);
        // the card is the last row: the row above it shows while older messages are fetched
        idleUntil(() -> messages.getChildCount() > 0 && adapter.getData().get(0).getUnReadCount() == 0
                && messages.getChildAt(messages.getChildCount() - 1).findViewById(R.id.message_item_content) != null, 10000);
        // Clicking the card opens a dialog; confirm_inspect is its confirm button.
        messages.getChildAt(messages.getChildCount() - 1).findViewById(R.id.message_item_content).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_inspect).performClick();

        // After confirming, the chat must leave the service list, and the server's record for
        // service 12 must move to status 1.
        idleUntil(() -> adapter.getData().isEmpty(), 10000);
        assertTrue(adapter.getData().isEmpty());
        assertEquals(1, server.get("healthBiuniqueService", 12).get("serviceStatus").getAsInt());
    }

    /** Logs in again after a shop chat: the user cache is loaded from the user's database at login. */
    private List<IMUser> usersStoredByAnEarlierChat() throws Exception {
        // Logs in, opens the shop chat and finishes it, logs out, idles, then logs in again.
        // loadAll is called only after the second login.
        login();
        openShopChat().finish();
        NIMClient.getService(AuthService.class).logOut();
        idleUntil(() -> false, 300);
        login();
        return NIMClient.getService(IMUserService.class).loadAll();
    }

    @Test
    public void theContactsListTheUsersStoredByEarlierChats() throws Exception {
        List<IMUser> users = usersStoredByAnEarlierChat();

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ContactsFragment.newInstance()).commitNow();
        RecyclerView list = host.findViewById(R.id.recycle_view);
        // Idles 300 ms so the fragment can load and bind its users.
        idleUntil(() -> false, 300);

        // The shop named in openShopChat's userInfo must be among the stored users, and the list
        // must hold exactly one row per stored user.
        assertTrue(users.stream().anyMatch(u -> "Shop".equals(u.getUserName())));
        assertEquals(users.size(), list.getAdapter().getItemCount());
        List<String> shown = new ArrayList<>();
        // Only attached children are read, so "Shop" is looked for among the rows on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_user_name)).getText().toString());
        }
        assertTrue(shown.toString(), shown.contains("Shop"));
    }

    @Test
    public void theContactsListShowsEachUserOnceAfterItsViewIsRecreated() throws Exception {
        // Recreating the contacts view must not add the stored users to the list a second time.
        List<IMUser> users = usersStoredByAnEarlierChat();

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContactsFragment contacts = ContactsFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, contacts).commitNow();
        // detached and attached again, as a back stack or pager does: the same fragment gets a new view
        host.getSupportFragmentManager().beginTransaction().detach(contacts).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(contacts).commitNow();
        idleUntil(() -> false, 300);

        // The list is looked up in the fragment's new view; its count must equal the stored users,
        // not twice that.
        RecyclerView list = contacts.requireView().findViewById(R.id.recycle_view);
        assertEquals(users.size(), list.getAdapter().getItemCount());
    }

    @Test
    public void aChatWithAShopWhoseIdContainsTheUsersId_sendsToThatShopAndItsButtonOpensIt() throws Exception {
        // user 42 with shop 142: the smaller id comes first, so the session is "42-142"
        server.put("imSession", JsonParser.parseString("{\"sessionId\":\"42-142\",\"sessionType\":\"MerchantCustomer\","
                + "\"userId\":\"42\",\"adminUserId\":\"142\",\"state\":1}").getAsJsonObject());
        login();
        Application app = RuntimeEnvironment.getApplication();
        Bundle userInfo = new Bundle();
        userInfo.putString("userName", "Shop 142");
        userInfo.putString("userImg", "");
        // Opened directly with session 42-142, toType Merchant and a userInfo naming Shop 142.
        CustomerMessageActivity chat = Robolectric.buildActivity(CustomerMessageActivity.class, new Intent(app, CustomerMessageActivity.class)
                .putExtra("sessionId", "42-142").putExtra("sessionType", "MerchantCustomer").putExtra("toType", "Merchant")
                .putExtra("userInfo", userInfo)).setup().get();
        idleUntil(() -> false, 300);

        ((EditText) chat.findViewById(R.id.editTextMessage)).setText("hello 142");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        idleUntil(() -> !server.all("imMessage").isEmpty(), 10000);
        assertEquals(1, server.all("imMessage").size());
        // The single stored message goes to 142, not to 42, even though 142 contains 42.
        assertEquals("142", server.all("imMessage").get(0).get("toAccount").getAsString());

        chat.findViewById(R.id.base_chat_message_tv_enter).performClick();
        Intent started = shadowOf(chat).getNextStartedActivity();
        // The enter button starts a screen whose categoryId extra is the shop's id, 142, as a
        // long.
        assertEquals(142L, started.getLongExtra("categoryId", 0));
    }
}
