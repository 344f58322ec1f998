// Stand-in: replaces the Aliyun RTC SDK's com.alivc.rtc.AliRtcRemoteUserInfo (a remote user of the channel).
package com.alivc.rtc;

public class AliRtcRemoteUserInfo {
    private String userID;
    private String displayName;
    private AliRtcEngine.AliVideoCanvas cameraCanvas;
    private AliRtcEngine.AliVideoCanvas screenCanvas;

    public String getUserID() { return userID; }
    public void setUserID(String userID) { this.userID = userID; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public AliRtcEngine.AliVideoCanvas getCameraCanvas() { return cameraCanvas; }
    public void setCameraCanvas(AliRtcEngine.AliVideoCanvas canvas) { cameraCanvas = canvas; }
    public AliRtcEngine.AliVideoCanvas getScreenCanvas() { return screenCanvas; }
    public void setScreenCanvas(AliRtcEngine.AliVideoCanvas canvas) { screenCanvas = canvas; }
}
