/*
 * Holds the maximum value and ring step that the manager's valueConfig prop passes to
 * setDividerConfig.
 */
package com.melmedor.react.module.radar;

public class ValueConfig {
    private float maxValue;
    private float valueDivider;


    public float getMaxValue() {
        return maxValue;
    }

    public float getValueDivider() {
        return valueDivider;
    }
}
