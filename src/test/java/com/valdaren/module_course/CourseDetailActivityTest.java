/*
 * Tests that build CourseDetailActivity for a course seeded in the server and check its header and
 * price text, section gating, login handling and the product favourite. The section list is
 * reached through mListFragment.mCourseRv and laid out by hand, because the page's pager gives it
 * no room. A locked section shows a CommonDialog instead of starting a page, and a free one starts
 * AudioCourseActivity with its SectionInfo. Favourite taps are checked against the server's
 * behavior collection.
 */
package com.valdaren.module_course;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.melmedor.TestApplication;
import com.valdaren.module_core.common.EB;
import com.valdaren.module_course.model.SectionInfo;
import com.valdaren.module_course.ui.activity.AudioCourseActivity;
import com.valdaren.module_course.ui.activity.CourseDetailActivity;
import com.valdaren.module_ui.LoginChangeEvent;
import com.valdaren.module_ui.widget.common_dialog.CommonDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


import backend.BackendServer;
import backend.DiscoverRoutes;
import backend.ShopRoutes;

/**
 * Course detail: header and price from the server; the section list opens free sections and gates the rest; a logged-in
 * user sees whether the course's product is a favourite and toggles it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CourseTestApplication.class)
public class CourseDetailActivityTest {

    private static String text(CourseDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCourseAndGatesUnboughtSections() throws Exception {
        // Seeds course 5 with sectionCount 3 but only two listed sections: 11 is free and 12 is
        // not. A salePrice of 1200 is shown as 12 (1200 / 100) in the purchase text.
        TestApplication.server().put("course", JsonParser.parseString("{kid:5,theme:'T',sectionCount:3,buyFlag:false,"
                + "eshopFlag:0,courseType:2,productInfo:{salePrice:1200},entities:[{title:'',sections:["
                + "{kid:11,title:'01 开篇',freeFlag:1},{kid:12,title:'02 正文',freeFlag:0}]}]}").getAsJsonObject());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("kid", 5L);
        // shown before resuming, so the pages' lists exist when the course (asked for on resume) arrives
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent)
                .create().start().postCreate(null).visible().resume().get();

        assertTrue(await(() -> "T".equals(text(activity, R.id.course_detail_tv_title))));
        // The count in the header comes from sectionCount 3, not from the two sections in the
        // list.
        assertEquals("总共3讲", text(activity, R.id.course_detail_tv_lesson_num));
        assertEquals("购买12营养贝", text(activity, R.id.course_detail_bottom_tv_purchase));

        RecyclerView list = activity.mListFragment.mCourseRv;
        // the page's pager has no room in the test window: lay the list out on its own
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 800);
        // Position 1 is section 12, whose freeFlag is 0. It raises the purchase dialog and starts
        // no page.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertEquals("请购买收听完整课程",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(com.valdaren.module_ui.R.id.tv_info)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Position 0 is section 11, which is free, so it opens the audio page with that section's
        // SectionInfo.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioCourseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Long.valueOf(11), ((SectionInfo) started.getSerializableExtra("sectionInfo")).getKid());
    }
    @Test
    public void aLoggedInBuyerIsNotSentToPayAgainByALaterLogin() throws Exception {
        CourseTestApplication.login(7, "Li", null);
        TestApplication.server().put("course", JsonParser.parseString("{kid:5,theme:'T',buyFlag:false,eshopFlag:0,courseType:2,"
                + "productInfo:{salePrice:1200},entities:[{title:'',sections:[{kid:11,freeFlag:1},{kid:12,freeFlag:0}]}]}").getAsJsonObject());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("kid", 5L);
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent)
                .create().start().postCreate(null).visible().resume().get();
        // Waits for the section adapter, which is only set once the course reply arrives.
        assertTrue(await(() -> activity.mListFragment.mCourseRv.getAdapter() != null));
        RecyclerView list = activity.mListFragment.mCourseRv;
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 800);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Confirming the dialog of a locked section while logged in starts a page straight away.
        ShadowDialog.getLatestDialog().findViewById(com.valdaren.module_ui.R.id.confirm_inspect).performClick();
        // the pay page opens at once
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        // a later login (from elsewhere), then a list reload to wait on
        EventBus.getDefault().post(new LoginChangeEvent("com.melmedor.login.change", 1001, null));
        // The old adapter is kept so the reload can be detected by identity when a new adapter
        // replaces it.
        RecyclerView.Adapter<?> before = list.getAdapter();
        // The test sends this pair through EB and waits for the list's adapter to change. By then
        // any page the earlier login event would start has been started, so the null check after
        // it is meaningful.
        EB.INSTANCE.send(20485, 20486);
        assertTrue(await(() -> list.getAdapter() != before));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aCourseWithoutASalePriceStillShowsItsSections() throws Exception {
        // productInfo has no salePrice. The title and the single section must still appear.
        TestApplication.server().put("course", JsonParser.parseString("{kid:7,theme:'P',sectionCount:1,buyFlag:false,"
                + "eshopFlag:0,courseType:2,productInfo:{},entities:[{title:'',sections:[{kid:21,title:'01 开篇',freeFlag:1}]}]}").getAsJsonObject());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("kid", 7L);
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent)
                .create().start().postCreate(null).visible().resume().get();

        assertTrue(await(() -> activity.mListFragment.mCourseRv.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) activity.mListFragment.mCourseRv.getAdapter()).getData().size() == 1));
        assertEquals("P", text(activity, R.id.course_detail_tv_title));
    }

    @Test
    public void loggedInUserSeesAndTogglesTheProductFavourite() throws Exception {
        BackendServer server = ShopRoutes.install(DiscoverRoutes.install(TestApplication.server()));
        CourseTestApplication.login(7, "Li", null);
        // The course is tied to product 60, and the seeded behavior marks that product as a
        // favourite of user 7, so the button first reads 已收藏.
        server.put("course", JsonParser.parseString("{kid:6,theme:'F',productKid:60,courseType:2,entities:[]}").getAsJsonObject());
        server.put("behavior", JsonParser.parseString("{actionType:'favorite',targetKid:'60',targetType:'product',createUserId:7}").getAsJsonObject());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("kid", 6L);
        // Here setup() takes the activity straight to resumed and visible.
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        TextView favourite = activity.findViewById(R.id.course_detail_bottom_tv_collect);
        assertTrue(await(() -> "已收藏".equals(favourite.getText().toString())));

        // Tapping removes the favourite: the text becomes 收藏商品 and the behavior record is deleted.
        favourite.performClick();
        assertTrue(await(() -> "收藏商品".equals(favourite.getText().toString())));
        assertTrue(server.all("behavior").isEmpty());
        // taps closer than 700 ms count once
        Thread.sleep(700);
        // This tap adds the favourite back, selecting the button and storing a record for product
        // 60.
        favourite.performClick();
        assertTrue(await(() -> favourite.isSelected()));
        assertEquals("60", server.all("behavior").get(0).get("targetKid").getAsString());
    }
}
