/*
 * Response status codes; success is 200, stored as a short.
 */
package com.valdaren.im.constant;

public class ResponseCode {

    //成功
    public static final short RES_SUCCESS = 200;
}
