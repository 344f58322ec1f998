/*
 * Test card message: the constructor registers TYPE_TEST, code 18, and the payload is a TestModel
 * of two strings, sourceName and classifyCode, read by parseData with gson and returned as held by
 * packData.
 */
package com.valdaren.im.model;

import java.io.Serializable;

/**
 * 测试卡片消息
 */
public class TestAttachment extends CustomAttachment<TestAttachment.TestModel> {

    /**
     * 测试类基础数据
     */
    private TestModel testModel;

    public TestAttachment() {
        super(CustomMessageType.TYPE_TEST);
    }

    public TestModel getTestModel() {
        return testModel;
    }

    public void setTestModel(TestModel testModel) {
        this.testModel = testModel;
    }

    @Override
    protected void parseData(String data) {
        // Replaces any held model; gson matches JSON keys to the field names, and a missing key
        // leaves that field null.
        testModel = gson.fromJson(data, TestModel.class);
    }

    @Override
    protected TestModel packData() {
        return testModel;
    }

    /**
     * Serializable because it is stored in an attachment, and MsgAttachment extends Serializable.
     */
    public static class TestModel implements Serializable {

        private String sourceName;

        private String classifyCode;

        public TestModel(String sourceName, String classifyCode) {
            this.sourceName = sourceName;
            this.classifyCode = classifyCode;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public String getClassifyCode() {
            return classifyCode;
        }

        public void setClassifyCode(String classifyCode) {
            this.classifyCode = classifyCode;
        }
    }
}
