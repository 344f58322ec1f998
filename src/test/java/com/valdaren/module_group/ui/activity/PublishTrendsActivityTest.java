package com.valdaren.module_group.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.valdaren.module_group.R;
import com.valdaren.module_group.net.GroupApiService;
import com.valdaren.module_group.presenter.PublishTrendsPresenter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasActivityInjector;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = PublishTrendsActivityTest.InjectingApp.class)
public class PublishTrendsActivityTest {
    static final AtomicInteger apiCalls = new AtomicInteger();

    /** Injects the activity as the app's component does, over an API that counts its calls. */
    public static class InjectingApp extends Application implements HasActivityInjector {
        @Override
        public void onCreate() {
            super.onCreate();
            com.blankj.utilcode.util.Utils.init(this);
        }

        @Override
        public AndroidInjector<Activity> activityInjector() {
            return activity -> {
                PublishTrendsActivity a = (PublishTrendsActivity) activity;
                GroupApiService api = (GroupApiService) Proxy.newProxyInstance(getClassLoader(),
                        new Class<?>[]{GroupApiService.class}, (proxy, method, args) -> {
                            apiCalls.incrementAndGet();
                            throw new UnsupportedOperationException(method.getName());
                        });
                a.mPresenter = new PublishTrendsPresenter(api);
                a.mFragmentInjector = DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
            };
        }
    }

    /** Publishing with no text, image or report is refused with a toast and sends nothing. */
    @Test
    public void publishWithEmptyTextIsRefused() {
        PublishTrendsActivity activity = Robolectric.buildActivity(PublishTrendsActivity.class).setup().get();
        apiCalls.set(0);
        activity.findViewById(R.id.publish_trends_tv_publish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // ToastUtils shows its text in the toast's own message view.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("请输入内容", message.getText().toString());
        assertEquals(0, apiCalls.get());
        assertFalse(activity.isFinishing());
    }
}
