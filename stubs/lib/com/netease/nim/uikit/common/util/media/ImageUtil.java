// Stub: replaces the NetEase UIKit class com.netease.nim.uikit.common.util.media.ImageUtil.
package com.netease.nim.uikit.common.util.media;

public class ImageUtil {
    public static class ImageSize {
        public int width;
        public int height;

        ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * The size to show an image of the given size in: the longer edge fits maxEdge, the shorter is
     * at least minEdge, keeping the ratio where both allow.
     */
    public static ImageSize getThumbnailDisplaySize(int width, int height, int maxEdge, int minEdge) {
        if (width <= 0 || height <= 0) {
            return new ImageSize(minEdge, minEdge);
        }
        float w = width;
        float h = height;
        float longer = Math.max(w, h);
        if (longer > maxEdge) {
            w = w * maxEdge / longer;
            h = h * maxEdge / longer;
        }
        float shorter = Math.min(w, h);
        if (shorter < minEdge) {
            float scale = minEdge / shorter;
            w = Math.min(w * scale, maxEdge);
            h = Math.min(h * scale, maxEdge);
        }
        return new ImageSize(Math.round(w), Math.round(h));
    }
}
