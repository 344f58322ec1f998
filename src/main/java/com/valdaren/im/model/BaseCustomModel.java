/*
 * Immutable carrier of an int type code and a payload of any type; both are fixed at construction,
 * with no setters.
 */
package com.valdaren.im.model;

/**
 * 自定义消息的外层结构 {"type","data"}
 */
public class BaseCustomModel<T> {

    private int type;

    private T data;

    public BaseCustomModel(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
