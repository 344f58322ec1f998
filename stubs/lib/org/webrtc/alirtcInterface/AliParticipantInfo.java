// Stand-in: replaces the Aliyun RTC SDK's org.webrtc.alirtcInterface.AliParticipantInfo (participant report entry).
package org.webrtc.alirtcInterface;

public class AliParticipantInfo { }
