/*
 * Holds a list entry's index tag as a plain string with a getter and setter; it stays null until
 * set.
 */
package com.bravavel.module_imui.contacts.IndexBar.bean;

/**
 * 索引的基类，如果是需要汉字转拼音的，记得继承BaseIndexPinyinBean
 */
public class BaseIndexTagBean {

    /**
     * 需要显示的indextag或者实体自带字段
     */
    private String baseIndexTag;


    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }


}
