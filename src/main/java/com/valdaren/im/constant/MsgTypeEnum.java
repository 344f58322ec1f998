/*
 * Message types, each pairing a wire string with a short Chinese label for the message.
 * typeOfValue turns a received string back into a type, and the MSG_TYPE string constants repeat
 * the same wire strings for use where a plain String is needed.
 */
package com.valdaren.im.constant;

public enum MsgTypeEnum {
	/**
	 * 未定义类型
	 */
	undef("Unknown", "未知消息类型"),
	/**
	 * 文本
	 */
	text("TEXT", "文本"),
	/**
	 * 图片
	 */
	image("PICTURE", "图片"),
	/**
	 * 语音
	 */
	audio("AUDIO", "语音"),
	/**
	 * 视频
	 */
	video("VIDEO", "视频"),
	/**
	 * 地理位置
	 */
	location("LOCATION", "位置"),
	/**
	 * 文件
	 */
	file("FILE", "文件"),
	/**
	 * 通知消息
	 */
	notification("NOTIFICATION", "通知消息"),
	/**
	 * 提醒消息
	 */
	tip("TIP", "提醒消息"),
	/**
	 * 自定义类型
	 */
	custom("CUSTOM", "自定义消息"),

	system("SYSTEM","系统消息")
	
	;

	public static final String MSG_TYPE_UNDEF = "Unknown";
	public static final String MSG_TYPE_TEXT = "TEXT";
	public static final String MSG_TYPE_IMAGE = "PICTURE";
	public static final String MSG_TYPE_AUDIO = "AUDIO";//语音
	public static final String MSG_TYPE_VIDEO = "VIDEO";
	public static final String MSG_TYPE_LOCATION = "LOCATION";//位置
	public static final String MSG_TYPE_FILE = "FILE";
	public static final String MSG_TYPE_NOTIFICATION = "NOTIFICATION";//通知消息
	public static final String MSG_TYPE_TIP = "TIP";//提醒消息
	public static final String MSG_TYPE_CUSTOM = "CUSTOM";//自定义消息（自己解析）
	public static final String MSG_TYPE_SYSTEM = "SYSTEM";//系统消息


	private final String value;

	/**
	 * Package-private label, read from outside the package through getSendMessageTip.
	 */
	final String sendMessageTip;

	MsgTypeEnum(String value, String sendMessageTip) {
		this.value = value;
		this.sendMessageTip = sendMessageTip;
	}

	public final String getValue() {
		return value;
	}

	public final String getSendMessageTip() {
		return sendMessageTip;
	}

	/**
	 * Matching is exact and case-sensitive, so "text" or a null value both return undef, because
	 * equals is false for null.
	 */
	public static MsgTypeEnum typeOfValue(String value) {
		for (MsgTypeEnum status : values()) {
			if (status.getValue().equals(value)) {
				return status;
			}
		}
		return undef;
	}
}
