/*
 * Hosts DiscoverFragment in a BaseInjectActivity and checks what it shows from the server. The hot
 * course appears with its progress text and the non-hot course does not. The test banner container
 * ends up with two children.
 */
package com.valdaren.discover;

import static com.melmedor.TestApplication.await;
import static com.valdaren.discover.CookingInfoActivityTest.shown;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonParser;
import com.melmedor.TestApplication;
import com.valdaren.discover.ui.fragment.DiscoverFragment;
import com.valdaren.module_core.base.activity.BaseInjectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The discover page: the server's hot courses, and its test banners after the fixed one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DiscoverTestApplication.class)
public class DiscoverFragmentTest {

    @Test
    public void showsTheHotCoursesAndTheTestBanners() throws Exception {
        // Only the course with hotFlag 1 may appear.
        TestApplication.server().put("course", JsonParser.parseString(
                "{\"theme\":\"控糖饮食课\",\"hotFlag\":1,\"completed\":2,\"sectionCount\":12,\"coursePrice\":9.9}").getAsJsonObject());
        TestApplication.server().put("course", JsonParser.parseString(
                "{\"theme\":\"冷门课\",\"hotFlag\":0}").getAsJsonObject());
        // A single test banner, so together with the fixed one the container should hold 2
        // children.
        TestApplication.server().put("banner", JsonParser.parseString(
                "{\"position\":11,\"imageSource\":\"t.png\",\"gotoSource\":\"QuestionnaireScreen\",\"sort\":\"1\"}").getAsJsonObject());

        BaseInjectActivity host = Robolectric.buildActivity(BaseInjectActivity.class).setup().get();
        DiscoverFragment discover = new DiscoverFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, discover).commitNow();

        View root = discover.requireView();
        // Each poll measures and lays out the root at a fixed 1080 by 5000, so views that bind
        // their contents during layout have done so before the texts are searched.
        assertTrue(await(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 5000);
            ViewGroup tests = root.findViewById(R.id.discover_fragment_test_root);
            return shown(root, "控糖饮食课") != null && tests != null && tests.getChildCount() == 2;
        }));
        assertTrue(shown(root, "已完结 共12讲") != null);
        assertNull(shown(root, "冷门课"));
    }
}
