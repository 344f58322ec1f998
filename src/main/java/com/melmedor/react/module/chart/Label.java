/*
 * A point on an axis: a float index paired with the text shown for it.
 */
package com.melmedor.react.module.chart;

public class Label {

    private float index;
    private String value;

    public float getIndex() {
        return index;
    }

    public String getValue() {
        return value;
    }
}
