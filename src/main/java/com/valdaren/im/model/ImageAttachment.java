/*
 * Image file attachment that adds a width and height, kept under the keys w and h in the same JSON
 * object as the file keys.
 */
package com.valdaren.im.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片消息附件
 */
public class ImageAttachment extends FileAttachment {
    /**
     * 图片宽
     */
    private int w;

    /**
     * 图片高
     */
    private int h;

    public ImageAttachment() {
        super();
    }

    public ImageAttachment(String json) {
        super(json);
    }

    /**
     * 获取图片宽
     */
    public int getWidth() {
        return w;
    }

    /**
     * 设置图片宽
     */
    public void setWidth(int w) {
        this.w = w;
    }

    /**
     * 获得图片高
     */
    public int getHeight() {
        return h;
    }

    /**
     * 设置图片高
     */
    public void setHeight(int h) {
        this.h = h;
    }

    @Override
    protected void load(JSONObject json) {
        super.load(json);
        // A missing w or h key reads as 0.
        w = json.optInt("w", 0);
        h = json.optInt("h", 0);
    }

    @Override
    protected void save(JSONObject json) throws JSONException {
        super.save(json);
        // Written after the base keys, so a subclass key named like a base key would overwrite it.
        json.put("w", w);
        json.put("h", h);
    }

}
