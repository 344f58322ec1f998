// Stub: replaces the NetEase NIM SDK class com.netease.nimlib.sdk.ResponseCode.
package com.netease.nimlib.sdk;

public class ResponseCode {
    public static final short RES_SUCCESS = 200;
    /** Not logged in, or no such target (room, message). */
    public static final short RES_FORBIDDEN = 403;
    public static final short RES_NOT_EXIST = 404;
    /** A local exception. */
    public static final short RES_EXCEPTION = 1000;
}
