/*
 * Voice message attachment that adds a duration to the file fields, stored under the key dur
 * through the load and save hooks.
 */
package com.valdaren.im.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音消息附件
 */
public class AudioAttachment extends FileAttachment {
    /**
     * 语音时长
     */
    private long dur;

    public AudioAttachment() {
        super();
    }

    /**
     * The base constructor calls load, so dur is set inside super(json); dur has no initializer,
     * so that value is kept.
     */
    public AudioAttachment(String json) {
        super(json);
    }

    /**
     * 获取语音时长
     */
    public long getDuration() {
        return dur;
    }

    public void setDuration(long dur) {
        this.dur = dur;
    }

    @Override
    protected void load(JSONObject json) {
        super.load(json);
        // A missing dur key reads as 0.
        dur = json.optLong("dur", 0);
    }

    @Override
    protected void save(JSONObject json) throws JSONException {
        super.save(json);
        json.put("dur", dur);
    }
}
