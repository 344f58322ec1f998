/*
 * Describes a marker made of three nested circles, center, second and outside, each with its own
 * radius and color string. It holds plain getter and setter pairs: radii start at 0 and colors at
 * null until set.
 */
package com.melmedor.react.module.chart;

public class CircleIcon {

    /**
     * The radii are independent values, and nothing here checks that the center is smaller than
     * the second circle or the second smaller than the outside one.
     */
    private float radiusCenter;
    private float radiusSecond;
    private float radiusOutside;
    private String colorCenter;
    private String colorSecond;
    private String colorOutside;

    public float getRadiusCenter() {
        return radiusCenter;
    }

    public void setRadiusCenter(float radiusCenter) {
        this.radiusCenter = radiusCenter;
    }

    public float getRadiusSecond() {
        return radiusSecond;
    }

    public void setRadiusSecond(float radiusSecond) {
        this.radiusSecond = radiusSecond;
    }

    public float getRadiusOutside() {
        return radiusOutside;
    }

    public void setRadiusOutside(float radiusOutside) {
        this.radiusOutside = radiusOutside;
    }

    public String getColorCenter() {
        return colorCenter;
    }

    public void setColorCenter(String colorCenter) {
        this.colorCenter = colorCenter;
    }

    public String getColorSecond() {
        return colorSecond;
    }

    public void setColorSecond(String colorSecond) {
        this.colorSecond = colorSecond;
    }

    public String getColorOutside() {
        return colorOutside;
    }

    public void setColorOutside(String colorOutside) {
        this.colorOutside = colorOutside;
    }
}
