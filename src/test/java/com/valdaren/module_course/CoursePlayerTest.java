/*
 * Drives the course players end to end under Robolectric. courseOfType seeds the shared backend
 * with a logged-in user and a two-section course, and registers a 180-second medium with
 * ShadowMediaPlayer; it must run before tapFirstSection. tapFirstSection opens the detail page and
 * returns the intent its first section starts, and each test builds the player activity from that
 * intent. The course type chooses the player: 2 leads to AudioCourseActivity and 1 to
 * VideoCourseActivity, as the assertions check. Tests idle the main looper to let playback time
 * pass, then read the progress record the player posts to "courseProgress" when it is left.
 */
package com.valdaren.module_course;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmedor.TestApplication;
import com.valdaren.module_course.ui.activity.AudioCourseActivity;
import com.valdaren.module_course.ui.activity.CourseDetailActivity;
import com.valdaren.module_course.ui.activity.VideoCourseActivity;
import com.valdaren.module_course.widget.SingleDialog;
import com.valdaren.module_ui.widget.common_dialog.CommonDialog;
import com.valdaren.module_video.video_sample.NormalVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/** The audio and video players, opened from the course detail page's section list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CourseTestApplication.class)
public class CoursePlayerTest {

    /**
     * Serves as the first section's sourceUrl and as the key of the media info registered below;
     * the second section uses URL + "/2", which has no media info registered.
     */
    private static final String URL = "http://media.test/course/5/1";

    /** A logged-in user, a course of two sections (the first free) and a 180 s medium at the first one's address. */
    private static BackendServer courseOfType(int courseType) {
        // The server is TestApplication's shared backend; the screens under test read what is put
        // here, as the later await checks on their views show.
        BackendServer server = TestApplication.server();
        CourseTestApplication.login(7, "Li", null);
        // Gson's lenient parser accepts the unquoted keys and single-quoted strings. With buyFlag
        // false, section 11 (freeFlag 1) is free and section 12 (freeFlag 0) is paid, which sets
        // up the buy prompt. Its duration of 180 s matches the 180000 ms medium.
        server.put("course", JsonParser.parseString("{kid:5,theme:'T',courseType:" + courseType + ",buyFlag:false,"
                + "lecturer:9,joinCount:12,shopName:'S',productInfo:{salePrice:1200},entities:[{title:'',sections:["
                + "{kid:11,chapter:1,section:1,title:'开篇',freeFlag:1,duration:180,sourceUrl:'" + URL + "'},"
                + "{kid:12,chapter:1,section:2,title:'正文',freeFlag:0,duration:200,sourceUrl:'" + URL + "/2'}]}]}")
                .getAsJsonObject());
        // MediaInfo(180000, 0) gives the shadow player a 180000 ms duration and a preparation
        // delay of 0 ms, so preparing needs no extra looper time; 180000 ms is three minutes,
        // shown as "03:00".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(180000, 0));
        return server;
    }

    /** Opens the detail page of course 5 and taps its first section: the intent the page starts. */
    private static Intent tapFirstSection() throws Exception {
        // The kid extra is a long (5L) and names the course seeded in courseOfType.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("kid", 5L);
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, intent)
                .create().start().postCreate(null).visible().resume().get();
        // The check guards against the adapter not being set yet, then waits until both seeded
        // sections are listed.
        assertTrue(await(() -> detail.mListFragment.mCourseRv.getAdapter() != null
                && detail.mListFragment.mCourseRv.getAdapter().getItemCount() == 2));
        // A RecyclerView that has never been laid out has no view holders, so
        // findViewHolderForAdapterPosition(0) would return null without this step.
        layOut(detail.mListFragment.mCourseRv);
        detail.mListFragment.mCourseRv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records started activities instead of launching them; this pops the recorded
        // intent so the caller can check which player the page chose and build it with the same
        // extras.
        return shadowOf(detail).getNextStartedActivity();
    }

    /**
     * Exact specs of 320 x 800 px stand in for a screen, so the list binds enough rows for
     * position 0 to exist.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 800);
    }

    /**
     * The cast assumes the id names a TextView; any other view type throws ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Waits until at least one progress record exists and checks that it is for course 5 and user
     * 7, the user courseOfType logs in. It returns the first entry of the record's data array,
     * which the tests read as the first section's progress.
     */
    private static JsonObject firstSectionProgress(BackendServer server) throws Exception {
        assertTrue(await(() -> !server.all("courseProgress").isEmpty()));
        JsonObject record = server.all("courseProgress").get(0);
        assertEquals(5, record.get("courseId").getAsLong());
        assertEquals(7, record.get("userId").getAsLong());
        return record.getAsJsonArray("data").get(0).getAsJsonObject();
    }

    @Test
    public void audioPlayerPlaysAndPausesTheSectionAndReportsTheProgress() throws Exception {
        BackendServer server = courseOfType(2);
        Intent started = tapFirstSection();
        assertEquals(AudioCourseActivity.class.getName(), started.getComponent().getClassName());
        AudioCourseActivity audio = Robolectric.buildActivity(AudioCourseActivity.class, started).setup().get();

        // Waiting for "03:00" in the total-time view means the medium's 180000 ms duration has
        // reached the screen.
        assertTrue(await(() -> "03:00".equals(text(audio, R.id.audio_course_tv_all_time))));
        // "01" is section number 1 padded to two digits, followed by the section title.
        assertEquals("01 开篇", text(audio, R.id.audio_course_tv_title));
        View play = audio.findViewById(R.id.audio_course_iv_play);
        play.performClick();
        assertTrue(play.isSelected());
        // Idling 5.5 s of looper time moves the shadow player's position and runs the screen's
        // scheduled updates. The extra half second keeps the shown time clearly at 00:05, not on
        // the edge between 00:04 and 00:05.
        ShadowLooper.idleMainLooper(5500, TimeUnit.MILLISECONDS);
        assertEquals("00:05", text(audio, R.id.audio_course_tv_finish_time));
        play.performClick();
        assertFalse(play.isSelected());
        // After the pause, 3 more seconds of looper time must leave the shown position at 00:05,
        // not 00:08.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("00:05", text(audio, R.id.audio_course_tv_finish_time));

        // The back button, not the test, posts the progress record and finishes the activity.
        audio.findViewById(R.id.audio_course_iv_back).performClick();
        JsonObject section = firstSectionProgress(server);
        assertEquals(1, section.get("section").getAsInt());
        // Progress is in whole seconds: 5500 ms played before the pause gives 5.
        assertEquals(5, section.get("progress").getAsInt());
        assertTrue(audio.isFinishing());
    }

    @Test
    public void audioPlayerLeftWhilePlayingReleasesThePlayer() throws Exception {
        courseOfType(2);
        ActivityController<AudioCourseActivity> audio = Robolectric.buildActivity(AudioCourseActivity.class, tapFirstSection()).setup();
        assertTrue(await(() -> "03:00".equals(text(audio.get(), R.id.audio_course_tv_all_time))));
        audio.get().findViewById(R.id.audio_course_iv_play).performClick();
        // mPlayer is read by reflection because the activity does not expose it; the test needs
        // the instance to inspect its shadow state after destroy.
        MediaPlayer player = ReflectionHelpers.getField(audio.get(), "mPlayer");
        assertTrue(player.isPlaying());

        // Leaving walks pause, stop and destroy in the order Android uses. ShadowMediaPlayer
        // reports END only after release(), so the assertion shows the activity released its
        // player.
        audio.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void audioPlayerAsksToBuyBeforeMovingToAPaidSection() throws Exception {
        courseOfType(2);
        AudioCourseActivity audio = Robolectric.buildActivity(AudioCourseActivity.class, tapFirstSection()).setup().get();
        assertTrue(await(() -> "03:00".equals(text(audio, R.id.audio_course_tv_all_time))));

        // "Next" from free section 11 would move to paid section 12, and the seeded course has
        // buyFlag false.
        audio.findViewById(R.id.audio_course_iv_next).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertEquals("请购买收听完整课程", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(com.valdaren.module_ui.R.id.tv_info)).getText().toString());
        // The title still naming section 1 shows the player did not move on after the prompt.
        assertEquals("01 开篇", text(audio, R.id.audio_course_tv_title));
    }

    @Test
    public void lessonListShowsTheSectionsAndItsCloseBarDismissesIt() throws Exception {
        courseOfType(2);
        AudioCourseActivity audio = Robolectric.buildActivity(AudioCourseActivity.class, tapFirstSection()).setup().get();
        TestApplication.tap(audio.findViewById(R.id.audio_course_cl_list));
        // ShadowDialog.getLatestDialog returns the most recently shown dialog, here the one the
        // list bar opened.
        Dialog lessons = ShadowDialog.getLatestDialog();
        assertTrue(lessons instanceof SingleDialog && lessons.isShowing());
        // the course's two sections
        assertEquals(2, ((RecyclerView) lessons.findViewById(R.id.audio_course_rv)).getAdapter().getItemCount());

        // The close bar must dismiss the dialog, not just hide its content, so isShowing turns
        // false.
        TestApplication.tap(lessons.findViewById(R.id.single_dialog_cl_close));
        assertFalse(lessons.isShowing());
    }

    @Test
    public void videoPlayerShowsTheLessonPlaysItAndReportsTheProgress() throws Exception {
        BackendServer server = courseOfType(1);
        Intent started = tapFirstSection();
        assertEquals(VideoCourseActivity.class.getName(), started.getComponent().getClassName());
        VideoCourseActivity video = Robolectric.buildActivity(VideoCourseActivity.class, started).setup().get();

        assertEquals("T", text(video, R.id.video_course_tv_title));
        // The count comes from joinCount 12 in the seeded course.
        assertEquals("12人观看", text(video, R.id.video_course_tv_hearing_num));
        RecyclerView list = video.findViewById(R.id.video_course_rv);
        assertEquals(2, list.getAdapter().getItemCount());

        NormalVideoPlayer player = video.findViewById(R.id.video_course_gsy);
        // The same start button both starts and pauses the player; the state is read after each
        // tap.
        player.getStartButton().performClick();
        // Playing is reached asynchronously after the tap, so the state is awaited instead of
        // asserted at once.
        assertTrue(await(() -> player.getCurrentState() == NormalVideoPlayer.CURRENT_STATE_PLAYING));
        // Seven seconds of looper time become the progress of 7 reported on leaving.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        player.getStartButton().performClick();
        assertEquals(NormalVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());

        // Unlike the audio test, leaving goes through onBackPressed, which must report progress as
        // well.
        video.onBackPressed();
        assertEquals(7, firstSectionProgress(server).get("progress").getAsInt());
        assertTrue(video.isFinishing());
    }

    @Test
    public void videoPlayerTurnsWithTheDeviceOncePreparedAndLeavingReportsThePlayedPosition() throws Exception {
        BackendServer server = courseOfType(1);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added to the shadow SensorManager before the activity is built, so
        // it is there when the screen looks for sensors during setup.
        Sensor tilt = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(tilt);
        VideoCourseActivity video = Robolectric.buildActivity(VideoCourseActivity.class, tapFirstSection()).setup().get();
        NormalVideoPlayer player = video.findViewById(R.id.video_course_gsy);
        player.getStartButton().performClick();
        // The tilt is sent only once the player is playing, since the test expects turning only
        // after the video has prepared.
        assertTrue(await(() -> player.getCurrentState() == NormalVideoPlayer.CURRENT_STATE_PLAYING));
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);

        // the device laid on its side turns the page
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(tilt)
                .setValues(new float[] {9.8f, 0.5f, 0}).setTimestamp(1).build());
        // Values of 9.8 on x and 0.5 on y put gravity along the device's x axis, meaning the
        // device lies on its side, and the screen must request landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.getRequestedOrientation());
        video.onBackPressed();
        // Turning the page must not lose the played position: 7 s of looper time still report
        // progress 7.
        assertEquals(7, firstSectionProgress(server).get("progress").getAsInt());
    }
}
