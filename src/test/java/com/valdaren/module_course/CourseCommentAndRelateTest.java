/*
 * Tests that host CourseCommentFragment and CourseRelateFragment inside a CourseDetailActivity.
 * The tests feed them through updateKid or updatePage and check the adapter data, the footers, and
 * the records the server receives. Comments are seeded as server records and come back ten per
 * page; laying the list out lets it ask for the next page. Like, unlike and reply taps change the
 * adapter rows only once the server answers, so every check polls with await. Each test reads the
 * rows through the adapter's own data list, which keeps reflecting later loads.
 */
package com.valdaren.module_course;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmedor.TestApplication;
import com.valdaren.module_course.model.CourseInfo;
import com.valdaren.module_course.ui.activity.CourseDetailActivity;
import com.valdaren.module_course.ui.fragment.course.CourseCommentFragment;
import com.valdaren.module_course.ui.fragment.course.CourseRelateFragment;
import com.valdaren.module_ui.model.CommentEntity;
import com.valdaren.module_ui.widget.comment_dialog.CommentDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.BackendServer;
import backend.CommonRoutes;
import backend.DiscoverRoutes;
import backend.ShopRoutes;

/** A lesson's comments (pages, like, reply) and the related courses, hosted in the course detail screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CourseTestApplication.class)
public class CourseCommentAndRelateTest {

    /**
     * Builds the activity through resume and visible, then adds the fragment over
     * android.R.id.content. commitNow runs the transaction at once, so the fragment's view exists
     * when this returns.
     */
    private static <F extends Fragment> F host(F fragment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("kid", 5L);
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent)
                .create().start().postCreate(null).visible().resume().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * The 320 by 20000 size gives every row of these short lists a holder in one pass. This
     * returns the same list so a call can be chained.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 20000);
        return list;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void commentsLoadByPagesAndALikeAndReplyAreSent() throws Exception {
        BackendServer server = ShopRoutes.install(CommonRoutes.install(DiscoverRoutes.install(TestApplication.server())));
        CourseTestApplication.login(7, "Wu", null);
        long first = 0;
        // Seeds eleven comments, c0 to c10, on lesson 31. first keeps the kid the server assigned
        // to c0, which is only set when i is 0.
        for (int i = 0; i < 11; i++) {
            JsonObject c = JsonParser.parseString("{targetKid:'31',targetType:'lesson',createUserId:'8',creator:{userNickName:'Ann'},createDate:'2020-01-01 08:00:00',"
                    + "statisticResult:{likeCount:2}}").getAsJsonObject();
            c.addProperty("content", "c" + i);
            long kid = server.put("comment", c).get("kid").getAsLong();
            first = i == 0 ? kid : first;
        }
        CourseCommentFragment fragment = host(new CourseCommentFragment());
        fragment.updateKid(31L, "T");
        BaseQuickAdapter<CommentEntity, ?> adapter = (BaseQuickAdapter<CommentEntity, ?>) fragment.mCommentRv.getAdapter();
        List<CommentEntity> rows = adapter.getData();
        // Only the first page of 10 arrives at first; the eleventh comment waits for the next
        // page.
        assertTrue(await(() -> rows.size() == 10));
        assertEquals("c0", rows.get(0).getContent());
        // a full page of 10 lets the list ask for the next one
        laidOut(fragment.mCommentRv);
        assertTrue(await(() -> rows.size() == 11));
        assertEquals("c10", rows.get(10).getContent());

        RecyclerView list = laidOut(fragment.mCommentRv);
        // Liking the first row raises its count from the seeded 2 to 3. It stores one behavior
        // record aimed at c0's kid with targetType comment.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.valdaren.module_ui.R.id.comment_person_thumbs_up).performClick();
        assertTrue(await(() -> Long.valueOf(3).equals(rows.get(0).getStatisticResult().getLikeCount())));
        JsonObject like = server.all("behavior").get(0);
        assertEquals(String.valueOf(first), like.get("targetKid").getAsString());
        assertEquals("comment", like.get("targetType").getAsString());
        // a second tap on the liked comment takes the like back
        laidOut(list).findViewHolderForAdapterPosition(0).itemView
                .findViewById(com.valdaren.module_ui.R.id.comment_person_thumbs_up).performClick();
        // Unliking drops the count back to 2 and removes the behavior record rather than adding
        // another.
        assertTrue(await(() -> Long.valueOf(2).equals(rows.get(0).getStatisticResult().getLikeCount())));
        assertTrue(server.all("behavior").isEmpty());

        // The reply tap shows a CommentDialog tagged "comment" in the parent fragment manager.
        // Idling the main looper lets that dialog fragment attach before it is looked up.
        laidOut(list).findViewHolderForAdapterPosition(0).itemView.findViewById(com.valdaren.module_ui.R.id.comment_reply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommentDialog dialog = (CommentDialog) fragment.getParentFragmentManager().findFragmentByTag("comment");
        // The dialog's content view holds a bar whose child 0 is the text field and child 1 sends.
        LinearLayout bar = (LinearLayout) ((ViewGroup) dialog.getDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) bar.getChildAt(0)).setText("同意");
        bar.getChildAt(1).performClick();
        assertTrue(await(() -> rows.get(0).getSubs().size() == 1));
        JsonObject reply = null;
        // Scans every stored comment and keeps the last one whose content is 同意, which is the sent
        // reply.
        for (JsonObject c : server.all("comment")) {
            reply = "同意".equals(c.get("content").getAsString()) ? c : reply;
        }
        // The reply points at c0 through parentKid and keeps lesson 31 as its target.
        assertEquals(first, reply.get("parentKid").getAsLong());
        assertEquals("31", reply.get("targetKid").getAsString());
        // The new reply is drawn as the first child of the row's reply layout.
        LinearLayout replies = laidOut(list).findViewHolderForAdapterPosition(0).itemView
                .findViewById(com.valdaren.module_ui.R.id.comment_reply_layout);
        assertEquals("同意", text(replies.getChildAt(0), com.valdaren.module_ui.R.id.comment_child_content));
    }

    /**
     * Uses the same record template as the first test, with the lesson and content filled in per
     * call.
     */
    private static void putComment(BackendServer server, String lesson, String content) {
        JsonObject c = JsonParser.parseString("{targetType:'lesson',createUserId:'8',creator:{userNickName:'Ann'},createDate:'2020-01-01 08:00:00',"
                + "statisticResult:{likeCount:2}}").getAsJsonObject();
        c.addProperty("targetKid", lesson);
        c.addProperty("content", content);
        server.put("comment", c);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void switchingToAnotherLessonAfterLoadingMoreShowsItsFirstPage() throws Exception {
        // No login or like and reply routes are needed here, only the comment listing.
        BackendServer server = DiscoverRoutes.install(TestApplication.server());
        for (int i = 0; i < 11; i++) {
            putComment(server, "31", "c" + i);
        }
        for (int i = 0; i < 3; i++) {
            putComment(server, "32", "d" + i);
        }
        CourseCommentFragment fragment = host(new CourseCommentFragment());
        fragment.updateKid(31L, "T");
        List<CommentEntity> rows = ((BaseQuickAdapter<CommentEntity, ?>) fragment.mCommentRv.getAdapter()).getData();
        assertTrue(await(() -> rows.size() == 10));
        laidOut(fragment.mCommentRv);
        assertTrue(await(() -> rows.size() == 11));

        // After two pages of lesson 31 are loaded (11 rows), switching to lesson 32 must replace
        // them with its 3 rows starting at d0. Appending to the old rows would leave 14.
        fragment.updateKid(32L, "U");
        assertTrue(await(() -> rows.size() == 3));
        assertEquals("d0", rows.get(0).getContent());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aReplyStaysUnderItsCommentWhenAnotherRowIsTappedBeforeItIsSaved() throws Exception {
        BackendServer server = ShopRoutes.install(CommonRoutes.install(DiscoverRoutes.install(TestApplication.server())));
        CourseTestApplication.login(7, "Wu", null);
        putComment(server, "31", "c0");
        putComment(server, "31", "c1");
        CourseCommentFragment fragment = host(new CourseCommentFragment());
        fragment.updateKid(31L, "T");
        List<CommentEntity> rows = ((BaseQuickAdapter<CommentEntity, ?>) fragment.mCommentRv.getAdapter()).getData();
        assertTrue(await(() -> rows.size() == 2));

        RecyclerView list = laidOut(fragment.mCommentRv);
        // The reply is started from row 0, so the sent text must end up under c0.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.valdaren.module_ui.R.id.comment_reply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommentDialog dialog = (CommentDialog) fragment.getParentFragmentManager().findFragmentByTag("comment");
        LinearLayout bar = (LinearLayout) ((ViewGroup) dialog.getDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) bar.getChildAt(0)).setText("同意");
        bar.getChildAt(1).performClick();
        // the second row is tapped before the reply's answer is handled
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(com.valdaren.module_ui.R.id.comment_reply).performClick();
        // Polls until exactly one reply exists across both rows, then requires it to sit in row 0
        // even though row 1 was tapped last.
        assertTrue(await(() -> rows.get(0).getSubs().size() + rows.get(1).getSubs().size() == 1));
        assertEquals(1, rows.get(0).getSubs().size());
    }

    @Test
    public void aLessonWithoutCommentsShowsTheEmptyFooter() throws Exception {
        BackendServer server = DiscoverRoutes.install(TestApplication.server());
        // The only comment is on lesson 31, so asking for lesson 40 returns none. The list shows a
        // single footer reading 暂无评论 and holds no data.
        server.put("comment", JsonParser.parseString("{targetKid:'31',targetType:'lesson',content:'c'}").getAsJsonObject());
        CourseCommentFragment fragment = host(new CourseCommentFragment());
        fragment.updateKid(40L, "T");
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) fragment.mCommentRv.getAdapter();
        assertTrue(await(() -> adapter.getFooterLayoutCount() == 1));
        assertEquals(0, adapter.getData().size());
        assertEquals("暂无评论", text(adapter.getFooterLayout(), com.valdaren.module_ui.R.id.base_list_empty_tv));
    }

    @Test
    public void relatedCoursesOpenTheirDetailAndNoneShowsTheEmptyFooter() {
        // Position 0 of the course list is a header built from the teacher's name. The courses
        // follow at positions 1 and 2, so tapping position 2 opens kid 9.
        CourseRelateFragment fragment = host(new CourseRelateFragment());
        Gson gson = new Gson();
        fragment.updatePage(gson.fromJson("{user:{userName:'王老师'},recommendCourses:[{kid:8,theme:'控糖'},{kid:9,theme:'减脂'}],"
                + "recommendProducts:[{kid:3,productName:'燕麦',salePrice:1200}]}", CourseInfo.class));
        View root = fragment.getView();
        RecyclerView courses = laidOut(root.findViewById(R.id.course_relate_rv_course));
        assertEquals("王老师的其他课程", text(courses.findViewHolderForAdapterPosition(0).itemView, R.id.relate_course_header_tv));
        // The product title shows because recommendProducts is present.
        assertEquals(View.VISIBLE, root.findViewById(R.id.course_relate_tv_shop_title).getVisibility());
        courses.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent started = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(9L, started.getLongExtra("kid", 0));

        // A second host call builds a fresh activity. With only a user and no courses or products,
        // the list shows the 暂无内容 footer and the shop title is GONE.
        CourseRelateFragment empty = host(new CourseRelateFragment());
        empty.updatePage(gson.fromJson("{user:{userName:'王老师'}}", CourseInfo.class));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) empty.getView().findViewById(R.id.course_relate_rv_course)).getAdapter();
        assertEquals(1, adapter.getFooterLayoutCount());
        assertEquals("暂无内容", text(adapter.getFooterLayout(), com.valdaren.module_ui.R.id.base_list_empty_tv));
        assertEquals(View.GONE, empty.getView().findViewById(R.id.course_relate_tv_shop_title).getVisibility());
    }

    @Test
    public void anUpdateWithoutRelatedCoursesClearsTheEarlierOnes() {
        CourseRelateFragment fragment = host(new CourseRelateFragment());
        Gson gson = new Gson();
        fragment.updatePage(gson.fromJson("{user:{userName:'王老师'},recommendCourses:[{kid:8,theme:'控糖'}]}", CourseInfo.class));
        // The second update has no recommendCourses, so the list must be emptied. A count of 0
        // means neither the earlier course nor any header or footer row is left.
        fragment.updatePage(gson.fromJson("{recommendProducts:[{kid:3,productName:'燕麦',salePrice:1200}]}", CourseInfo.class));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) fragment.getView().findViewById(R.id.course_relate_rv_course)).getAdapter();
        assertEquals(0, adapter.getItemCount());
    }
}
