// Stub: replaces the NetEase UIKit class com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView (a message thumbnail over Fresco).
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;

public class MsgThumbImageView extends SimpleDraweeView {
    public MsgThumbImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the local file or url at path, decoded at most width x height, over the bubble maskResId. */
    public void loadAsPath(String path, int width, int height, int maskResId, String ext) {
        setBackgroundResource(maskResId);
        Uri uri = path.startsWith("/") ? UriUtil.getUriForFile(new File(path)) : Uri.parse(path);
        setImageRequest(ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(Math.max(width, 1), Math.max(height, 1))).build());
    }

    public void loadAsResource(int resId, int maskResId) {
        setBackgroundResource(maskResId);
        setActualImageResource(resId);
    }
}
