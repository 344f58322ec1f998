// Stand-in: replaces the Aliyun RTC SDK's org.webrtc.alirtcInterface.AliSubscriberInfo (participant report entry).
package org.webrtc.alirtcInterface;

public class AliSubscriberInfo { }
