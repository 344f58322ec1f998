/*
 * Message states with int codes; the int constants hold the same codes for code that works with
 * plain ints.
 */
package com.valdaren.im.constant;

public enum  MsgStateEnum {
	/**
	 * 撤回
	 */
	revoke(-1),
	/**
	 * 未读
	 */
	unread(0),
	/**
	 * 已读
	 */
	read(1),
	/**
	 * 删除
	 */
	deleted(2)
	;

	private int value;

	MsgStateEnum(int value) {
		this.value = value;
	}

	//撤回
	public static final int Revoke = -1;
	//未读
	public static final int Unread = 0;
	//已读
	public static final int Read = 1;
	//已删除
	public static final int Deleted = 2;

	public int getValue() {

		return value;
	}

	/**
	 * Unlisted codes, such as 3, map to unread.
	 */
	public static MsgStateEnum ofValue(int value) {
		for (MsgStateEnum state : values()) {
			if (state.getValue() == value) {
				return state;
			}
		}
		return unread;
	}
}
