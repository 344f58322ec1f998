/*
 * Turns the JSON of a custom message into the matching attachment and builds that JSON for
 * sending. The outer object is read as BaseCustomModel, its type code picks the attachment class,
 * and its data part is handed to that attachment as a fresh JSON string.
 */
package com.valdaren.im.model;

import com.google.gson.Gson;

/**
 * 自定义消息附件解析器
 */
public class CustomAttachParser implements MsgAttachmentParser {

    /**
     * Gson instances are thread-safe, so one shared instance serves both parse and packData.
     */
    private static Gson gson = new Gson();

    @Override
    public MsgAttachment parse(String json) {
        BaseCustomModel baseCustomModel = gson.fromJson(json, BaseCustomModel.class);

        // Type codes outside the cases below leave this null, so parse returns null for them.
        CustomAttachment attachment = null;
        switch (baseCustomModel.getType()) {
            case CustomMessageType.TYPE_REPORT:
                attachment = new ReportAttachment();
                break;
            case CustomMessageType.TYPE_TEST:
                attachment = new TestAttachment();
                break;
            case CustomMessageType.TYPE_GOODS:
                attachment = new GoodsAttachment();
                break;
            case CustomMessageType.TYPE_COURSE:
                attachment = new CourseAttachment();
                break;
            case CustomMessageType.TYPE_SERVICE_PLAN:
                attachment = new ServicePlanAttachment();
                break;
            case CustomMessageType.TYPE_NEWS:
                attachment = new NewsAttachment();
                break;
            case CustomMessageType.TYPE_TEST_RESULT:
                attachment = new TestResultAttachment();
                break;
            case CustomMessageType.TYPE_SERVICE_PLAN_RESULT:
                attachment = new ServicePlanResultAttachment();
                break;
            case CustomMessageType.TYPE_NEW_DEMAND:
                attachment = new NewDemandAttachment();
                break;
            case CustomMessageType.TYPE_SERVICE_COMPLETED:
                attachment = new ServiceStateAttachment();
                break;
        }

        if (attachment != null) {
            // The data part is serialized again so each attachment's fromJson receives it as its
            // own JSON text.
            attachment.fromJson(gson.toJson(baseCustomModel.getData()));
        }

        return attachment;
    }

    /**
     * Inverse of parse: packData(CustomMessageType.TYPE_COURSE, model) yields JSON whose type 20
     * makes parse create a CourseAttachment.
     */
    public static <T> String packData(int type, T data) {
        return gson.toJson(new BaseCustomModel<>(type, data));
    }
}
