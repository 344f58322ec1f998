// Stand-in: replaces the Aliyun RTC SDK's com.alivc.rtc.AliRtcEngineEventListener (engine result callbacks).
package com.alivc.rtc;

import com.alivc.rtc.AliRtcEngine.AliRtcAudioPlayingStatus;
import com.alivc.rtc.AliRtcEngine.AliRtcAudioTrack;
import com.alivc.rtc.AliRtcEngine.AliRtcNetworkQuality;
import com.alivc.rtc.AliRtcEngine.AliRtcVideoTrack;
import org.webrtc.alirtcInterface.AliStatusInfo;

public interface AliRtcEngineEventListener {
    void onJoinChannelResult(int result);
    void onLeaveChannelResult(int result);
    void onPublishResult(int result, String publishId);
    void onUnpublishResult(int result);
    void onSubscribeResult(String uid, int result, AliRtcVideoTrack videoTrack, AliRtcAudioTrack audioTrack);
    void onUnsubscribeResult(int result, String uid);
    void onNetworkQualityChanged(String uid, AliRtcNetworkQuality upQuality, AliRtcNetworkQuality downQuality);
    void onOccurWarning(int warn);
    void onOccurError(int error);
    void onConnectionLost();
    void onTryToReconnect();
    void onConnectionRecovery();
    void onPerformanceLow();
    void onPermormanceRecovery();
    void onFirstLocalVideoFrameDrawn();
    void onFirstRemoteVideoFrameDrawn(String uid, AliRtcVideoTrack videoTrack);
    void onNetworkQualityProbeTest(AliRtcNetworkQuality quality);
    void onSubscribeChangedNotify(String uid, AliRtcAudioTrack audioTrack, AliRtcVideoTrack videoTrack);
    void onFirstPacketSent(String callId, String streamLabel, String trackLabel, int timeCost);
    void onFirstPacketReceived(String callId, String streamLabel, String trackLabel, int timeCost);
    void onAudioPlayingStateChanged(AliRtcAudioPlayingStatus state, int reason);
    void onParticipantStatusNotify(AliStatusInfo[] statusInfoList, int count);
    void onUserAudioMuted(String uid, boolean isMute);
    void onUserVideoMuted(String uid, boolean isMute);
}
