// Stub: replaces the NetEase UIKit class com.netease.nim.uikit.business.session.viewholder.MsgViewHolderThumbBase (image and video thumbnails).
package com.netease.nim.uikit.business.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.netease.nim.uikit.common.util.media.BitmapDecoder;
import com.netease.nim.uikit.common.util.media.ImageUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.valdaren.module_chat.R;

import java.io.File;

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public abstract class MsgViewHolderThumbBase extends MsgViewHolderBase {
    protected MsgThumbImageView thumbnail;
    private View progressBar;
    private View progressCover;
    private View progressText;

    public MsgViewHolderThumbBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /** The file to show as the thumbnail of the local source file at path. */
    protected abstract String thumbFromSourceFile(String path);

    @Override
    protected void inflateContentView() {
        thumbnail = findViewById(R.id.message_item_thumb_thumbnail);
        progressBar = findViewById(R.id.message_item_thumb_progress_bar);
        progressCover = findViewById(R.id.message_item_thumb_progress_cover);
        progressText = findViewById(R.id.message_item_thumb_progress_text);
    }

    /** The local file when it exists, else the remote url, sized from the attachment or the file. */
    @Override
    protected void bindContentView() {
        // Transfer progress is always hidden here. The UIKit thumbnail row shows the bar, the
        // cover and the percentage text while the attachment is uploading or downloading.
        progressBar.setVisibility(View.GONE);
        progressCover.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        if (attachment == null) {
            return;
        }
        String path = attachment.getPath();
        String source = !TextUtils.isEmpty(path) && new File(path).exists() ? thumbFromSourceFile(path) : attachment.getUrl();
        int[] size = sizeOf(attachment, source);
        int maxEdge = (int) (0.515625 * ScreenUtil.screenWidth);
        int minEdge = (int) (0.2375 * ScreenUtil.screenWidth);
        if (size != null) {
            ImageUtil.ImageSize display = ImageUtil.getThumbnailDisplaySize(size[0], size[1], maxEdge, minEdge);
            ViewGroup.LayoutParams params = thumbnail.getLayoutParams();
            params.width = display.width;
            params.height = display.height;
            thumbnail.setLayoutParams(params);
        }
        int mask = isReceivedMessage() ? leftBackground() : rightBackground();
        if (!TextUtils.isEmpty(source)) {
            thumbnail.loadAsPath(source, maxEdge, maxEdge, mask, attachment.getExtension());
        }
    }

    private static int[] sizeOf(FileAttachment attachment, String source) {
        if (attachment instanceof ImageAttachment && ((ImageAttachment) attachment).getWidth() > 0) {
            return new int[]{((ImageAttachment) attachment).getWidth(), ((ImageAttachment) attachment).getHeight()};
        }
        if (attachment instanceof VideoAttachment && ((VideoAttachment) attachment).getWidth() > 0) {
            return new int[]{((VideoAttachment) attachment).getWidth(), ((VideoAttachment) attachment).getHeight()};
        }
        return source != null && source.startsWith("/") ? BitmapDecoder.decodeBound(source) : null;
    }
}
