package com.valdaren.module_course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.melmedor.TestApplication;
import com.valdaren.discover.ui.activity.HomeWrapActivity;
import com.valdaren.module_core.model.NpHomeWrapEntity;
import com.valdaren.module_course.ui.activity.CollegeHomeActivity;
import com.valdaren.module_course.ui.activity.CourseScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/**
 * The college home's course page lists the server's categories (four, then "more"), a category opens the course
 * filter; the encyclopedia page opens the discover part's section page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CourseTestApplication.class)
public class CollegeHomeActivityTest {

    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 320, 2000);
    }

    @Test
    public void coursePageShowsCategories() throws Exception {
        BackendServer server = TestApplication.server();
        for (int i = 1; i <= 5; i++) {
            server.put("courseCategory", JsonParser.parseString("{kid:" + (20 + i) + ",categoryName:'类" + i + "'}").getAsJsonObject());
        }
        CollegeHomeActivity home = Robolectric.buildActivity(CollegeHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollegeHomeActivity.class)).setup().get();
        ViewPager pager = home.findViewById(R.id.college_home_vp);
        assertEquals("课程", pager.getAdapter().getPageTitle(0));

        RecyclerView page = home.findViewById(R.id.expert_course_rv);
        RecyclerView[] classify = new RecyclerView[1];
        assertTrue(CourseDetailActivityTest.await(() -> {
            layout(page);
            RecyclerView.ViewHolder row = page.findViewHolderForAdapterPosition(1);
            classify[0] = row == null ? null : row.itemView.findViewById(R.id.layout_expert_course_rv_classify);
            return classify[0] != null && classify[0].getAdapter().getItemCount() == 5;
        }));
        layout(classify[0]);
        TextView fourth = classify[0].findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.item_expert_home_classify_tv);
        assertEquals("类4", fourth.getText().toString());
        TextView more = classify[0].findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.item_expert_home_classify_tv);
        assertEquals("更多分类", more.getText().toString());

        classify[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CourseScreenActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(21L, started.getLongExtra("kid", 0));

        pager.setCurrentItem(1);
        RecyclerView encyclopedia = home.findViewById(R.id.encyclopedia_rv);
        layout(encyclopedia);
        encyclopedia.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent section = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeWrapActivity.class.getName(), section.getComponent().getClassName());
        assertEquals(65538, ((NpHomeWrapEntity) section.getSerializableExtra("common_wrap_key")).getFragmentTag());
    }
}
