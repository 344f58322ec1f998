package com.valdaren.module_course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.melmedor.TestApplication;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.valdaren.module_core.common.exception.BaseException;
import com.valdaren.module_course.model.CourseInfo;
import com.valdaren.module_course.model.CoursePayBody;
import com.valdaren.module_course.model.CoursePayInfo;
import com.valdaren.module_course.model.PayBody;
import com.valdaren.module_course.net.CourseApiService;
import com.valdaren.module_course.presenter.CoursePlayerPresenter;
import com.valdaren.module_course.ui.views.ICoursePlayerView;
import com.valdaren.network.http.retrofit.RetrofitManage;
import com.valdaren.network.http.token.HttpHeader;
import com.valdaren.network.http.token.TokenCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;
import backend.CourseRoutes;
import io.reactivex.Observable;

/** Course detail loading and the purchase path (order, then payment) as the screens' presenter runs them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class CoursePlayerPresenterTest {
    private BackendServer server;
    private CoursePlayerPresenter presenter;
    private final Map<Integer, Object> responses = new LinkedHashMap<>();

    @Before
    public void setUp() {
        server = CourseRoutes.install(TestApplication.server());
        JsonObject session = new JsonObject();
        session.addProperty("userId", 7);
        session.addProperty("token", "t-7");
        session.addProperty("refreshToken", "r-7");
        server.put("session", session);
        HttpHeader header = new HttpHeader("t-7", "r-7");
        header.setUserId("7");
        TokenCache.Companion.refreshToken(header);
        presenter = new CoursePlayerPresenter(RetrofitManage.getInstance().createService(CourseApiService.class));
        presenter.attachView(new ICoursePlayerView() {
            @Override public void showError(Throwable e) { responses.put(-1, e); }
            @Override public void showError(Throwable e, int loadType) { responses.put(-loadType, e); }
            @Override public void showCommonError(BaseException exception, int loadType) { responses.put(-loadType, exception); }
            @Override public <K> void showResponse(K k, int msg) { responses.put(msg, k); }
            @Override public void showEmpty(int type, String text) { }
            @Override public void showLoading() { }
            @Override public void dismissLoading() { }
            @Override public <T> LifecycleTransformer<T> bindToLife() { return RxLifecycle.bind(Observable.never()); }
        });
    }

    private Object await(int code) {
        for (int i = 0; i < 300 && !responses.containsKey(code) && !responses.containsKey(-code); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
        assertTrue("no answer for " + code + ": " + responses, responses.containsKey(code));
        return responses.get(code);
    }

    @Test
    public void courseDetailIsLoadedByKid() {
        JsonObject course = new JsonObject();
        course.addProperty("kid", 5);
        course.addProperty("theme", "T");
        course.addProperty("sectionCount", 3);
        server.put("course", course);

        presenter.getCourseInfo("5", -1);

        CourseInfo info = (CourseInfo) await(262);
        assertEquals("T", info.getTheme());
    }

    @Test
    public void orderIsCreatedButPaymentAnswersUnpaid() throws Exception {
        presenter.buyCourse(new CoursePayBody(1, 5L, 6, 8, 1200, 1200), 260);
        CoursePayInfo order = (CoursePayInfo) await(260);
        assertFalse(order.getPayNo().isEmpty());

        PayBody pay = new PayBody();
        pay.setPayNo(order.getPayNo());
        pay.setPayPassword("e10adc3949ba59abbe56e057f20f883e");
        presenter.payCourse(pay, 261);

        assertEquals(Boolean.FALSE, await(261));
        JsonObject attempt = server.all("payAttempt").get(0);
        assertEquals(order.getPayNo(), attempt.get("payNo").getAsString());
        JsonObject stored = server.all("courseOrder").get(0);
        assertEquals(5L, stored.get("courseKid").getAsLong());
        assertEquals(1200, stored.get("price").getAsInt());
    }
}
