/*
 * Holds advertising data as a plain mutable bean: one pop-up ad and a list of guide-page ads, each
 * described by the same eighteen fields. Nothing validates or converts values: setters store what
 * they are given and getters return it, so callers interpret every flag, status and type code. The
 * two ad types are non-static inner classes, so each instance is tied to an enclosing AdInfo
 * object.
 */
package com.valdaren.discover.model;

import java.util.List;

public class AdInfo {
    /**
     * Null until setAlertAd is called, because nothing here creates a default instance.
     */
    private AlertAd alertAd;

    /**
     * Stores the reference as passed, including null, and replaces any earlier pop-up ad.
     */
    public void setAlertAd(AlertAd alertAd) {
        this.alertAd = alertAd;
    }

    public AlertAd getAlertAd() {
        return alertAd;
    }

    /**
     * Stays null until set, so callers must check it before iterating.
     */
    private List<GuidePageAds> guidePageAds;

    /**
     * Keeps the caller's list object itself, not a copy, so later changes to that list show
     * through getGuidePageAds.
     */
    public void setGuidePageAds(List<GuidePageAds> guidePageAds) {
        this.guidePageAds = guidePageAds;
    }

    /**
     * Returns the stored list directly, so adding or removing entries through the result changes
     * this AdInfo's data. No ordering is applied here, even though each entry carries sortNo.
     */
    public List<GuidePageAds> getGuidePageAds() {
        return guidePageAds;
    }

    /**
     * Non-static inner class, so creating one with new needs an enclosing AdInfo instance, as in
     * info.new GuidePageAds(). It declares the same fields as AlertAd with no shared parent type,
     * so a field added to one is not present in the other.
     */
    public class GuidePageAds {

        /**
         * Primitive fields start at 0 and object fields at null until their setters run, so a
         * stored zero cannot be told apart from a value never set.
         */
        private long id;
        private long kid;
        /**
         * Both dates are kept as raw text, and nothing here parses or checks their format.
         */
        private String createDate;
        private String lastUpdateDate;
        private long createUserId;
        private long lastUpdateUserId;
        private int adType;//	广告类型
        private String adName;//	广告名称
        private int gotoType;//广告跳转类型
        private String gotoSource;//广告跳转语
        private String adImage;//广告图路径
        /**
         * These flags are plain ints, not booleans, and any value is accepted, so the meaning of
         * each number is decided by whoever reads it.
         */
        private int skipFlag;//广告是否允许跳过
        private int skipCountDownFlag;//是否显示倒计时
        /**
         * No unit or range is enforced, and the value is stored exactly as given, including zero
         * or a negative number.
         */
        private int skipCountDownTime;
        private int showTimes;//		展示次数
        private int sortNo;//	排列顺序
        private int adStatus;//	广告状态
        private int delFlag;//	删除状态

        public void setId(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }

        public void setKid(long kid) {
            this.kid = kid;
        }

        public long getKid() {
            return kid;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setLastUpdateDate(String lastUpdateDate) {
            this.lastUpdateDate = lastUpdateDate;
        }

        public String getLastUpdateDate() {
            return lastUpdateDate;
        }

        public void setCreateUserId(long createUserId) {
            this.createUserId = createUserId;
        }

        public long getCreateUserId() {
            return createUserId;
        }

        public void setLastUpdateUserId(long lastUpdateUserId) {
            this.lastUpdateUserId = lastUpdateUserId;
        }

        public long getLastUpdateUserId() {
            return lastUpdateUserId;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getAdName() {
            return adName;
        }

        public void setGotoType(int gotoType) {
            this.gotoType = gotoType;
        }

        public int getGotoType() {
            return gotoType;
        }

        public void setGotoSource(String gotoSource) {
            this.gotoSource = gotoSource;
        }

        public String getGotoSource() {
            return gotoSource;
        }

        /**
         * The path is stored as text with no check that it names a usable image.
         */
        public void setAdImage(String adImage) {
            this.adImage = adImage;
        }

        public String getAdImage() {
            return adImage;
        }

        public void setSkipFlag(int skipFlag) {
            this.skipFlag = skipFlag;
        }

        public int getSkipFlag() {
            return skipFlag;
        }

        public void setSkipCountDownFlag(int skipCountDownFlag) {
            this.skipCountDownFlag = skipCountDownFlag;
        }

        public int getSkipCountDownFlag() {
            return skipCountDownFlag;
        }

        public void setSkipCountDownTime(int skipCountDownTime) {
            this.skipCountDownTime = skipCountDownTime;
        }

        public int getSkipCountDownTime() {
            return skipCountDownTime;
        }

        public void setShowTimes(int showTimes) {
            this.showTimes = showTimes;
        }

        public int getShowTimes() {
            return showTimes;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }

        public int getSortNo() {
            return sortNo;
        }

        public void setAdStatus(int adStatus) {
            this.adStatus = adStatus;
        }

        public int getAdStatus() {
            return adStatus;
        }

        /**
         * No filtering by adStatus or delFlag happens in this class, so an entry marked deleted or
         * inactive is still returned as part of getGuidePageAds.
         */
        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public int getDelFlag() {
            return delFlag;
        }
    }

    /**
     * Same shape as GuidePageAds and also a non-static inner class needing an enclosing AdInfo,
     * but held as a single object rather than in a list.
     */
    public class AlertAd {
        /**
         * Defaults match GuidePageAds: 0 for numbers and null for strings until set.
         */
        private long id;
        private long kid;
        private String createDate;
        private String lastUpdateDate;
        private long createUserId;
        private long lastUpdateUserId;
        private int adType;//	广告类型
        private String adName;//	广告名称
        private int gotoType;//广告跳转类型
        private String gotoSource;//广告跳转语
        /**
         * Kept as plain text like the guide-page image path, with no validation.
         */
        private String adImage;//广告图路径
        private int skipFlag;//广告是否允许跳过
        private int skipCountDownFlag;//是否显示倒计时
        private int skipCountDownTime;
        private int showTimes;//		展示次数
        private int sortNo;//	排列顺序
        private int adStatus;//	广告状态
        private int delFlag;//	删除状态

        public void setId(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }

        public void setKid(long kid) {
            this.kid = kid;
        }

        public long getKid() {
            return kid;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setLastUpdateDate(String lastUpdateDate) {
            this.lastUpdateDate = lastUpdateDate;
        }

        public String getLastUpdateDate() {
            return lastUpdateDate;
        }

        public void setCreateUserId(long createUserId) {
            this.createUserId = createUserId;
        }

        public long getCreateUserId() {
            return createUserId;
        }

        public void setLastUpdateUserId(long lastUpdateUserId) {
            this.lastUpdateUserId = lastUpdateUserId;
        }

        public long getLastUpdateUserId() {
            return lastUpdateUserId;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getAdName() {
            return adName;
        }

        public void setGotoType(int gotoType) {
            this.gotoType = gotoType;
        }

        public int getGotoType() {
            return gotoType;
        }

        public void setGotoSource(String gotoSource) {
            this.gotoSource = gotoSource;
        }

        public String getGotoSource() {
            return gotoSource;
        }

        public void setAdImage(String adImage) {
            this.adImage = adImage;
        }

        public String getAdImage() {
            return adImage;
        }

        public void setSkipFlag(int skipFlag) {
            this.skipFlag = skipFlag;
        }

        public int getSkipFlag() {
            return skipFlag;
        }

        public void setSkipCountDownFlag(int skipCountDownFlag) {
            this.skipCountDownFlag = skipCountDownFlag;
        }

        public int getSkipCountDownFlag() {
            return skipCountDownFlag;
        }

        /**
         * Accepts any int, so a countdown length of zero or below reaches callers unchanged.
         */
        public void setSkipCountDownTime(int skipCountDownTime) {
            this.skipCountDownTime = skipCountDownTime;
        }

        public int getSkipCountDownTime() {
            return skipCountDownTime;
        }

        public void setShowTimes(int showTimes) {
            this.showTimes = showTimes;
        }

        public int getShowTimes() {
            return showTimes;
        }

        /**
         * sortNo is carried for the single pop-up ad too, although there is nothing here for it to
         * be ordered against.
         */
        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }

        public int getSortNo() {
            return sortNo;
        }

        public void setAdStatus(int adStatus) {
            this.adStatus = adStatus;
        }

        public int getAdStatus() {
            return adStatus;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        /**
         * Returns the stored deletion code unchanged, so callers that hide deleted ads must test
         * it themselves.
         */
        public int getDelFlag() {
            return delFlag;
        }
    }
}
