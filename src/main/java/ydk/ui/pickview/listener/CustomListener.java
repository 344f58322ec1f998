/*
 * Callback that receives a view so callers can customize layout.
 */
package ydk.ui.pickview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
