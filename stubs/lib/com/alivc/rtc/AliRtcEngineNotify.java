// Stand-in: replaces the Aliyun RTC SDK's com.alivc.rtc.AliRtcEngineNotify (channel notifications).
package com.alivc.rtc;

import com.alivc.rtc.AliRtcEngine.AliRtcAudioTrack;
import com.alivc.rtc.AliRtcEngine.AliRtcVideoTrack;
import org.webrtc.alirtcInterface.ALI_RTC_INTERFACE;
import org.webrtc.alirtcInterface.AliParticipantInfo;
import org.webrtc.alirtcInterface.AliSubscriberInfo;

public interface AliRtcEngineNotify {
    void onRemoteUserOnLineNotify(String uid);
    void onRemoteUserOffLineNotify(String uid);
    void onRemoteTrackAvailableNotify(String uid, AliRtcAudioTrack audioTrack, AliRtcVideoTrack videoTrack);
    void onRemoteUserUnPublish(AliRtcEngine engine, String uid);
    void onAliRtcStats(ALI_RTC_INTERFACE.AliRtcStats stats);
    void onUpdateRoleNotify(ALI_RTC_INTERFACE.AliRTCSDK_Client_Role oldRole, ALI_RTC_INTERFACE.AliRTCSDK_Client_Role newRole);
    void onBye(int code);
    void onParticipantSubscribeNotify(AliSubscriberInfo[] infos, int count);
    void onParticipantUnsubscribeNotify(AliParticipantInfo[] infos, int count);
    void onFirstFramereceived(String uid, String audioTrack, String videoTrack, int elapsed);
    void onUserWillResignActive(String uid);
    void onUserWillBecomeActive(String uid);
    void onUserAudioInterruptedBegin(String uid);
    void onUserAudioInterruptedEnded(String uid);
}
