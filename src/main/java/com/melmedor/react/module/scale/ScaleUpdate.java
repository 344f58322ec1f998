/*
 * Mutable holder for four padding values plus a width and height. All six are filled through
 * setters, and the four paddings are read back through getters. It does no validation or unit
 * conversion, so values keep whatever units the caller used.
 */
package com.melmedor.react.module.scale;

/**
 * The layout padding and size ScaleShadowNode hands to ScaleProgressViewManager.updateExtraData.
 */
public class ScaleUpdate {
    /**
     * Every field is 0 until its setter is called.
     */
    private float paddingTop;
    private float paddingBottom;
    private float paddingLeft;
    private float paddingRight;
    private float width;
    private float height;

    public float getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(float paddingTop) {
        this.paddingTop = paddingTop;
    }

    public float getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(float paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public float getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(float paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public float getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(float paddingRight) {
        this.paddingRight = paddingRight;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }
}
