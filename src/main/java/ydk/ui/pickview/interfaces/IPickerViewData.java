/*
 * Supplies the text a picker shows for one data item.
 */
package ydk.ui.pickview.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
