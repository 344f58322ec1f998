package ydk.ui.pickview.view;

import ydk.ui.pickview.configure.PickerOptions;

/**
 * An options picker whose title also answers clicks (PickerOptions.titleClickListener).
 */
public class SingleOptionsPickerView<T> extends OptionsPickerView<T> {

    public SingleOptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    @Override
    public void show() {
        super.show();
        if (mPickerOptions.titleClickListener != null) {
            titleView.setOnClickListener(mPickerOptions.titleClickListener);
        }
    }
}
