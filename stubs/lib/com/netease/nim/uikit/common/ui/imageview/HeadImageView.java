// Stub: replaces the NetEase UIKit class com.netease.nim.uikit.common.ui.imageview.HeadImageView (an avatar view over Fresco).
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class HeadImageView extends SimpleDraweeView {
    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the avatar at url decoded at thumbSize px, or defaultResId when there is none. */
    public void loadImage(String url, int defaultResId, int thumbSize) {
        getHierarchy().setPlaceholderImage(defaultResId);
        if (TextUtils.isEmpty(url)) {
            setImageURI((Uri) null);
            return;
        }
        setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(thumbSize, thumbSize)).build());
    }
}
