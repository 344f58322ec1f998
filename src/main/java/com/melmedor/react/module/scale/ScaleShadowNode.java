/*
 * Layout node for ScaleView. Each time extra updates are collected, it packs the resolved padding
 * and layout size into a ScaleUpdate and queues it to the manager's updateExtraData, which applies
 * the padding.
 */
package com.melmedor.react.module.scale;

import com.facebook.react.uimanager.Spacing;
import com.facebook.react.uimanager.UIViewOperationQueue;
import com.facebook.react.views.text.ReactBaseTextShadowNode;

public class ScaleShadowNode extends ReactBaseTextShadowNode {

    @Override
    public void onCollectExtraUpdates(UIViewOperationQueue uiViewOperationQueue) {
        super.onCollectExtraUpdates(uiViewOperationQueue);
        ScaleUpdate update = new ScaleUpdate();
        update.setPaddingTop(getPadding(Spacing.TOP));
        update.setPaddingBottom(getPadding(Spacing.BOTTOM));
        // Left and right are taken from the START and END edges.
        update.setPaddingLeft(getPadding(Spacing.START));
        update.setPaddingRight(getPadding(Spacing.END));
        update.setWidth(getLayoutWidth());
        update.setHeight(getLayoutHeight());
        uiViewOperationQueue.enqueueUpdateExtraData(getReactTag(), update);
    }
}
