/*
 * Test result card message: the constructor registers TYPE_TEST_RESULT, code 23, and the payload
 * is a TestResultModel carrying a source name, classify code, report name and reportKid, read by
 * parseData with gson and returned as held by packData.
 */
package com.valdaren.im.model;

import java.io.Serializable;

/**
 * 测试结果卡片消息
 */
public class TestResultAttachment extends CustomAttachment<TestResultAttachment.TestResultModel> {

    private TestResultModel testResultModel;

    public TestResultAttachment() {
        super(CustomMessageType.TYPE_TEST_RESULT);
    }

    public TestResultModel getTestResultModel() {
        return testResultModel;
    }

    public void setTestResultModel(TestResultModel testResultModel) {
        this.testResultModel = testResultModel;
    }

    @Override
    protected void parseData(String data) {
        // Replaces any held model; JSON keys are matched to the field names, so a missing
        // reportKid reads as 0 and a missing string as null.
        testResultModel = gson.fromJson(data, TestResultModel.class);
    }

    @Override
    protected TestResultModel packData() {
        return testResultModel;
    }

    public static class TestResultModel implements Serializable {

        private String sourceName;//采集源名称

        private String classifyCode;

        private String reportName;//报告名称

        private long reportKid;//报告ID

        /**
         * reportKid arrives as a boxed Long and is unboxed into a long field, so passing null
         * throws NullPointerException.
         */
        public TestResultModel(String sourceName, String classifyCode, String reportName, Long reportKid) {
            this.sourceName = sourceName;
            this.classifyCode = classifyCode;
            this.reportName = reportName;
            this.reportKid = reportKid;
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

        public String getReportName() {
            return reportName;
        }

        public void setReportName(String reportName) {
            this.reportName = reportName;
        }

        public long getReportKid() {
            // Returns 0 when the data carried no reportKid.
            return reportKid;
        }

        public void setReportKid(long reportKid) {
            this.reportKid = reportKid;
        }
    }
}
