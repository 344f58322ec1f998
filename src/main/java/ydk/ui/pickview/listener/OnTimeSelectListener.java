/*
 * Callback receiving the selected Date together with a View.
 */
package ydk.ui.pickview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
