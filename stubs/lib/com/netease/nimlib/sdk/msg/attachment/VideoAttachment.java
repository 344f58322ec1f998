// Stub: replaces the NetEase NIM SDK class com.netease.nimlib.sdk.msg.attachment.VideoAttachment.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONObject;

public class VideoAttachment extends FileAttachment {
    private int width;
    private int height;
    /** Milliseconds. */
    private long duration;

    public VideoAttachment() {
    }

    public VideoAttachment(String attach) {
        super(attach);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    protected void save(JSONObject json) {
        super.save(json);
        put(json, "w", width);
        put(json, "h", height);
        put(json, "dur", duration);
    }

    @Override
    protected void load(JSONObject json) {
        super.load(json);
        width = json.optInt("w");
        height = json.optInt("h");
        duration = json.optLong("dur");
    }
}
