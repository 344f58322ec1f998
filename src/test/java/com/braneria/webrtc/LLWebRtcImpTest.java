/*
 * Drives the LLWebRtcImp wrapper under Robolectric, fires engine callbacks by hand and checks what
 * its listener hears. The listener records each stream change and each join result into the two
 * lists. The tests cover the stream list built from local preview, remote subscription and user
 * offline, the join call and its result codes, and a destroyed wrapper.
 */
package com.braneria.webrtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alivc.rtc.AliRtcEngine;
import com.alivc.rtc.AliRtcEngine.AliRtcAudioTrack;
import com.alivc.rtc.AliRtcEngine.AliRtcVideoTrack;
import com.braneria.webrtc.model.LLChartUserModel;
import com.braneria.webrtc.model.LiveParamModel;
import com.taobao.android.alimedia.ShadowAliTaoBeautify;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAliTaoBeautify.class)
public class LLWebRtcImpTest {
    private LLWebRtcImp rtc;
    private AliRtcEngine engine;
    /**
     * Each entry is {changed model, full stream list, index} from one notifyItemStreamChanged
     * call, kept in call order.
     */
    private final List<Object[]> changes = new ArrayList<>();
    private final List<Boolean> joins = new ArrayList<>();

    @Before
    public void setUp() {
        rtc = new LLWebRtcImp(RuntimeEnvironment.getApplication());
        // Read after the wrapper is built, so the tests inspect and drive the engine instance that
        // current() returns at that point.
        engine = AliRtcEngine.current();
        rtc.setListener(new LLWebRtcListener() {
            @Override public void onOccurError(int error) { }
            @Override public void onRemoteTrackAvailableNotify(String s, AliRtcAudioTrack a, AliRtcVideoTrack v) { }
            @Override public void notifyItemStreamChanged(LLChartUserModel m, ArrayList<LLChartUserModel> all, int index) {
                changes.add(new Object[]{m, all, index});
            }
            @Override public void onNetworkQualityChanged(String u, AliRtcEngine.AliRtcNetworkQuality up, AliRtcEngine.AliRtcNetworkQuality down) { }
            @Override public void onBye(int errCode) { }
            @Override public void onRemoteUserOffLineNotify(String uid) { }
            @Override public void onJoinChannelResult(boolean result) { joins.add(result); }
            @Override public void onFirstPacketReceived(String a, String b, String c, int t) { }
            @Override public void onFirstPacketSent(String a, String b, String c, int t) { }
        });
    }

    @After
    public void tearDown() {
        // destroyedWrapperNoLongerReachesEngine already destroys the wrapper, so this second
        // destroy must not throw.
        rtc.destroy();
    }

    @SuppressWarnings("unchecked")
    private List<LLChartUserModel> lastList() {
        return (List<LLChartUserModel>) changes.get(changes.size() - 1)[1];
    }

    @Test
    public void listsLocalAndRemoteStreamsFromEngineCallbacks() {
        assertNotNull(rtc.startLocalPreview("1", "me"));
        assertTrue(engine.calls.contains("startPreview"));
        // The local preview is the first change, at index 0.
        assertEquals(0, changes.get(0)[2]);
        assertTrue(((LLChartUserModel) changes.get(0)[0]).isLocal());

        engine.addRemoteUser("2", "guest");
        engine.getRtcEngineNotify().onRemoteUserOnLineNotify("2");
        // a user without video is not listed yet
        assertEquals(1, rtc.getAllStream().size());
        // a failed subscription shows nothing
        engine.getRtcEngineEventListener().onSubscribeResult("2", -1, AliRtcVideoTrack.AliRtcVideoTrackCamera, AliRtcAudioTrack.AliRtcAudioTrackNo);
        assertEquals(1, rtc.getAllStream().size());
        // Result code 0 is a successful subscription: the remote user is listed after the local
        // one at index 1, with a surface view and the camera track configured.
        engine.getRtcEngineEventListener().onSubscribeResult("2", 0, AliRtcVideoTrack.AliRtcVideoTrackCamera, AliRtcAudioTrack.AliRtcAudioTrackNo);
        assertEquals(2, lastList().size());
        assertEquals(1, changes.get(changes.size() - 1)[2]);
        assertEquals("2", lastList().get(1).getUserId());
        assertNotNull(lastList().get(1).getSophonSurfaceView());
        assertTrue(engine.calls.contains("setRemoteViewConfig:2,AliRtcVideoTrackCamera"));

        // the remote user leaves: the listener hears its old index with a cleared view
        engine.getRtcEngineNotify().onRemoteUserOffLineNotify("2");
        Object[] last = changes.get(changes.size() - 1);
        assertEquals(1, last[2]);
        assertNull(((LLChartUserModel) last[0]).getSophonSurfaceView());
        assertEquals(1, rtc.getAllStream().size());
        assertEquals("1", rtc.getAllStream().get(0).getUserId());
    }

    @Test
    public void joinsWithAuthInfoAndReportsEngineResult() {
        LiveParamModel p = new LiveParamModel("room", "1", "app", "n", 5L, "tok", new String[]{"gslb"}, "me");
        assertTrue(rtc.joinChannel(p));
        // The wrapper sets auto publish as false,true before joining, then joins channel room
        // under the last constructor argument, me.
        assertTrue(engine.calls.contains("setAutoPublish:false,true"));
        assertTrue(engine.calls.contains("joinChannel:room,me"));
        // Code 0 maps to true and -1 to false, reported in call order.
        engine.getRtcEngineEventListener().onJoinChannelResult(0);
        engine.getRtcEngineEventListener().onJoinChannelResult(-1);
        assertEquals(List.of(true, false), joins);
    }

    @Test
    public void destroyedWrapperNoLongerReachesEngine() {
        rtc.destroy();
        // After destroy, current() is null and join and leave return false instead of reaching an
        // engine.
        assertNull(AliRtcEngine.current());
        assertFalse(rtc.joinChannel(new LiveParamModel("room", "1", "app", "n", 5L, "tok", new String[]{"g"}, "me")));
        assertFalse(rtc.leaveChannel());
    }
}
