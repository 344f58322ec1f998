/*
 * Base for custom attachments. Each subclass turns the data part into its model in parseData and
 * returns that model from packData. toJson passes the type and packData's result to
 * CustomAttachParser.packData, and fromJson only forwards to parseData. The static Gson is shared
 * by all subclasses.
 */
package com.valdaren.im.model;

import com.google.gson.Gson;

/**
 * 自定义消息附件基类，附件JSON为 {"type":类型,"data":数据}
 */
public abstract class CustomAttachment<T> implements MsgAttachment {

    protected static Gson gson = new Gson();

    private int type;

    public CustomAttachment(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * 解析data部分
     */
    public void fromJson(String data) {
        parseData(data);
    }

    @Override
    public String toJson() {
        return CustomAttachParser.packData(type, packData());
    }

    protected abstract void parseData(String data);

    protected abstract T packData();
}
