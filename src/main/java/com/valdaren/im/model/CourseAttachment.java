/*
 * Course card message: the constructor registers type code TYPE_COURSE with CustomAttachment, and
 * the course data is one CourseModel converted with gson. parseData fills it from a JSON string
 * and packData hands it back, so the held field serves both reading and writing.
 * CustomAttachParser builds this class when it meets code 20.
 */
package com.valdaren.im.model;

import java.io.Serializable;

/**
 * 课程卡片消息
 */
public class CourseAttachment extends CustomAttachment<CourseAttachment.CourseModel> {

    /**
     * 课程基础数据
     */
    private CourseModel courseModel;

    public CourseAttachment() {
        super(CustomMessageType.TYPE_COURSE);
    }

    public CourseModel getCourseModel() {
        return courseModel;
    }

    public void setCourseModel(CourseModel courseModel) {
        this.courseModel = courseModel;
    }

    /**
     * Replaces any held model; gson matches JSON keys to the CourseModel field names, so renaming
     * a field changes which keys are read.
     */
    @Override
    protected void parseData(String data) {
        courseModel = gson.fromJson(data, CourseModel.class);
    }

    @Override
    protected CourseModel packData() {
        // Returns the held reference as is, null if it was never set or parsed.
        return courseModel;
    }

    /**
     * Serializable because attachments are MsgAttachment, which extends Serializable, and this
     * model is kept as a field.
     */
    public static class CourseModel implements Serializable {

        private long kid;

        private String title;

        private int resourceType;

        private String lecturerName;

        private String lecturerIconImg;

        public CourseModel(long kid, String title, int resourceType, String lecturerName, String lecturerIconImg) {
            this.kid = kid;
            this.title = title;
            this.resourceType = resourceType;
            this.lecturerName = lecturerName;
            this.lecturerIconImg = lecturerIconImg;
        }

        public long getKid() {
            return kid;
        }

        public void setKid(long kid) {
            this.kid = kid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getResourceType() {
            return resourceType;
        }

        public void setResourceType(int resourceType) {
            this.resourceType = resourceType;
        }

        public String getLecturerName() {
            return lecturerName;
        }

        public void setLecturerName(String lecturerName) {
            this.lecturerName = lecturerName;
        }

        public String getLecturerIconImg() {
            return lecturerIconImg;
        }

        public void setLecturerIconImg(String lecturerIconImg) {
            this.lecturerIconImg = lecturerIconImg;
        }
    }
}
