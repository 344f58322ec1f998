/*
 * Article card message: the constructor registers TYPE_NEWS, code 22, and the article data is one
 * NewsModel converted with gson, filled by parseData and returned as held by packData.
 */
package com.valdaren.im.model;

import java.io.Serializable;

/**
 * 文章卡片消息
 */
public class NewsAttachment extends CustomAttachment<NewsAttachment.NewsModel> {

    /**
     * 文章基础数据
     */
    private NewsModel newsModel;

    public NewsAttachment() {
        super(CustomMessageType.TYPE_NEWS);
    }

    public NewsModel getNewsModel() {
        return newsModel;
    }

    public void setNewsModel(NewsModel newsModel) {
        this.newsModel = newsModel;
    }

    @Override
    protected void parseData(String data) {
        // Replaces any held model; JSON keys are matched to the field names kid, title, coverImg
        // and resourceType.
        newsModel = gson.fromJson(data, NewsModel.class);
    }

    @Override
    protected NewsModel packData() {
        // Null until set or parsed.
        return newsModel;
    }

    /**
     * Serializable because it is stored in an attachment, and MsgAttachment extends Serializable.
     */
    public static class NewsModel implements Serializable {

        private long kid;

        private String title;

        private String coverImg;

        private int resourceType;

        /**
         * Argument order is kid, title, coverImg, then resourceType; the two strings may be null.
         */
        public NewsModel(long kid, String title, String coverImg,int resourceType) {
            this.kid = kid;
            this.title = title;
            this.coverImg = coverImg;
            this.resourceType = resourceType;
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

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public int getResourceType() {
            return resourceType;
        }

        public void setResourceType(int resourceType) {
            this.resourceType = resourceType;
        }
    }
}
