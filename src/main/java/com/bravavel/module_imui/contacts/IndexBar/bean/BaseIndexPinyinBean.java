/*
 * Abstract entry base that adds a pinyin string beside the inherited index tag and requires
 * subclasses to supply getTarget.
 */
package com.bravavel.module_imui.contacts.IndexBar.bean;

/**
 * 需要创建你的实体类继承该类，并实现getTarget方法
 */
public abstract class BaseIndexPinyinBean extends BaseIndexTagBean implements IIndexTargetInterface {

    /**
     * 有些情况下，需要自己对用户昵称的拼音进行处理或者传递拼音，此时只需要
     * 对baseIndexPinyin赋值即可
     */
    private String baseIndexPinyin;



    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    /**
     * The string is stored as given; nothing in this class fills it.
     */
    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }


}
