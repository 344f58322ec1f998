package com.valdaren.im.engine.serve;

/**
 * Single-method callback, so observers can be passed as lambdas.
 */
public interface Observer<T> {

    /**
     * 一个事件的回调
     *
     * @param t 事件对象
     */
    public void onEvent(T t);
}
