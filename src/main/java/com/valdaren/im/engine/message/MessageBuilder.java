/*
 * Builds outgoing chat messages and turns message types into short preview text. create returns a
 * builder whose constructor fills a new IMMessage with sender, session and send state. One of the
 * create...Message methods then sets the type, plus content or an attachment, on that same object
 * and returns the builder for chaining, and build hands back the object itself. getContents is a
 * separate static helper that maps a type and service code to the text shown for a message.
 */
package com.valdaren.im.engine.message;

import android.text.TextUtils;

import com.valdaren.im.NIMClient;
import com.valdaren.im.constant.MsgDirectionEnum;
import com.valdaren.im.constant.MsgStateEnum;
import com.valdaren.im.constant.MsgStatusEnum;
import com.valdaren.im.constant.MsgTypeEnum;
import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.model.AudioAttachment;
import com.valdaren.im.model.CustomAttachment;
import com.valdaren.im.model.CustomMessageType;
import com.valdaren.im.model.ImageAttachment;
import com.valdaren.im.model.VideoAttachment;
import com.valdaren.im.utils.BitmapDecoder;
import com.valdaren.im.utils.StringUtil;

import java.io.File;

public class MessageBuilder {
    /**
     * The one message this builder fills. Every create...Message call changes it, and build
     * returns it without copying, so later calls also alter a message already returned.
     */
    private IMMessage imMessage;


    /**
     * 创建 MessageBuilder
     *
     * @param receiverId  接收方Id
     * @param receiveType 接受方类型
     * @param sessionType 会话类型
     */
    private MessageBuilder(String receiverId, String receiveType, String sessionType, String fromType) {
        imMessage = initSendMessage(receiverId, receiveType, sessionType, fromType);
    }


    /**
     * 创建
     *
     * @param receiverId  接收方Id
     * @param receiveType 接受方类型
     * @param sessionType 会话类型
     */
    public static MessageBuilder create(String receiverId, String receiveType, String sessionType, String fromType) {
        // The constructor is private, so this is the only way to get a builder.
        return new MessageBuilder(receiverId, receiveType, sessionType, fromType);
    }


    /**
     * 初始化发送消息体
     *
     * @param receiverId  接收方Id
     * @param receiveType 接受方类型
     * @param sessionType 会话类型
     * @return IMMessage
     */
    private IMMessage initSendMessage(String receiverId, String receiveType, String sessionType, String fromType) {
        // Every new message starts as outgoing, sending and unread, from the current uid, stamped
        // with the current time. receiverId becomes the session id, sessionType the session type,
        // receiveType the target type and fromType the sender type.
        IMMessage message = new IMMessage();
        message.setSessionId(receiverId);
        message.setSessionType(sessionType);
        message.setFromId(NIMClient.getUid());
        message.setToType(receiveType);
        message.setFromType(fromType);
        message.setDirect(MsgDirectionEnum.Out);
        message.setStatus(MsgStatusEnum.sending);
        message.setState(MsgStateEnum.unread);
        message.setTimestamp(System.currentTimeMillis());
        return message;
    }

    public IMMessage build() {
        return imMessage;
    }


    /**
     * 创建文本消息
     */
    public MessageBuilder createTextMessage(String content) {
        // Sets only type and content; an attachment left by an earlier create call on the same
        // builder stays on the message.
        imMessage.setMessageType(MsgTypeEnum.text);
        imMessage.setContent(content);
        return this;
    }

    /**
     * 创建图片消息
     *
     * @param imgFile       图片文件
     */
    public MessageBuilder createImageMessage(File imgFile) {
        // The file name doubles as the display name.
        return createImageMessage(imgFile, imgFile.getName());
    }

    /**
     * 创建图片消息
     *
     * @param imgFile       图片文件
     * @param displayName   图片名称
     */
    public MessageBuilder createImageMessage(File imgFile, String displayName) {
        imMessage.setMessageType(MsgTypeEnum.image);
        ImageAttachment imageAttachment = new ImageAttachment();
        // Path, size and extension come from the local file, and File.length gives 0 for a missing
        // file. The extension is taken from the file's own name rather than from displayName.
        imageAttachment.setPath(imgFile.getPath());
        imageAttachment.setSize(imgFile.length());
        imageAttachment.setExtension(StringUtil.getExtension(imgFile.getName()));
        // The bounds array is read as width at index 0 and height at index 1.
        int[] imageSize = BitmapDecoder.decodeBound(imgFile);
        imageAttachment.setWidth(imageSize[0]);
        imageAttachment.setHeight(imageSize[1]);
        imageAttachment.setName(displayName);
        imMessage.setAttachment(imageAttachment);
        return this;
    }

    /**
     * 创建语言消息
     *
     * @param audioFile    语言文件
     * @param audioTime    语言时长
     */
    public MessageBuilder createAudioMessage(File audioFile, long audioTime) {
        return createAudioMessage(audioFile, audioTime, audioFile.getName());
    }

    /**
     * 创建语言消息
     *
     * @param audioFile    语言文件
     * @param audioTime    语言时长
     * @param displayName  语言文件名称
     */
    public MessageBuilder createAudioMessage(File audioFile, long audioTime, String displayName) {
        imMessage.setMessageType(MsgTypeEnum.audio);
        AudioAttachment audioAttachment = new AudioAttachment();
        audioAttachment.setPath(audioFile.getPath());
        audioAttachment.setSize(audioFile.length());
        // Durations from 1 to 999 are raised to 1000, so 450 becomes 1000; 0, negative values and
        // values of 1000 or more pass unchanged, so 2500 stays 2500.
        long duration = ((audioTime > 0) && (audioTime < 1000)) ? 1000 : audioTime;
        audioAttachment.setName(displayName);
        audioAttachment.setDuration(duration);
        audioAttachment.setExtension(StringUtil.getExtension(audioFile.getName()));
        imMessage.setAttachment(audioAttachment);
        return this;
    }


    /**
     * 创建视频消息
     *
     * @param videoFile 视频文件
     * @param duration  视频时长
     * @param width     视频宽
     * @param height    视频高
     * @param picPath   视频封面url
     */
    public MessageBuilder createVideoMessage(File videoFile, long duration, int width, int height, String picPath) {
        // The file name doubles as the display name; picPath is passed on as the thumbnail path.
        return  createVideoMessage(videoFile, duration, width, height, picPath, videoFile.getName());
    }


    /**
     * 创建视频消息
     *
     * @param videoFile   视频文件
     * @param duration    视频时长
     * @param width       视频宽
     * @param height      视频高
     * @param picPath     视频封面路径
     * @param displayName 视频名称
     */
    public MessageBuilder createVideoMessage(File videoFile, long duration, int width, int height, String picPath, String displayName) {
        imMessage.setMessageType(MsgTypeEnum.video);
        VideoAttachment videoAttachment = new VideoAttachment();
        videoAttachment.setPath(videoFile.getPath());
        videoAttachment.setSize(videoFile.length());
        // Unlike the image case, duration and dimensions are taken as the caller gives them rather
        // than read from the file.
        videoAttachment.setDuration(duration);
        videoAttachment.setWidth(width);
        videoAttachment.setHeight(height);
        videoAttachment.setThumPath(picPath);
        videoAttachment.setName(displayName);
        videoAttachment.setExtension(StringUtil.getExtension(videoFile.getName()));
        imMessage.setAttachment(videoAttachment);
        return this;
    }

    /**
     * 创建tips消息
     *
     * @param content tips内容类容
     */
    public MessageBuilder createTipMessage(String content) {
        // Tips are stored as notification-type messages that carry only text.
        imMessage.setContent(content);
        imMessage.setMessageType(MsgTypeEnum.notification);
        return this;
    }

    /**
     * 创建自定义消息
     */
    public MessageBuilder createCustomMessage(CustomAttachment attachment) {
        // The caller's attachment is passed straight to the message.
        imMessage.setAttachment(attachment);
        imMessage.setMessageType(MsgTypeEnum.custom);
        return this;
    }


    /**
     * 创建一条空消息，只设置时间戳
     */
    public MessageBuilder createEmptyMessage(long timestamp) {
        // Replaces only the creation timestamp; no message type is set here.
        imMessage.setTimestamp(timestamp);
        return this;
    }

    /**
     * The type is matched ignoring case, so both picture and PICTURE give the image label. TEXT,
     * and any unknown or null type, return content unchanged.
     */
    public static String getContents(String type, String serviceCode, String content) {
        if ("TEXT".equalsIgnoreCase(type))
            return content;
        else if ("PICTURE".equalsIgnoreCase(type))
            return "[图片]";
        else if ("AUDIO".equalsIgnoreCase(type)) {
            return "[语音]";
        } else if ("VIDEO".equalsIgnoreCase(type)) {
            return "[视频]";
        } else if ("CUSTOM".equalsIgnoreCase(type)) {
            // Service codes are compared as strings with String.valueOf of the CustomMessageType
            // constants, so a code equal to String.valueOf(TYPE_GOODS) gives the goods label. An
            // empty or unmatched code gives the generic custom label.
            if (TextUtils.isEmpty(serviceCode)) {
                return "[自定义消息]";
            } else if (serviceCode.equals(String.valueOf(CustomMessageType.TYPE_REPORT))) {
                return "[测评结果]";
            } else if (serviceCode.equals(String.valueOf(CustomMessageType.TYPE_TEST))) {
                return "[测评]";
            } else if (serviceCode.equals(String.valueOf(CustomMessageType.TYPE_GOODS))) {
                return "[商品]";
            } else if (serviceCode.equals(String.valueOf(CustomMessageType.TYPE_COURSE))) {
                return "[课程]";
            } else if (serviceCode.equals(String.valueOf(CustomMessageType.TYPE_SERVICE_PLAN))) {
                return "[方案]";
            } else if (serviceCode.equals(String.valueOf(CustomMessageType.TYPE_NEWS))) {
                return "[资讯]";
            } else if (serviceCode.equals(String.valueOf(CustomMessageType.TYPE_SERVICE_COMPLETED))) {
                return "[服务已到期]";
            } else {
                return "[自定义消息]";
            }
        } else if ("SYSTEM".equalsIgnoreCase(type)) {
            // An empty code gives the system notice label, but an unmatched code leaves this
            // branch and falls through to return content.
            if (TextUtils.isEmpty(serviceCode)) {
                return "[系统通知]";
            } else if (serviceCode.equals(String.valueOf(CustomMessageType.TYPE_TEST_RESULT))) {
                return "对方完成了一份测评结果";
            } else if (serviceCode.equals(String.valueOf(CustomMessageType.TYPE_SERVICE_PLAN_RESULT))) {
                return "对方购买了营养干预服务方案";
            } else if (serviceCode.equals(String.valueOf(CustomMessageType.TYPE_NEW_DEMAND))) {
                return "对方提交了新的需求";
            }
        }

        return content;
    }
}
