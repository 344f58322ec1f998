/*
 * Holds an axis range, as a maximum and a minimum, and how many labels to place on it. It only has
 * getters, and YConfig extends it as it is.
 */
package com.melmedor.react.module.chart;

public class Config {

    private float maxNum;//最大值
    private float minNum; //最小值
    private int labelCount; // 设置坐标个数

    public int getLabelCount() {
        return labelCount;
    }

    public float getMaxNum() {
        return maxNum;
    }

    public float getMinNum() {
        return minNum;
    }
}
