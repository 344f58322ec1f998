/*
 * Callback receiving three indexes each time the options selection changes.
 */
package ydk.ui.pickview.listener;

public interface OnOptionsSelectChangeListener {
    /**
     * 选项改变事件
     */
    void onOptionsSelectChanged(int options1, int option2, int options3);
}
