package com.valdaren.im.engine;

/**
 * 回调接口
 */
public interface RequestCallback<T> {
	/**
	 * 成功
	 * @param param API回调
	 */
	void onSuccess(T param);

	/**
	 * 失败
	 * @param code 错误码
	 */
	void onFailed(int code, Throwable exception);
}
