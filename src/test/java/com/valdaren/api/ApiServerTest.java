/*
 * Sends calls from the generated API service objects through the real HTTP client to the
 * in-process BackendServer, which the tests seed and then inspect. setUp gives the server a
 * session for user 7 with token t-1 and refresh token r-1 and clears the client's cached token, so
 * each test uses login to choose the headers the client sends. Recorded requests are read back in
 * send order to check their paths and headers. Token failures come out as
 * TokenIllegalStateException with code "1000". One test also listens on the default EventBus for
 * the token-lost event that follows ErrorConsumer.
 */
package com.valdaren.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.melmedor.TestApplication;
import com.valdaren.api.entity.Advisory;
import com.valdaren.api.entity.AdvisoryDetailVO;
import com.valdaren.api.entity.PageList;
import com.valdaren.api.provider.ProvideCmsApiServer;
import com.valdaren.api.provider.ProvidePlatformSupportApiServer;
import com.valdaren.api.provider.ProvideSearchApiServer;
import com.valdaren.network.http.EventBusTokenLose;
import com.valdaren.network.http.HttpClient;
import com.valdaren.network.http.model.BaseModel;
import com.valdaren.network.http.model.RefreshTokenVo;
import com.valdaren.network.http.token.HttpHeader;
import com.valdaren.network.http.token.TokenCache;
import com.valdaren.network.http.token.TokenIllegalStateException;
import com.valdaren.network.http.transform.ErrorConsumer;
import com.valdaren.network.http.transform.Transform;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class ApiServerTest {
    private BackendServer server;
    /**
     * Counts token-lost events. Only the token-refusal test registers for them, so the count stays
     * 0 everywhere else.
     */
    private int tokenLost;

    @Before
    public void setUp() {
        server = TestApplication.server();
        JsonObject session = new JsonObject();
        session.addProperty("userId", 7);
        session.addProperty("token", "t-1");
        session.addProperty("refreshToken", "r-1");
        server.put("session", session);
        TokenCache.Companion.clearToken();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onTokenLose(EventBusTokenLose event) {
        tokenLost++;
    }

    /**
     * Stores the pair in TokenCache as the client's current token, always with user id "7" to
     * match the server's session user.
     */
    private static void login(String token, String refreshToken) {
        HttpHeader header = new HttpHeader(token, refreshToken);
        header.setUserId("7");
        TokenCache.Companion.refreshToken(header);
    }

    @Test
    public void serviceReachesServerWithVersionAndTokenAndGetsItsRecords() throws Exception {
        login("t-1", "r-1");
        Advisory advisory = new Advisory();
        advisory.setTitle("Oats");
        advisory.setCircleId(5L);
        // create returns the new record's id. A second advisory in circle 6 is placed directly on
        // the server, so the page query for circleId 5 has to filter it out, which the count of 1
        // proves.
        Long kid = ProvideCmsApiServer.INSTANCE.provideAdvisoryServer().create(advisory).blockingFirst().getData();
        Advisory other = new Advisory();
        other.setTitle("Rice");
        other.setCircleId(6L);
        server.put("advisory", other);

        Map<String, Object> params = new HashMap<>();
        params.put("circleId", 5);
        params.put("pageNo", 1);
        BaseModel<PageList<AdvisoryDetailVO>> page =
                ProvideSearchApiServer.INSTANCE.provideAdvisoryServer().page(params).blockingFirst();

        assertEquals("200", page.getCode());
        assertEquals(1L, (long) page.getData().getCount());
        AdvisoryDetailVO found = page.getData().getEntities().get(0);
        assertEquals(kid, found.getKid());
        assertEquals("Oats", found.getTitle());
        // The creator id 7 matches the userId header that login set.
        assertEquals(7L, (long) found.getCreateUserId());

        // takeRequest returns requests in the order they were sent, so the first one is the create
        // and the next is the search page.
        RecordedRequest create = server.takeRequest();
        assertEquals("/cms/v5.3/pt/advisory/action/create", create.getRequestUrl().encodedPath());
        assertEquals("t-1", create.getHeader("token"));
        assertEquals("r-1", create.getHeader("refreshToken"));
        assertEquals("7", create.getHeader("userId"));
        assertEquals("5.3.8", create.getHeader("appVersion"));
        assertTrue(server.takeRequest().getPath().startsWith("/search/v5.3/pb/advisory/action/page?"));
    }

    @Test
    public void tokenRefusedByServerEndsInTokenLose() {
        EventBus.getDefault().register(this);
        login("stale", "r-0");
        // ErrorConsumer runs only for its side effect on error. A success is mapped to null and an
        // error is turned into a value, so blockingFirst returns the throwable instead of throwing
        // it.
        Throwable error = ProvideCmsApiServer.INSTANCE.provideAdvisoryServer().create(new Advisory())
                .doOnError(new ErrorConsumer())
                .map(m -> (Throwable) null)
                .onErrorReturn(e -> e)
                .blockingFirst();

        assertTrue(error instanceof TokenIllegalStateException);
        assertEquals("1000", ((TokenIllegalStateException) error).getCode());
        // The event can arrive late, so the loop idles the main looper in 20 ms steps with 10 ms
        // real sleeps, for at most 100 rounds, and stops at the first event.
        for (int i = 0; i < 100 && tokenLost == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
        // Exactly one event is expected, and the server's empty advisory list shows that the
        // refused create stored nothing.
        assertEquals(1, tokenLost);
        assertTrue(server.all("advisory").isEmpty());
    }

    @Test
    public void renewedTokenIsTheOneTheServerAccepts() {
        login("t-1", "r-1");
        // renewToken is a blocking call that returns the new pair. Once that pair is cached,
        // create succeeds; logging back in with t-1/r-1 then fails because the renewal replaced
        // that pair on the server.
        BaseModel<RefreshTokenVo> renewed = HttpClient.INSTANCE.getClient().renewToken();
        TokenCache.Companion.refreshToken(renewed.getData());
        assertEquals("200", ProvideCmsApiServer.INSTANCE.provideAdvisoryServer().create(new Advisory()).blockingFirst().getCode());
        login("t-1", "r-1");
        try {
            ProvideCmsApiServer.INSTANCE.provideAdvisoryServer().create(new Advisory()).blockingFirst();
            throw new AssertionError("the replaced token must be refused");
        } catch (TokenIllegalStateException expected) {
            assertEquals("1000", expected.getCode());
        }

        // A refresh token the server doesn't know makes the renewal itself fail, with the same
        // code.
        login("x", "r-unknown");
        try {
            HttpClient.INSTANCE.getClient().renewToken();
            throw new AssertionError("renewal with an unknown refresh token must fail");
        } catch (TokenIllegalStateException expected) {
            assertEquals("1000", expected.getCode());
        }
    }

    /**
     * Plain short and float fields, used to check that Transform.gson fills these types from JSON
     * numbers.
     */
    static class Sizes {
        short count;
        float ratio;
    }

    @Test
    public void repliesFillShortAndFloatFields() {
        Sizes sizes = Transform.gson.fromJson("{\"count\":3,\"ratio\":1.5}", Sizes.class);
        assertEquals(3, sizes.count);
        assertEquals(1.5f, sizes.ratio, 0f);
    }

    @Test
    public void uploadAndImportSendTheirFile() throws Exception {
        login("t-1", "r-1");
        // The same form part, named "file", is sent by both calls. The replies are ignored because
        // only the recorded requests are checked.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "a.png", RequestBody.create(MediaType.parse("image/png"), "PNG-1"));
        ProvidePlatformSupportApiServer.INSTANCE.provideUploadsServer().uploadImage(part).subscribe(r -> { }, e -> { });
        RecordedRequest upload = server.takeRequest();
        assertEquals("/platform-support/v5.3/pt/uploads/action/upload-image", upload.getRequestUrl().encodedPath());
        assertTrue(upload.getBody().readUtf8().contains("filename=\"a.png\""));
        ProvidePlatformSupportApiServer.INSTANCE.provideExcelImportsServer().import_(part).subscribe(r -> { }, e -> { });
        assertTrue(server.takeRequest().getBody().readUtf8().contains("filename=\"a.png\""));
    }
}
