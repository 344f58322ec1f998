package ydk.ui.pickview.builder;

import android.content.Context;
import android.view.View;

import ydk.ui.pickview.configure.PickerOptions;
import ydk.ui.pickview.listener.OnOptionsSelectListener;
import ydk.ui.pickview.view.OptionsPickerView;

/**
 * Builds an options picker: a bottom dialog with a title, cancel and confirm, and one wheel.
 */
public class OptionsPickerBuilder {
    protected PickerOptions mPickerOptions;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mPickerOptions = new PickerOptions();
        mPickerOptions.context = context;
        mPickerOptions.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        mPickerOptions.textContentTitle = title;
        return this;
    }

    public OptionsPickerBuilder addOnCancelClickListener(View.OnClickListener cancelListener) {
        mPickerOptions.cancelListener = cancelListener;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<T>(mPickerOptions);
    }
}
