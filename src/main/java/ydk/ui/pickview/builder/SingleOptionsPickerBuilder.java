/*
 * Builder variant whose build creates a SingleOptionsPickerView from the inherited mPickerOptions.
 * Every setter, including the title click listener, must therefore be called before build.
 */
package ydk.ui.pickview.builder;

import android.content.Context;
import android.view.View;

import ydk.ui.pickview.listener.OnOptionsSelectListener;
import ydk.ui.pickview.view.SingleOptionsPickerView;

public class SingleOptionsPickerBuilder extends OptionsPickerBuilder {

    public SingleOptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        super(context, listener);
    }

    /**
     * 控件外部的title点击事件
     */
    public SingleOptionsPickerBuilder setOnTitleClickListener(View.OnClickListener titleClickListener) {
        mPickerOptions.titleClickListener = titleClickListener;// 可能会是null
        return this;
    }

    @Override
    public <T> SingleOptionsPickerView<T> build() {
        return new SingleOptionsPickerView<T>(mPickerOptions);
    }
}
