/*
 * Checks that the course audio control plays one clip and stops it when the list pauses, using
 * Robolectric's shadow media player. A clip is registered with the shadow player and handed to the
 * control with no delay. The control is then paused, and the callbacks are checked in one
 * assertion. The listener writes each callback as a string, so the test compares both the order
 * and the content of what the control reported. The control comes from the static getInstance, so
 * it is the module's shared control.
 */
package com.valdaren.module_chat.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.melmedor.TestApplication;
import com.netease.nim.uikit.common.media.audioplayer.BaseAudioControl;
import com.netease.nim.uikit.common.media.audioplayer.Playable;
import com.valdaren.module_chat.model.AudioInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** The course's question-and-answer audio: played one at a time through the shared control, stopped when the list pauses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class ChatAudioControlTest {

    @Test
    public void anAnswersAudioPlaysUntilTheListPauses() {
        // ShadowMediaPlayer only plays data sources it has been told about. This entry gives the
        // path a 4000 ms length and a preparation delay of 0, matching the duration set on the
        // model below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/answer.aac"), new ShadowMediaPlayer.MediaInfo(4000, 0));
        AudioInfoModel answer = new AudioInfoModel();
        answer.setPath("/sdcard/answer.aac");
        answer.setDuration(4000);
        List<String> heard = new ArrayList<>();
        // Progress updates are ignored, so the list only ever holds the ready and end lines.
        BaseAudioControl.AudioControlListener listener = new BaseAudioControl.AudioControlListener() {
            @Override
            public void onAudioControllerReady(Playable playable) {
                heard.add("ready " + playable.getPath() + " " + playable.getDuration());
            }

            @Override
            public void onEndPlay(Playable playable) {
                heard.add("end " + playable.getPath());
            }

            @Override
            public void updatePlayingProgress(Playable playable, long curPosition) {
            }
        };
        ChatAudioControl control = ChatAudioControl.getInstance(RuntimeEnvironment.getApplication());

        // With a delay of 0 playback starts at once, so getPlayingAudio already returns the very
        // same model object.
        control.startPlayAudioDelay(0, answer, listener);
        assertSame(answer, control.getPlayingAudio());

        // Pausing must both clear the playing clip and fire onEndPlay. The expected list is the
        // ready line built from path and duration, then the end line.
        control.onPause();
        assertNull(control.getPlayingAudio());
        assertEquals(List.of("ready /sdcard/answer.aac 4000", "end /sdcard/answer.aac"), heard);
    }
}
