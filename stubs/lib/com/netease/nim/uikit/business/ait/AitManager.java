// Stub: replaces the NetEase UIKit class com.netease.nim.uikit.business.ait.AitManager (@-mentions of robots; none exist here, so it only watches).
package com.netease.nim.uikit.business.ait;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

public class AitManager implements TextWatcher {
    public AitManager(Context context, String robotAccount, boolean robotEnable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
