/*
 * Receives the result of an APK download and installs the file on success. onReceive handles only
 * the two action strings; on success it passes the filePath extra to installApkO, and for either
 * action it unregisters itself from LocalBroadcastManager, so one registration handles one
 * download outcome. installApkO checks the unknown-sources install permission on API 26+, and when
 * it is missing shows a dialog that opens the settings screen through RxActivityResult and
 * installs only on RESULT_OK. installApk then starts the system installer with a URI suited to the
 * API level.
 */
package com.melmedor.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.valdaren.module_ui.widget.common_dialog.CommonDialog;

import java.io.File;

import ydk.core.activityresult.RxActivityResult;
import ydk.navigation.Navigation;

/**
 * 下载结果广播接收,下载成功后安装apk
 */
public class UpdateBroadcastReceiver extends BroadcastReceiver {

    private final static String TAG = "UpdateReceiver";


    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        String action = intent.getAction();
        switch (action) {
            case "ACTION_TYPE_SUCCESS": {
                Log.i(TAG, "ACTION_TYPE_SUCCESS");
                installApkO(context, intent.getStringExtra("filePath"));
                // Unregistering after the call does not stop a pending permission dialog, whose
                // callbacks already captured context and filePath.
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                break;
            }
            case "ACTION_TYPE_FAIL": {
                Log.i(TAG, "ACTION_TYPE_FAIL");
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                break;
            }
        }
    }

    /**
     * 安装apk
     */
    private void installApkO(Context context, String filePath) {
        //Android 8.0 调用Api判断是否有安装权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // True once the user has allowed this app to install packages, so no settings round
            // trip is needed.
            if (context.getPackageManager().canRequestPackageInstalls()) {
                Log.i("hh", "8.0手机已经拥有安装未知来源应用的权限，直接安装！");
                installApk(context, filePath);
            } else {
                //Android 8.0引导用户设置权限
                Activity liveActivity = RxActivityResult.getLiveActivity();
                // The dialog needs an Activity; the one tracked by RxActivityResult is preferred,
                // with Navigation's current activity as fallback.
                final Activity activity = liveActivity == null ? Navigation.getCurrentActivity() : liveActivity;
                // The second callback is empty, so choosing cancel leaves the APK uninstalled.
                CommonDialog commonDialog = new CommonDialog(activity,
                        "安装应用需要打开安装未知来源应用权限，请去设置中开启权限",
                        "确定", "取消", () -> {
                    Uri packageUri = Uri.parse("package:" + context.getPackageName());
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                    // Only RESULT_OK from the settings screen leads to installation; any other
                    // result code or an error in the stream shows the same toast instead.
                    RxActivityResult.on(activity).startIntent(intent).subscribe(result -> {
                        if (result.resultCode() == Activity.RESULT_OK) {
                            installApk(context, filePath);
                        } else {
                            UpdateManager.showToast(context, "安装app需要您勾选允许安装未知应用权限");
                        }
                    }, throwable -> {
                        UpdateManager.showToast(context, "安装app需要您勾选允许安装未知应用权限");
                    });
                }, () -> {
                });
                commonDialog.show();
                VdsAgent.showDialog((Dialog) commonDialog);
            }
        } else {
            installApk(context, filePath);
        }
    }

    /**
     * 安装apk
     */
    private void installApk(Context context, String filePath) {
        final Intent intent;
        intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(filePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            // setFlags replaces any flags; below API 24 a plain file URI is accepted by the
            // installer.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // FLAG_ACTIVITY_NEW_TASK is set on both paths because the context here may be a receiver
        // context rather than an Activity.
        context.startActivity(intent);
    }
}
