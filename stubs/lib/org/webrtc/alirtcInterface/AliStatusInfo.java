// Stand-in: replaces the Aliyun RTC SDK's org.webrtc.alirtcInterface.AliStatusInfo (participant report entry).
package org.webrtc.alirtcInterface;

public class AliStatusInfo { }
