package com.valdaren.im.model;

import java.io.Serializable;

/**
 * 消息附件
 */
public interface MsgAttachment extends Serializable{
    /**
     * 把数据组装成json
     */
    String toJson();
}
