/*
 * Base attachment for file messages, kept as one JSON object with the keys size, url, ext, name,
 * path and md5. toJson writes those keys and then calls save, and the JSON constructor reads them
 * and then calls load. A subclass adds its own keys by overriding both hooks and calling super
 * first.
 */
package com.valdaren.im.model;

import com.valdaren.im.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件消息附件
 */
public class FileAttachment implements MsgAttachment {
    protected String path;

    /**
     * 文件大小
     */
    protected long size;

    /**
     * 下载地址
     */
    protected String url;

    /**
     * 文件后缀
     */
    protected String ext;

    /**
     * 文件名
     */
    protected String name;

    /**
     * 文件md5
     */
    protected String md5;

    public FileAttachment() {
    }

    /**
     * Calls load from the constructor, before subclass field initializers and constructor bodies
     * run, so subclass fields filled in load must have no initializer.
     */
    public FileAttachment(String json) {
        fromJson(json);
    }

    @Override
    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("size", size);
            json.put("url", url);
            json.put("ext", ext);
            json.put("name", name);
            json.put("path", path);
            json.put("md5", md5);
            save(json);
        } catch (JSONException e) {
            LogUtil.e(String.format("%s%s", "FileAttachment toJson error >>> ", e.getMessage()));
        }
        return json.toString();
    }

    /**
     * Invalid JSON is logged and leaves every field at zero or null; missing keys fall back to the
     * defaults given below.
     */
    private void fromJson(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            size = obj.optLong("size", 0);
            url = obj.optString("url", "");
            ext = obj.optString("ext", "");
            name = obj.optString("name", "");
            path = obj.optString("path", "");
            // md5 alone defaults to null; org.json drops a key put with a null value, so a null
            // md5 is left out of toJson and reads back as null.
            md5 = obj.optString("md5", null);
            load(obj);
        } catch (JSONException e) {
            LogUtil.e(String.format("%s%s", "FileAttachment fromJson error >>> ", e.getMessage()));
        }
    }

    protected void save(JSONObject json) throws JSONException {

    }

    protected void load(JSONObject json) {

    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * 获取文件大小
     *
     * @return 文件大小
     */
    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * 获取md5值
     */
    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExtension() {
        return ext;
    }

    public void setExtension(String ext) {
        this.ext = ext;
    }

}
