/*
 * Callback receiving the index of the item that became selected.
 */
package ydk.ui.pickview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
