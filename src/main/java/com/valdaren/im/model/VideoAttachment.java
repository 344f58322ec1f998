/*
 * Video file attachment that adds a duration, width, height and the strings thumImage and
 * thumPath. They are written after the file keys in the same JSON object through save and read
 * back through load.
 */
package com.valdaren.im.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频消息附件
 */
public class VideoAttachment extends FileAttachment {
    /**
     * 视频的时长
     */
    private long dur;

    /**
     * 视频的宽
     */
    private int w;

    /**
     * 视频的高
     */
    private int h;

    /**
     * 视频的缩略图
     */
    private String thumImage;

    /**
     * 视频的本地缩略图路径
     */
    private String thumPath;

    /**
     * Leaves every field at its default, zero or null, until setters fill it.
     */
    public VideoAttachment() {
    }

    /**
     * The base constructor calls load, and none of these fields has an initializer, so the values
     * loaded during super(json) are kept.
     */
    public VideoAttachment(String json) {
        super(json);
    }

    /**
     * 获取视频时长
     */
    public long getDuration() {
        return dur;
    }

    public void setDuration(long dur) {
        this.dur = dur;
    }

    /**
     * 获取视频宽
     */
    public int getWidth() {
        return w;
    }

    public void setWidth(int w) {
        this.w = w;
    }

    /**
     * 获取视频高
     */
    public int getHeight() {
        return h;
    }

    public void setHeight(int h) {
        this.h = h;
    }

    /**
     * 获取视频的缩略图url
     */
    public String getThumImage() {
        return thumImage;
    }

    public void setThumImage(String thumImage) {
        this.thumImage = thumImage;
    }

    /**
     * 获取视频的缩略图本地路径
     */
    public String getThumPath() {
        return thumPath;
    }

    public void setThumPath(String thumPath) {
        this.thumPath = thumPath;
    }

    @Override
    protected void load(JSONObject json) {
        super.load(json);
        dur = json.optLong("dur", 0);
        w = json.optInt("w", 0);
        h = json.optInt("h", 0);
        // Missing string keys read as empty strings, missing numbers as 0.
        thumImage = json.optString("thumImage", "");
        thumPath = json.optString("thumPath", "");
    }

    @Override
    protected void save(JSONObject json) throws JSONException {
        super.save(json);
        json.put("dur", dur);
        json.put("w", w);
        json.put("h", h);
        // org.json drops a key put with a null value, so a null thumImage or thumPath is left out
        // and reads back as an empty string.
        json.put("thumImage", thumImage);
        json.put("thumPath", thumPath);
    }

}
