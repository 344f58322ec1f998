/*
 * Send states with int codes, repeated as int constants; statusOfValue maps a code back to its
 * constant.
 */
package com.valdaren.im.constant;

public enum  MsgStatusEnum {
	/**
	 * 草稿
	 */
	draft(-1),
	/**
	 * 发送中
	 */
	sending(0),
	/**
	 * 发送成功
	 */
	success(1),
	/**
	 * 发送失败
	 */
	fail(2);

	private int value;

	MsgStatusEnum(int status) {
		value = status;
	}

	/**
	 * 草稿
	 */
	public static final int Draft = -1;
	/**
	 * 发送中
	 */
	public static final int Sending = 0;
	/**
	 * 发送成功
	 */
	public static final int Success = 1;
	/**
	 * 发送失败
	 */
	public static final int Fail = 2;

	public int getValue() {
		return value;
	}

	/**
	 * Any code not listed, such as 5, falls back to sending instead of null.
	 */
	public static MsgStatusEnum statusOfValue(int value) {
		for (MsgStatusEnum status : values()) {
			if (status.getValue() == value) {
				return status;
			}
		}
		return sending;
	}
}
