package ydk.ui.pickview.configure;

import android.content.Context;
import android.view.View;

import ydk.ui.pickview.listener.OnOptionsSelectListener;

/**
 * Settings a picker view is built from.
 */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public String textContentTitle;
    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public View.OnClickListener cancelListener;
    public View.OnClickListener titleClickListener;
}
