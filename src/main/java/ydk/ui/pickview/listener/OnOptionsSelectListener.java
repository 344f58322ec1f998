/*
 * Callback receiving three selected option indexes together with a view.
 */
package ydk.ui.pickview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int option2, int options3, View v);
}
