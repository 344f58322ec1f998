// Stub: replaces the NetEase UIKit class com.netease.nim.uikit.common.ui.dialog.EasyAlertDialog.
package com.netease.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class EasyAlertDialog extends AlertDialog {
    public EasyAlertDialog(Context context) {
        super(context);
    }
}
