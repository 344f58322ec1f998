// Stand-in: replaces the Aliyun RTC SDK's com.alivc.rtc.AliRtcAuthInfo (channel credentials).
package com.alivc.rtc;

public class AliRtcAuthInfo {
    public String appid;
    public String nonce;
    public long timestamp;
    public String userId;
    public String[] gslb;
    public String token;
    public String conferenceId;
}
