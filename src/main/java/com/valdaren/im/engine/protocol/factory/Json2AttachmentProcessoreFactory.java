/*
 * Turns an attachment JSON string into the MsgAttachment subtype that matches a message type.
 */
package com.valdaren.im.engine.protocol.factory;

import com.valdaren.im.constant.MsgTypeEnum;
import com.valdaren.im.engine.protocol.factory.base.SingProcessorFactory;
import com.valdaren.im.model.AudioAttachment;
import com.valdaren.im.model.CustomAttachParser;
import com.valdaren.im.model.ImageAttachment;
import com.valdaren.im.model.MsgAttachment;
import com.valdaren.im.model.VideoAttachment;

/**
 * describe： 附件工厂
* process(MsgTypeEnum.image,String  attachment) -> MsgAttachment
 */

public class Json2AttachmentProcessoreFactory extends SingProcessorFactory<MsgTypeEnum, String,  MsgAttachment> {


    @Override
    public MsgAttachment proceess(MsgTypeEnum msgType, String json) {
        MsgAttachment attachment ;
        switch (msgType) {
            case image:
                attachment = new ImageAttachment(json);
                break;
            case audio:
                attachment = new AudioAttachment(json);
                break;
            case video:
                attachment = new VideoAttachment(json);
                break;
            case custom:
                attachment = new CustomAttachParser().parse(json);
                break;
            case system:
                attachment = new CustomAttachParser().parse(json);
                break;
            default:
                attachment = null;
                break;
        }
        return attachment;
    }
}
