/*
 * Integer codes 17 to 26 that identify custom card messages; each attachment passes its code to
 * CustomAttachment, and CustomAttachParser switches on these same constants to choose the class.
 */
package com.valdaren.im.model;

/**
 * Changing a value stops messages sent with the old code from parsing into their class.
 */
public class CustomMessageType {
    /**
     * 咨询(就业)报告
     */
    public final static int TYPE_REPORT = 17;

    /**
     * 测试
     */
    public final static int TYPE_TEST = 18;

    /**
     * 商品
     */
    public final static int TYPE_GOODS = 19;

    /**
     * 课程
     */
    public final static int TYPE_COURSE = 20;

    /**
     * 就业方案
     */
    public final static int TYPE_SERVICE_PLAN = 21;

    /**
     * 文章
     */
    public final static int TYPE_NEWS = 22;

    /**
     * 测试结果
     */
    public final static int TYPE_TEST_RESULT = 23;

    /**
     * 就业方案结果
     */
    public final static int TYPE_SERVICE_PLAN_RESULT = 24;

    /**
     * 新需求
     */
    public final static int TYPE_NEW_DEMAND = 25;

    /**
     * 服务完成
     */
    public final static int TYPE_SERVICE_COMPLETED = 26;

}
