/*
 * enterRoom logs a user in and fills ChatRoomCache with a room for live 9 and lecturer 3, the ids
 * the question screens send. The audience test sends a question from PutOrAnswerQuestionActivity,
 * checks the stored record and reopens the list to see it. The lecturer tests open
 * TeacherQuestionListActivity with and without a cached room, then answer one question after
 * picking and deleting pictures through pickPicture, and feed the result back so the list
 * finishes. Each activity is built from the intent the one before recorded, so the order of taps
 * matters.
 */
package com.valdaren.module_course;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.melmedor.TestApplication;
import com.valdaren.module_chat.widget.BottomInputLayout;
import com.valdaren.module_course.common.ChatRoomCache;
import com.valdaren.module_course.model.QuestionAndAnswerEntity;
import com.valdaren.module_course.model.QuestionEntity;
import com.valdaren.module_course.ui.activity.AudienceQuestionListActivity;
import com.valdaren.module_course.ui.activity.PutOrAnswerQuestionActivity;
import com.valdaren.module_course.ui.activity.TeacherQuestionListActivity;
import com.valdaren.module_ui.widget.refreshrv.SwipeRefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * Questions in a live room: an audience member asks, the question is sent and listed under "my questions";
 * the lecturer sees the live's questions, answers one, and the list closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CourseTestApplication.class)
public class QuestionTest {

    /** Logs the user in (with the role) and enters live 9 of lecturer 3. */
    private static BackendServer enterRoom(long userId, String role) throws Exception {
        BackendServer server = TestApplication.server();
        CourseTestApplication.login(userId, "U", role);
        // The stored question's liveId 9 and lecturerId 3 come from this cached room, not from the
        // intents.
        ChatRoomCache.INSTANCE.updateRoomInfo(new ChatRoomCache.TempRoomInfo("77", "9", "3", "R", "2020-01-01 10:00:00"));
        return server;
    }

    /** Taps 插入图片 and returns a picture from the gallery it opens (the picker ignores a tap within 0.8 s of the last). */
    private static void pickPicture(PutOrAnswerQuestionActivity put) throws Exception {
        // Sleeping first keeps two calls in a row, as in lecturerAnswersAQuestion, outside the
        // picker's window.
        Thread.sleep(800);
        put.findViewById(R.id.put_question_or_answer_tv_insert_image).performClick();
        LocalMedia picture = new LocalMedia();
        // A real temporary file gives the picked picture a path that exists.
        picture.setPath(File.createTempFile("pick", ".jpg").getPath());
        // receiveResult hands the recorded intent and the packed picture list back to the activity
        // as a RESULT_OK reply, the way the gallery would answer.
        shadowOf(put).receiveResult(shadowOf(put).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(List.of(picture))));
    }

    @Test
    public void audienceQuestionIsSentAndListed() throws Exception {
        BackendServer server = enterRoom(42, "1");

        AudienceQuestionListActivity list = Robolectric.buildActivity(AudienceQuestionListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AudienceQuestionListActivity.class)).setup().get();
        // The ask row must open the question editor, not send anything itself.
        list.findViewById(R.id.audience_question_list_ll_ask_root).performClick();
        Intent ask = shadowOf(list).getNextStartedActivity();
        assertEquals(PutOrAnswerQuestionActivity.class.getName(), ask.getComponent().getClassName());
        // The QUESTION location mode tells the editor it is asking, not answering.
        assertEquals(BottomInputLayout.UseLocation.QUESTION, ask.getSerializableExtra("location_mode"));

        PutOrAnswerQuestionActivity put = Robolectric.buildActivity(PutOrAnswerQuestionActivity.class, ask).setup().get();
        ((TextView) put.findViewById(R.id.put_question_or_answer_et)).setText("能吃鸡蛋吗");
        put.findViewById(R.id.put_question_or_answer_tv_send).performClick();
        // Sending finishes the editor with RESULT_OK once the backend has stored the question.
        assertTrue(await(put::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(put).getResultCode());
        JsonObject stored = server.all("lecturerQuestion").get(0);
        assertEquals(3, stored.get("lecturerId").getAsLong());
        assertEquals(9, stored.get("liveId").getAsLong());
        assertEquals(42, stored.get("userId").getAsLong());
        assertEquals("能吃鸡蛋吗", stored.get("question").getAsString());

        // A fresh list activity loads again from the server, so the sent question must come back
        // from storage.
        AudienceQuestionListActivity again = Robolectric.buildActivity(AudienceQuestionListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AudienceQuestionListActivity.class)).setup().get();
        RecyclerView rv = ((SwipeRefreshRecyclerView) again.findViewById(R.id.audience_question_list_refresh_rv)).getRecyclerView();
        assertTrue(await(() -> !((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty()));
        @SuppressWarnings("unchecked")
        List<QuestionAndAnswerEntity> rows = ((BaseQuickAdapter<QuestionAndAnswerEntity, ?>) rv.getAdapter()).getData();
        assertEquals("能吃鸡蛋吗", rows.get(0).getQuestion());
    }

    @Test
    public void lecturerListOpensWithNoRoomCached() throws Exception {
        // No room is cached after clearCache, and the list must still set its adapter.
        CourseTestApplication.login(3, "U", "lecture");
        ChatRoomCache.INSTANCE.clearCache();

        TeacherQuestionListActivity list = Robolectric.buildActivity(TeacherQuestionListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherQuestionListActivity.class)).setup().get();
        RecyclerView rv = ((SwipeRefreshRecyclerView) list.findViewById(R.id.base_refresh_rv)).getRecyclerView();
        assertTrue(rv.getAdapter() instanceof BaseQuickAdapter);
    }

    @Test
    public void lecturerAnswersAQuestion() throws Exception {
        BackendServer server = enterRoom(3, "lecture");
        // put returns the stored object with its assigned kid, which identifies the question
        // passed to the editor and is looked up after answering.
        JsonObject question = server.put("lecturerQuestion", JsonParser.parseString("{lecturerId:3,liveId:9,userId:42,"
                + "userName:'Lin',question:'能吃鸡蛋吗',lastUpdateDate:'2020-01-01 10:05:00'}").getAsJsonObject());
        // This question belongs to live 10, so the lecturer's list for live 9 must hold exactly
        // one.
        server.put("lecturerQuestion", JsonParser.parseString("{lecturerId:3,liveId:10,userId:42,question:'别的直播'}").getAsJsonObject());

        TeacherQuestionListActivity list = Robolectric.buildActivity(TeacherQuestionListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherQuestionListActivity.class)).setup().get();
        RecyclerView rv = ((SwipeRefreshRecyclerView) list.findViewById(R.id.base_refresh_rv)).getRecyclerView();
        assertTrue(await(() -> !((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty()));
        assertEquals(1, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 320, 800);
        TextView status = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.question_item_tv_status);
        // "回复ta" is the status an unanswered question shows; tapping it opens the answer editor.
        assertEquals("回复ta", status.getText().toString());
        status.performClick();
        // The editor is started for a result, and that result later closes the list.
        Intent answer = shadowOf(list).getNextStartedActivityForResult().intent;
        // The question_entity extra must carry the tapped question's kid.
        assertEquals(question.get("kid").getAsLong(), (long) ((QuestionEntity) answer.getSerializableExtra("question_entity")).getKid());

        PutOrAnswerQuestionActivity put = Robolectric.buildActivity(PutOrAnswerQuestionActivity.class, answer).setup().get();
        // a picture picked, deleted and picked again shows; deleted once more, it is not sent: the answer stays text
        pickPicture(put);
        put.findViewById(R.id.put_question_or_answer_delete).performClick();
        pickPicture(put);
        assertEquals(View.VISIBLE, put.findViewById(R.id.put_question_or_answer_drawee).getVisibility());
        put.findViewById(R.id.put_question_or_answer_delete).performClick();
        ((TextView) put.findViewById(R.id.put_question_or_answer_et)).setText("可以");
        put.findViewById(R.id.put_question_or_answer_tv_send).performClick();
        assertTrue(await(put::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(put).getResultCode());
        // Reading the record back by kid checks the answer was stored on the same question.
        JsonObject answered = server.get("lecturerQuestion", question.get("kid").getAsLong());
        assertEquals(1, answered.get("questionStatus").getAsInt());
        assertEquals("可以", answered.get("answer").getAsString());
        // sourceType 1 goes with a text-only answer, since the picture was deleted before sending.
        assertEquals(1, answered.get("sourceType").getAsInt());

        // Passing RESULT_OK back to the list is what makes it finish.
        shadowOf(list).receiveResult(answer, Activity.RESULT_OK, null);
        assertTrue(list.isFinishing());
    }
}
