/*
 * Holds one news channel row as plain fields with a getter and setter for each. Nothing in it
 * validates, converts or links values, so whatever is set is read back unchanged.
 */
package com.valdaren.database.entity;

/**
 * A news channel the user keeps (table NEWS_CHANNEL_ENTITY); kid is the channel id and row key.
 */
public class NewsChannelEntity {
    private Long kid;
    private String classifyName;
    private String classifyCode;
    private String classifyType;
    private Integer recommendFlag;
    /**
     * Kept as an Integer, so null stays distinct from 0, and this class does no ordering by it.
     */
    private Integer sort;
    private Integer shaveFlag;
    private Long parentKid;

    /**
     * Copies each argument into the field of the same name in declared order. Any argument may be
     * null, since every field is a boxed type or a String, and no value is checked.
     */
    public NewsChannelEntity(Long kid, String classifyName, String classifyCode, String classifyType, Integer recommendFlag, Integer sort, Integer shaveFlag, Long parentKid) {
        this.kid = kid;
        this.classifyName = classifyName;
        this.classifyCode = classifyCode;
        this.classifyType = classifyType;
        this.recommendFlag = recommendFlag;
        this.sort = sort;
        this.shaveFlag = shaveFlag;
        this.parentKid = parentKid;
    }

    /**
     * Leaves every field null. Unboxing an unset Integer getter such as getSort() into an int
     * would throw a NullPointerException.
     */
    public NewsChannelEntity() {
    }

    public Long getKid() {
        return kid;
    }

    public void setKid(Long kid) {
        this.kid = kid;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getClassifyCode() {
        return classifyCode;
    }

    public void setClassifyCode(String classifyCode) {
        this.classifyCode = classifyCode;
    }

    public String getClassifyType() {
        return classifyType;
    }

    public void setClassifyType(String classifyType) {
        this.classifyType = classifyType;
    }

    public Integer getRecommendFlag() {
        return recommendFlag;
    }

    public void setRecommendFlag(Integer recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getShaveFlag() {
        return shaveFlag;
    }

    public void setShaveFlag(Integer shaveFlag) {
        this.shaveFlag = shaveFlag;
    }

    public Long getParentKid() {
        return parentKid;
    }

    public void setParentKid(Long parentKid) {
        this.parentKid = parentKid;
    }
}
