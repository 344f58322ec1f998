/*
 * Callback invoked when the time selection changes, carrying no value.
 */
package ydk.ui.pickview.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
