// Stand-in: replaces the Aliyun RTC SDK's com.alivc.rtc.AliRtcEngine (camera device + media server); records calls, tests fire callbacks.
package com.alivc.rtc;

import android.content.Context;

import org.webrtc.sdk.SophonSurfaceView;
import org.webrtc.alirtcInterface.ALI_RTC_INTERFACE;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AliRtcEngine {
    public enum AliRtcVideoProfile { AliRTCSDK_Video_Profile_360_640P_30 }

    public enum AliRtcRenderMode { AliRtcRenderModeAuto }

    public enum AliRtcVideoTrack { AliRtcVideoTrackNo, AliRtcVideoTrackCamera, AliRtcVideoTrackScreen, AliRtcVideoTrackBoth }

    public enum AliRtcAudioTrack { AliRtcAudioTrackNo, AliRtcAudioTrackMic }

    public enum AliRtcNetworkQuality {
        Network_Excellent, Network_Good, Network_Poor, Network_Bad, Network_VeryBad, Network_Disconnected, Network_Unknow
    }

    public enum AliRtcAudioPlayingStatus { AliRtcAudioPlayingStarted, AliRtcAudioPlayingStopped }

    public static class AliVideoCanvas {
        public SophonSurfaceView view;
        public AliRtcRenderMode renderMode;
    }

    private static AliRtcEngine instance;

    /** Every call made on the engine, as "name" or "name:arg", in order. */
    public final List<String> calls = new ArrayList<>();
    private final Map<String, AliRtcRemoteUserInfo> remoteUsers = new LinkedHashMap<>();
    private AliRtcEngineEventListener listener;
    private AliRtcEngineNotify notify;
    /**
     * The context and extras are ignored here and nothing is initialised; the same object comes
     * back until destroy clears it, whereas the SDK sets up its media engine with that context.
     */
    public static synchronized AliRtcEngine getInstance(Context context, String extras) {
        if (instance == null) instance = new AliRtcEngine();
        return instance;
    }

    /** The engine made by getInstance and not yet destroyed, or null. */
    public static synchronized AliRtcEngine current() {
        return instance;
    }

    public AliRtcEngineEventListener getRtcEngineEventListener() { return listener; }

    public AliRtcEngineNotify getRtcEngineNotify() { return notify; }

    /** The media server reports a user in the channel: its info is kept for getUserInfo. */
    public AliRtcRemoteUserInfo addRemoteUser(String uid, String displayName) {
        AliRtcRemoteUserInfo info = new AliRtcRemoteUserInfo();
        info.setUserID(uid);
        info.setDisplayName(displayName);
        remoteUsers.put(uid, info);
        return info;
    }

    public void removeRemoteUser(String uid) { remoteUsers.remove(uid); }

    public void setRtcEngineEventListener(AliRtcEngineEventListener l) { calls.add("setRtcEngineEventListener"); listener = l; }

    public void setRtcEngineNotify(AliRtcEngineNotify n) { calls.add("setRtcEngineNotify"); notify = n; }

    public void enableSpeakerphone(boolean enable) { calls.add("enableSpeakerphone:" + enable); }

    public void enableBackgroundAudioRecording(boolean enable) { calls.add("enableBackgroundAudioRecording:" + enable); }

    public void setVideoProfile(AliRtcVideoProfile profile, AliRtcVideoTrack track) { calls.add("setVideoProfile:" + profile); }

    public void RegisterTexturePreObserver(String uid, ALI_RTC_INTERFACE.AliTextureObserver observer) { calls.add("RegisterTexturePreObserver"); }

    public void RegisterPreprocessVideoObserver(ALI_RTC_INTERFACE.AliDetectObserver observer) { calls.add("RegisterPreprocessVideoObserver"); }

    public void setAutoPublish(boolean autoPub, boolean autoSub) { calls.add("setAutoPublish:" + autoPub + "," + autoSub); }

    /**
     * Only the conference id and user name are recorded here; in the SDK the join outcome arrives
     * later through onJoinChannelResult, which in this stub fires only when a test calls the
     * listener itself.
     */
    public void joinChannel(AliRtcAuthInfo authInfo, String userName) { calls.add("joinChannel:" + authInfo.conferenceId + "," + userName); }

    public void leaveChannel() { calls.add("leaveChannel"); remoteUsers.clear(); }

    public void startPreview() { calls.add("startPreview"); }

    public void stopPreview() { calls.add("stopPreview"); }

    public synchronized void destroy() {
        calls.add("destroy");
        listener = null;
        notify = null;
        if (instance == this) instance = null;
    }

    public void configRemoteCameraTrack(String uid, boolean master, boolean enable) { calls.add("configRemoteCameraTrack:" + uid + "," + enable); }

    public void configRemoteScreenTrack(String uid, boolean enable) { calls.add("configRemoteScreenTrack:" + uid + "," + enable); }

    public void configRemoteAudio(String uid, boolean enable) { calls.add("configRemoteAudio:" + uid + "," + enable); }

    /** 0 when the user is in the channel, -1 otherwise. */
    public int subscribe(String uid) {
        calls.add("subscribe:" + uid);
        // The result here comes from users a test added with addRemoteUser, not from the media
        // server.
        return remoteUsers.containsKey(uid) ? 0 : -1;
    }

    public int muteRemoteAudioPlaying(String uid, boolean mute) {
        calls.add("muteRemoteAudioPlaying:" + uid + "," + mute);
        return remoteUsers.containsKey(uid) ? 0 : -1;
    }

    public void configLocalAudioPublish(boolean enable) { calls.add("configLocalAudioPublish:" + enable); }

    public void configLocalCameraPublish(boolean enable) { calls.add("configLocalCameraPublish:" + enable); }

    public void publish() { calls.add("publish"); }

    public int switchCamera() { calls.add("switchCamera"); return 0; }

    public void setLocalViewConfig(AliVideoCanvas canvas, AliRtcVideoTrack track) { calls.add("setLocalViewConfig:" + track); }

    public void setRemoteViewConfig(AliVideoCanvas canvas, String uid, AliRtcVideoTrack track) {
        calls.add("setRemoteViewConfig:" + uid + "," + track);
        AliRtcRemoteUserInfo info = remoteUsers.get(uid);
        if (info == null) return;
        if (track == AliRtcVideoTrack.AliRtcVideoTrackScreen) info.setScreenCanvas(canvas);
        else info.setCameraCanvas(canvas);
    }

    public AliRtcRemoteUserInfo getUserInfo(String uid) { return remoteUsers.get(uid); }
}
