/*
 * Download state and percentage that UpdateDialog receives through EventBus to relabel its button.
 */
package com.melmedor.update;

public class UpdateEvent {

    public int progress;

    /**
     * 0 更新中
     */
    public int type;

    public UpdateEvent(int type, int progress) {
        this.progress = progress;
        this.type = type;
    }
}
