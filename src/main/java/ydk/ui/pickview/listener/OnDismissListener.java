/*
 * Callback run when a picker is dismissed, receiving one object.
 */
package ydk.ui.pickview.listener;

public interface OnDismissListener {
    /**
     * 隐藏
     */
    void onDismiss(Object o);
}
