/*
 * Drives the slide captcha flow end to end against a MockWebServer stub that plays three services:
 * a render endpoint that describes the puzzle, a check endpoint that returns a token, and an
 * orders endpoint under the gateway. The orders endpoint answers code 106 until the request
 * carries an x-slide-token header. Each flow test runs its request through InterceptorDelegate on
 * a background thread. Meanwhile the test thread idles the main Robolectric looper in a polling
 * loop, so that the dialog work posted there can run while the request is blocked. Two volatile
 * flags switch the render stub into failure modes. The last two tests check the slider widget and
 * trail recording on their own.
 */
package com.valdaren.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.melmedor.InterceptorDelegate;
import com.valdaren.verify.ui.SlideCaptchaDialog;
import com.valdaren.verify.utils.VelocityUtil;
import com.valdaren.verify.widgets.CusSeekBar;
import com.valdaren.verify.widgets.SlideCaptchaView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import ydk.core.Ydk;

/**
 * A reply with code 106 through the app's interceptor shows the slide captcha; once
 * solved, the request is sent again with the captcha's token headers.
 */
@RunWith(RobolectricTestRunner.class)
public class SlideCaptchaTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, started in
     * setUp and shut down in tearDown, and takeRequest only ever sees that test's requests.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * The test thread sets this and the dispatcher reads it on the server's thread, hence
     * volatile. When it is set, every /render call gets code 500.
     */
    private volatile boolean renderFails;
    /**
     * This flag is checked only after renderFails, so with both set the 500 reply wins. When it is
     * set, /render answers code 200 with no data field at all.
     */
    private volatile boolean renderEmpty;

    @Before
    public void setUp() throws Exception {
        // Replies are chosen by path prefix in a fixed order: the two render failure modes first,
        // then the normal render, check and orders replies, and a 404 for anything else.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/render") && renderFails) {
                    return json("{\"code\":500,\"msg\":\"busy\"}");
                }
                if (path.startsWith("/render") && renderEmpty) {
                    return json("{\"code\":200,\"msg\":\"\"}");
                }
                if (path.startsWith("/render")) {
                    // The normal puzzle has attachment id a1, a 40 by 40 cut-out, and initial and
                    // cut positions of x 0.0, y 0.3. Its orgUrl is left empty, and the test later
                    // gives the dialog its image directly.
                    return json("{\"code\":200,\"data\":{\"attachId\":\"a1\",\"orgUrl\":\"\","
                            + "\"absCutAt\":{\"w\":40,\"h\":40},\"relativeInitAt\":{\"x\":0.0,\"y\":0.3},"
                            + "\"relativeCutAt\":{\"x\":0.0,\"y\":0.3}}}");
                }
                if (path.startsWith("/check")) {
                    // Any check request succeeds and yields the token t0k, which the retried order
                    // must carry.
                    return json("{\"code\":200,\"data\":\"t0k\"}");
                }
                if (path.startsWith("/gateway/api/orders")) {
                    // Without the x-slide-token header the order gets code 106, as a string here
                    // unlike the numeric codes of the captcha stubs. With any value of that header
                    // the order succeeds with data placed.
                    return request.getHeader("x-slide-token") == null
                            ? json("{\"code\":\"106\",\"msg\":\"slide first\"}")
                            : json("{\"code\":\"200\",\"data\":\"placed\",\"msg\":\"\"}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Every stub reply gets a JSON content type. The HTTP status stays at the MockResponse default
     * of 200, so success or failure is carried only by the body's code field.
     */
    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    @Test
    public void code106ShowsTheCaptchaAndTheSolvedCaptchaRetriesWithItsToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final String base = server.url("/gateway").toString();
        // This points the gateway base URL at the mock server, so orders go to the stub. The
        // render and check URLs are handed to the captcha helper separately on the next lines.
        Ydk.setup(app, "{\"apiVersion\":\"v5.3\",\"httpBaseUrl\":\"" + base + "\"}");
        SlideCaptchaHelper helper = SlideCaptchaHelper.Companion.getHelper();
        helper.init(app, server.url("/render").toString(), server.url("/check").toString());
        // The test looks for the dialog by tag in this activity's fragment manager, so the
        // activity is set up before the request starts.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        final InterceptorDelegate delegate = new InterceptorDelegate();
        // Only the delegate's intercept method is installed, so every request from this client
        // passes through it.
        final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(delegate::intercept).build();
        // execute stays blocked while the captcha is pending, so it runs on its own thread; the
        // test thread has to stay free to idle the main looper in the meantime.
        FutureTask<String> call = new FutureTask<>(new Callable<String>() {
            @Override
            public String call() throws Exception {
                try (Response response = client.newCall(new Request.Builder().url(base + "/api/orders").build()).execute()) {
                    return response.body().string();
                }
            }
        });
        new Thread(call).start();

        FragmentManager fm = activity.getSupportFragmentManager();
        // The loop polls for up to 10 s. Each round it idles the main looper so posted UI work,
        // such as showing the dialog, can run, then sleeps 20 ms to let the network thread
        // progress.
        long until = System.currentTimeMillis() + 10_000;
        while (fm.findFragmentByTag("SlideCaptchaDialog") == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("captcha dialog shown", fm.findFragmentByTag("SlideCaptchaDialog"));
        // The request must still be pending at this point, held while the captcha is open rather
        // than handed its 106 reply.
        assertTrue("the request waits for the captcha", !call.isDone());

        // The user drags the piece onto the hole and lets go; the check service accepts it.
        SlideCaptchaDialog dialog = (SlideCaptchaDialog) fm.findFragmentByTag("SlideCaptchaDialog");
        // Because the render stub's orgUrl is empty, the dialog is given a blank 300 by 150 bitmap
        // before the piece is matched.
        dialog.updateCaptchaImage(Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888));
        SlideCaptchaView piece = dialog.getView().findViewById(R.id.slide_captcha_view);
        piece.matchCaptcha();
        until = System.currentTimeMillis() + 10_000;
        while (!call.isDone() && System.currentTimeMillis() < until) {
            // idleFor advances the main looper's clock by 50 ms each round, so tasks posted with a
            // delay also run, not only those already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // The caller receives the body of the retried order, not the first 106 reply.
        assertTrue(call.get(5, TimeUnit.SECONDS).contains("placed"));
        // The dialog has been removed by the time the retried request completes.
        assertNull(fm.findFragmentByTag("SlideCaptchaDialog"));

        // takeRequest returns requests in arrival order, so these checks pin the whole sequence:
        // the blocked order, the render query, the check carrying attachment id a1, and then the
        // retried order.
        RecordedRequest first = server.takeRequest();
        assertEquals("/gateway/api/orders", first.getPath());
        assertEquals("/render", server.takeRequest().getPath());
        RecordedRequest check = server.takeRequest();
        assertEquals("/check", check.getPath());
        // clone reads a copy of the body buffer, leaving the recorded body itself unread.
        assertTrue(check.getBody().clone().readUtf8().contains("\"attachId\":\"a1\""));
        RecordedRequest retry = server.takeRequest();
        assertEquals("/gateway/api/orders", retry.getPath());
        // The retry carries the token from the check reply and the identity header phone.
        assertEquals("t0k", retry.getHeader("x-slide-token"));
        assertEquals("phone", retry.getHeader("x-slide-identity"));
    }

    /** The captcha service fails to answer: the waiting request gets its 106 reply back instead of hanging. */
    @Test
    public void aFailedCaptchaQueryReleasesTheWaitingRequest() throws Exception {
        // With the render stub failing, no puzzle can be built, so the request must finish within
        // the helper's 10 s window, and its body must be the gateway's 106 reply.
        renderFails = true;
        FutureTask<String> call = requestThroughTheCaptcha();
        // isDone is checked before get, so a request that is still blocked fails the assertion
        // instead of hanging the test inside get.
        assertTrue(call.isDone() && call.get().contains("106"));
    }

    /** The captcha service answers without data: the waiting request gets its 106 reply back instead of hanging. */
    @Test
    public void aCaptchaQueryWithoutDataReleasesTheWaitingRequest() throws Exception {
        // Here render answers 200 but with no data, so there is no puzzle to show.
        renderEmpty = true;
        FutureTask<String> call = requestThroughTheCaptcha();
        assertTrue(call.isDone() && call.get().contains("106"));
    }

    /** An API request through the app's interceptor, which the gateway answers 106; waits up to 10 s for it, idling the main looper. */
    private FutureTask<String> requestThroughTheCaptcha() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final String base = server.url("/gateway").toString();
        Ydk.setup(app, "{\"apiVersion\":\"v5.3\",\"httpBaseUrl\":\"" + base + "\"}");
        SlideCaptchaHelper.Companion.getHelper().init(app, server.url("/render").toString(), server.url("/check").toString());
        final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new InterceptorDelegate()::intercept).build();
        FutureTask<String> call = new FutureTask<>(() -> {
            try (Response response = client.newCall(new Request.Builder().url(base + "/api/orders").build()).execute()) {
                return response.body().string();
            }
        });
        new Thread(call).start();
        // The helper returns as soon as the call finishes or after 10 s, whichever comes first.
        // Callers check isDone themselves.
        long until = System.currentTimeMillis() + 10_000;
        while (!call.isDone() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return call;
    }

    @Test
    public void aPressOnTheSliderThumbBelowItsTopPaddingDragsIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CusSeekBar bar = new CusSeekBar(activity);
        // The bar has 20 px of top and bottom padding inside a 100 px height, so the thumb's
        // bounds sit offset from the bar's own top edge.
        bar.setPadding(0, 20, 0, 20);
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 400, 100);
        Rect thumb = bar.getThumb().getBounds();
        // Thumb bounds are in content coordinates, so the touch x adds the left padding and
        // subtracts the thumb offset to land on the thumb's centre.
        float x = thumb.exactCenterX() - bar.getThumbOffset() + bar.getPaddingLeft();
        // The touch point sits 2 px above the thumb's bottom once the 20 px top padding is added.
        // For example, a thumb bottom of 40 gives y = 40 + 20 - 2 = 58, well below the padding
        // band.
        float y = thumb.bottom + bar.getPaddingTop() - 2;
        long t = SystemClock.uptimeMillis();
        // The down event must be accepted at that point. The move then shifts it 150 px to the
        // right, and up ends the drag.
        assertTrue(bar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0)));
        bar.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + 150, y, 0));
        bar.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + 150, y, 0));
        // Any progress above zero shows that the 150 px drag moved the thumb.
        assertTrue(bar.getProgress() > 0);
    }

    @Test
    public void trailPointsAreRecordedUnderACommaLocale() {
        Locale locale = Locale.getDefault();
        // The German locale writes decimals with a comma, for example 0,3. A point recorded under
        // it must still read back exactly as 0.3 and 1.5.
        Locale.setDefault(Locale.GERMANY);
        try {
            VelocityUtil velocity = new VelocityUtil();
            // The recorded point's relative y equals the initial y set here (0.3), not the first
            // value passed to collectData. The speed is the second value.
            velocity.setMInitY(0.3f);
            velocity.collectData(0.25f, 1.5f);
            assertEquals(0.3f, velocity.getTrailPoints().get(0).getRelativeY(), 0f);
            assertEquals(1.5f, velocity.getTrailPoints().get(0).getSpeed(), 0f);
        } finally {
            Locale.setDefault(locale);
        }
    }
}
