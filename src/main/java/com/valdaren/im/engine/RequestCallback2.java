package com.valdaren.im.engine;

/**
 * Like RequestCallback, but success delivers two values.
 */
public interface RequestCallback2<T, I> {
    /**
     * 成功
     */
    void onSuccess(T t, I i);

    /**
     * 失败
     *
     * @param code 错误码
     */
    void onFailed(int code, Throwable exception);
}
