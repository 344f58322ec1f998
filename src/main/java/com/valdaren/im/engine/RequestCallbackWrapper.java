/*
 * Folds both callback outcomes into one onResult call: success passes ResponseCode.RES_SUCCESS
 * with the result and a null exception, and failure passes its code with a null result.
 */
package com.valdaren.im.engine;

import com.valdaren.im.constant.ResponseCode;

public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {

    @Override
    public void onSuccess(T t) {
        onResult(ResponseCode.RES_SUCCESS, t, null);
    }

    @Override
    public void onFailed(int code, Throwable exception) {
        onResult(code, null, exception);
    }

    /**
     * @param code      错误码
     * @param result    成功时返回数据
     * @param exception 异常
     */
    public abstract void onResult(int code, T result, Throwable exception);
}
