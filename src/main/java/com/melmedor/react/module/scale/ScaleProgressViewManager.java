/*
 * Exposes ScaleProgress to React Native as ScaleView. JavaScript props go to the view's setters,
 * and layout goes through ScaleShadowNode, whose padding reaches the view through updateExtraData.
 */
package com.melmedor.react.module.scale;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import javax.annotation.Nonnull;

public class ScaleProgressViewManager extends BaseViewManager<ScaleProgress, ScaleShadowNode> {


    @Nonnull
    @Override
    protected ScaleProgress createViewInstance(@Nonnull ThemedReactContext reactContext) {
        return new ScaleProgress(reactContext);
    }

    /**
     * When the prop is removed, React passes this default of 100, which matches the view's own
     * default maximum.
     */
    @ReactProp(name = "maxValue", defaultFloat = 100)
    public void maxValue(ScaleProgress view, float maxValue) {
        view.setMaxValue(maxValue);
    }

    /**
     * With no declared default, a removed prop passes 0, which animates the dial back to empty.
     */
    @ReactProp(name = "value")
    public void value(ScaleProgress view, float value) {
        view.setValue(value);
    }

    @ReactProp(name = "textColor")
    public void textColor(ScaleProgress view, String textColor) {
        view.setValueColor(textColor);
    }

    /**
     * The view takes the number as sp; a removed prop passes 0.
     */
    @ReactProp(name = "valueSize")
    public void valueSize(ScaleProgress view, int textSize) {
        view.setValueSize(textSize);
    }

    @ReactProp(name = "antSize")
    public void antSize(ScaleProgress view, int antSize) {
        view.setUnitSize(antSize);
    }

    /**
     * scaleColor colours the reached ticks and secondColor the unreached ones.
     */
    @ReactProp(name = "scaleColor")
    public void scaleColor(ScaleProgress view, String color) {
        view.setCurrentDialColor(color);
    }

    @ReactProp(name = "secondColor")
    public void secondColor(ScaleProgress view, String color) {
        view.setDialColor(color);
    }

    @Override
    public void updateExtraData(@Nonnull ScaleProgress root, Object extraData) {
        ScaleUpdate update = (ScaleUpdate) extraData;
        // Padding is applied only when both left and right are non-zero, and the float values are
        // truncated to int.
        if (update.getPaddingLeft() != 0 && update.getPaddingRight() != 0) {
            root.setPadding((int) update.getPaddingLeft(), (int) update.getPaddingTop(), (int) update.getPaddingRight(), (int) update.getPaddingBottom());
        }
    }

    @Override
    public Class<? extends ScaleShadowNode> getShadowNodeClass() {
        return ScaleShadowNode.class;
    }

    @Override
    public ScaleShadowNode createShadowNodeInstance() {
        return new ScaleShadowNode();
    }


    @Nonnull
    @Override
    public String getName() {
        return "ScaleView";
    }
}
