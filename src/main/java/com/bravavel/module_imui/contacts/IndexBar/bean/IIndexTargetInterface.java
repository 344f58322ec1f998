/*
 * Single-method contract giving the string an entry is compared by.
 */
package com.bravavel.module_imui.contacts.IndexBar.bean;

/**
 * 提供用于拼音比较的索引目标
 */
public interface IIndexTargetInterface {

    String getTarget();

}
