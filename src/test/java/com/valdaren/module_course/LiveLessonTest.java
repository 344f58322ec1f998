/*
 * Seeds a logged-in user, an ended live lesson (endFlag 1, buyFlag 1) and chat messages for lives
 * 9 and 10, then opens LiveDetailActivity with kid given as the String "9" and waits for its
 * title. Tapping the enter view must start LiveReviewActivity, and the replay built from that
 * intent must list only live 9's content: a time row, then the one message.
 */
package com.valdaren.module_course;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.melmedor.TestApplication;
import com.valdaren.module_course.ui.activity.LiveDetailActivity;
import com.valdaren.module_course.ui.activity.LiveReviewActivity;
import com.valdaren.module_ui.widget.refreshrv.SwipeRefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** A live lesson's detail page from the server; entering an ended lesson opens its replay, which lists the lesson's messages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CourseTestApplication.class)
public class LiveLessonTest {

    @Test
    public void endedLessonOpensItsReplay() throws Exception {
        BackendServer server = TestApplication.server();
        // This login also points ChatRoomCache at this application's login store.
        CourseTestApplication.login(42, "Lin", "1");
        // endFlag 1 marks the lesson as over, which is why entering is expected to open the
        // replay.
        server.put("lectureLive", JsonParser.parseString("{kid:9,liveKid:9,liveName:'L',price:1200,buyFlag:1,endFlag:1,"
                + "roomId:77,userId:3,roomName:'R',beginTime:'2020-01-01 10:00:00',endTime:'2020-01-01 11:00:00'}").getAsJsonObject());
        server.put("liveChatData", JsonParser.parseString("{liveKid:9,type:0,content:'大家好',createDate:'2020-01-01 10:01:00'}").getAsJsonObject());
        // liveKid 10 belongs to another live, so the replay must leave this message out.
        server.put("liveChatData", JsonParser.parseString("{liveKid:10,type:0,content:'别的课',createDate:'2020-01-02 10:01:00'}").getAsJsonObject());

        // Here kid is passed as a String, unlike the long kid the course detail page takes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class).putExtra("kid", "9");
        LiveDetailActivity detail = Robolectric.buildActivity(LiveDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.live_course_detail_tv_title);
        // The title is awaited because it only appears after the lecture data has loaded.
        assertTrue(await(() -> "L".equals(title.getText().toString())));

        detail.findViewById(R.id.live_detail_enter_sdv).performClick();
        Intent replay = shadowOf(detail).getNextStartedActivity();
        assertEquals(LiveReviewActivity.class.getName(), replay.getComponent().getClassName());

        LiveReviewActivity review = Robolectric.buildActivity(LiveReviewActivity.class, replay).setup().get();
        // SwipeRefreshRecyclerView wraps the list; getRecyclerView reaches the inner RecyclerView
        // that holds the adapter.
        RecyclerView list = ((SwipeRefreshRecyclerView) review.findViewById(R.id.live_review_refresh_rv)).getRecyclerView();
        // a time row, then the message
        assertTrue(await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0));
        // Layout creates the view holders, so position 1 can be looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 800);
        // Position 1, because position 0 is the time row.
        TextView text = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.live_review_text_item_text);
        assertEquals("大家好", text.getText().toString());
        // Exactly two rows: live 10's message is not listed.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }
}
