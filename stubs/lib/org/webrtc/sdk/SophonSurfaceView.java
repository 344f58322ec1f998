// Stand-in: replaces the Aliyun RTC SDK's org.webrtc.sdk.SophonSurfaceView (video render surface).
package org.webrtc.sdk;

import android.content.Context;
import android.view.SurfaceView;

public class SophonSurfaceView extends SurfaceView {
    public SophonSurfaceView(Context context) {
        super(context);
    }
}
