// Stand-in: replaces the Aliyun RTC SDK's org.webrtc.alirtcInterface.ALI_RTC_INTERFACE (observer and value types).
package org.webrtc.alirtcInterface;

public interface ALI_RTC_INTERFACE {
    interface AliTextureObserver {
        void onTextureCreate(String uid, long context);
        int onTexture(String uid, int textureId, int width, int height, int rotation, int format, long timeStamp);
        void onTextureDestroy(String uid);
    }

    interface AliDetectObserver {
        long onData(long dataY, long dataU, long dataV, AliRTCImageFormat format, int width, int height,
                    int strideY, int strideU, int strideV, int rotation, long extraData);
    }

    enum AliRTCImageFormat {
        ALI_RTC_IMAGE_FORMAT_I420(0), ALI_RTC_IMAGE_FORMAT_NV21(1);
        private final int value;
        AliRTCImageFormat(int value) { this.value = value; }
        public int getValue() { return value; }
    }

    enum AliRTCSDK_Client_Role { AliRTCSDK_Interactive, AliRTCSDK_live }

    /**
     * Empty here, unlike the Aliyun RTC SDK's AliRtcStats, which carries call statistics such as
     * bitrates.
     */
    class AliRtcStats { }
}
