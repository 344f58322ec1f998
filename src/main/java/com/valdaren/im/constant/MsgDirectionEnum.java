/*
 * Maps int direction codes to constants; directionOfValue scans the constants and returns Out for
 * any code that matches none, so 7 yields Out just as 0 does.
 */
package com.valdaren.im.constant;

/**
 * 消息方向：In 为收到的消息(1)，Out 为发出的消息(0)
 */
public enum MsgDirectionEnum {
	/**
	 * 发出
	 */
	Out(0),
	/**
	 * 收到
	 */
	In(1);

	private int value;

	MsgDirectionEnum(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public static MsgDirectionEnum directionOfValue(int value) {
		for (MsgDirectionEnum direction : values()) {
			if (direction.getValue() == value) {
				return direction;
			}
		}
		return Out;
	}
}
