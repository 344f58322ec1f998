// Stub: replaces the NetEase NIM SDK class com.netease.nimlib.sdk.msg.attachment.FileAttachment.
package com.netease.nimlib.sdk.msg.attachment;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** A file sent with a message: local path, remote url, size, display name and extension. */
public class FileAttachment implements MsgAttachment {
    private static final String KEY_PATH = "path";
    private static final String KEY_URL = "url";
    private static final String KEY_SIZE = "size";
    private static final String KEY_NAME = "name";
    private static final String KEY_EXT = "ext";

    protected String path;
    protected String url;
    protected long size;
    protected String displayName;
    protected String extension;

    public FileAttachment() {
    }

    /** Reads the attachment back from the JSON written by toJson. */
    public FileAttachment(String attach) {
        if (TextUtils.isEmpty(attach)) {
            return;
        }
        try {
            load(new JSONObject(attach));
        } catch (JSONException e) {
            // not JSON: the attachment stays empty
        }
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    /** Writes the fields to json; subclasses add theirs after calling super. */
    protected void save(JSONObject json) {
        put(json, KEY_PATH, path);
        put(json, KEY_URL, url);
        put(json, KEY_SIZE, size);
        put(json, KEY_NAME, displayName);
        put(json, KEY_EXT, extension);
    }

    /** Reads the fields from json; subclasses read theirs after calling super. */
    protected void load(JSONObject json) {
        path = json.optString(KEY_PATH, null);
        url = json.optString(KEY_URL, null);
        size = json.optLong(KEY_SIZE);
        displayName = json.optString(KEY_NAME, null);
        extension = json.optString(KEY_EXT, null);
    }

    /** The local path is kept out of what is sent. */
    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        save(json);
        if (send) {
            json.remove(KEY_PATH);
        }
        return json.toString();
    }

    protected static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
