/*
 * Callback receiving the new Date each time the time changes.
 */
package ydk.ui.pickview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    /**
     * 实时改变时间
     *
     * @param date
     */
    void onTimeSelectChanged(Date date);
}
