/*
 * Holds the ruler settings that both view managers build from the JavaScript config prop and pass
 * to their view's setters.
 */
package com.melmedor.react.module.ruler;

public class RulerConfig {
    private float maxValue = 100;
    private float minValue = 0;
    private float value;
    /**
     * highModel is the value step between tall, labelled ticks and shortModel the step between
     * short ticks; RulerViewNew turns the defaults 10 and 1 into 10 / 1 - 1 = 9 short ticks
     * between tall ones.
     */
    private float highModel = 10;
    private float shortModel = 1;
    private float lineDivider = 7;
    private int highHeight = 30;
    private int shortHeight = 14;
    private boolean specialScale;

    public float getMaxValue() {
        return maxValue;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getValue() {
        return value;
    }

    public float getHighModel() {
        return highModel;
    }

    public float getShortModel() {
        return shortModel;
    }

    public float getLineDivider() {
        return lineDivider;
    }

    public int getHighHeight() {
        return highHeight;
    }

    public int getShortHeight() {
        return shortHeight;
    }

    public boolean isSpecialScale() {
        return specialScale;
    }
}
