/*
 * Asks the server whether a newer app or data version exists, then drives the update dialog and
 * the APK download. checkUpdate() sends the data version stored in idPASide.txt on external
 * storage, or "0" if that read yields null, and unwraps the response payload. The listener
 * overload sends that payload to showUpdateDialog, which saves the new data version, clears caches
 * when flagged and tells the listener whether a dialog is shown. On confirm, update() opens an app
 * store page or falls back to downLoad(), which asks for storage permission, registers a local
 * receiver and starts UpdateService. The static isDownload flag is shared with UpdateService,
 * which clears it when a download ends.
 */
package com.melmedor.update;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.melmedor.react.module.CacheModule;
import com.melmedor.react.module.LoginCallModule;
import com.valdaren.module_core.common.utils.CommonUtil;
import com.valdaren.module_ui.widget.fresco_helper.Phoenix;

import io.reactivex.Observable;

import java.io.File;

import ydk.core.Ydk;

public class UpdateManager {
    /**
     * Set just before the permission request; cleared here when permission is refused or fails,
     * and by UpdateService when the download succeeds or fails, so only one download runs at a
     * time.
     */
    public static boolean isDownload;
    /**
     * While true, showUpdateDialog stops before showing a dialog and without calling the listener
     * at all.
     */
    public static boolean mIsPause = false;
    /**
     * Action names for the local broadcasts UpdateService sends when a download ends;
     * registerReceiver filters on both.
     */
    public static final String ACTION_TYPE_SUCCESS = "ACTION_TYPE_SUCCESS";
    public static final String ACTION_TYPE_FAIL = "ACTION_TYPE_FAIL";

    /**
     * Receives true when an update dialog is about to be shown, false for no update, any error, or
     * cancelling an optional update.
     */
    public interface OnUpdateLintener {
        void showUpdateDialog(boolean show);
    }

    public static Observable<UpgradeInfoVO> checkUpdate() {
        String dataVersion;
        // The file is read twice, once for the null check and once for the value; a missing
        // version is sent as "0".
        if (CommonUtil.getFileContent(new File(PathUtils.getExternalStoragePath() + "/nutrition/" + "idPASide.txt")) != null) {
            dataVersion = CommonUtil.getFileContent(new File(PathUtils.getExternalStoragePath() + "/nutrition/" + "idPASide.txt"));
            LogUtils.e("--------------dataVersion" + dataVersion);
        } else {
            dataVersion = "0";
        }
        return Api.INSTANCE
                .checkUpdate(dataVersion)
                .map(yryzWrapperUpgrade -> {
                    return yryzWrapperUpgrade.getData();
                });
    }

    public static void checkUpdate(FragmentActivity activity, OnUpdateLintener lintener) {
        // A null payload and any error both report false to the listener; the error text falls
        // back to a fixed network-error message and is only logged.
        checkUpdate().subscribe(data -> {
            if (data == null) {
                lintener.showUpdateDialog(false);
                return;
            }
            showUpdateDialog(activity, data, lintener);
        }, error -> {
            lintener.showUpdateDialog(false);
            String message = error == null || TextUtils.isEmpty(error.getMessage()) ? "APP更新网络异常" : error.getMessage();
            Log.e("UpdateManager", message);
        });
    }

    private static void showUpdateDialog(FragmentActivity activity, UpgradeInfoVO data, OnUpdateLintener lintener) {
        // A data upgrade flag of 1 clears the image cache and all app caches. The new data version
        // is then written back in every case, so the next check sends it even if no dialog
        // appears.
        if (data.getDataUpgradeFlag() == 1) {
            Phoenix.clearCaches();
            DataCleanManagerUtils.clearAllCache(Ydk.getApplicationContext());
        }
        CommonUtil.writeTxtToFile(data.getNewDataVersion() + "", PathUtils.getExternalStoragePath() + "/nutrition/", "idPASide.txt");
        // A dialog appears only when upgradeFlag is nonzero, devType is 2 and the new version is
        // not the literal "5.3.8"; each other case reports false.
        if (data.getUpgradeFlag() == 0) {
            lintener.showUpdateDialog(false);
        } else if (data.getDevType() != 2) {
            lintener.showUpdateDialog(false);
        } else if ("5.3.8".equals(data.getNewAppVersion())){
            lintener.showUpdateDialog(false);
        }else {
            if (mIsPause) return;
            lintener.showUpdateDialog(true);
            boolean forceUpgrade = data.getForceUpgradeFlag() == 1;
            boolean logoutFlag = data.getLogoutFlag() == 1;
            boolean cacheFlag = data.getClearCacheFlag() == 1;
            String newAppVersion = data.getNewAppVersion();
            String content = data.getUpgradeNotice();
            // Any existing dialog with the "UpdateDialog" tag is removed first, so at most one
            // sits under that tag.
            Fragment fragmentByTag = activity.getSupportFragmentManager().findFragmentByTag("UpdateDialog");
            if (fragmentByTag!=null && fragmentByTag.isAdded())
                activity.getSupportFragmentManager().beginTransaction().remove(fragmentByTag).commit();
            UpdateDialog updateDialog = UpdateDialog.newIntance(newAppVersion, content, forceUpgrade, (dialog, which) -> {
                VdsAgent.lambdaOnDialogClick(dialog, which);
                // 0：取消，1：确认更新
                if (which == 0) {
                    dialog.dismiss();
                    // Cancelling a forced update finishes the activity and kills the process, so
                    // the app cannot be used on the old version.
                    if (forceUpgrade) {
                        activity.finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                    } else {
                        lintener.showUpdateDialog(false);
                    }
                }
                if (which == 1) {
                    // A forced update keeps the dialog open while downloading; logout and cache
                    // clearing run before the update starts.
                    if (!forceUpgrade) dialog.dismiss();
                    if (logoutFlag) LoginCallModule.loginOut();
                    if (cacheFlag) CacheModule.Companion.clearCaches();
                    update(activity, data);
                }
            });
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            FragmentTransaction addTransaction = transaction.add(updateDialog, "UpdateDialog");
            VdsAgent.onFragmentTransactionAdd(transaction, updateDialog, "UpdateDialog", addTransaction);
            // Allowing state loss lets the dialog be added even if the activity state was already
            // saved.
            addTransaction.commitAllowingStateLoss();
        }
    }


    private static void update(FragmentActivity activity, UpgradeInfoVO data) {
        // Forced updates always download the APK directly. Otherwise an app store package is
        // looked up, and a direct download is used if none is found or launching its detail page
        // throws.
        if (data.getForceUpgradeFlag() == 1) {
            downLoad(activity, data.getDownloadUrl(), data.getNewAppVersion());
            return;
        }
        String appPkgPackage = AppStoreManager.getAppStorePckage(activity);
        if (TextUtils.isEmpty(appPkgPackage)) {
            downLoad(activity, data.getDownloadUrl(), data.getNewAppVersion());
            return;
        }
        try {
            AppStoreManager.launchAppDetail(activity, activity.getPackageName(), appPkgPackage);//应用市场
        } catch (Exception e) {
            downLoad(activity, data.getDownloadUrl(), data.getNewAppVersion());
        }
    }

    private static void downLoad(Activity activity, String url, String newVersion) {
        // Checked and set on the calling thread before the asynchronous permission request, so a
        // second tap while permission is pending is also refused.
        if (isDownload) {
            showToast(activity, "应用正在下载中");
            return;
        }
        isDownload = true;
        Ydk.getPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(
                granted -> {
                    if (granted) {
                        // The receiver is registered before the service starts so the service's
                        // first broadcast can reach it.
                        registerReceiver(activity);
                        Intent intent = new Intent(activity, UpdateService.class);
                        intent.putExtra("appUrl", url);
                        intent.putExtra("appVersion", newVersion);

                        // From API 26 a background start must use startForegroundService;
                        // UpdateService calls startForeground in onCreate to meet that.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            activity.startForegroundService(intent);
                        } else {
                            activity.startService(intent);
                        }
                    } else {
                        isDownload = false;
                        showToast(activity, "请开启存储权限");
                    }
                }, error -> {
                    isDownload = false;
                    showToast(activity, "请开启存储权限");
                });
    }

    private static void registerReceiver(Context context) {
        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);  //实例化
        UpdateBroadcastReceiver mUpdateBroadcastReceiver = new UpdateBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_TYPE_SUCCESS);
        intentFilter.addAction(ACTION_TYPE_FAIL);
        // LocalBroadcastManager keeps these broadcasts inside this app's process.
        mLocalBroadcastManager.registerReceiver(mUpdateBroadcastReceiver, intentFilter);
    }

    /***
     * @param mContext
     * @param msg      提示内容
     */
    public static void showToast(Context mContext, String msg) {
        // Shown centred for the long duration; the shown toast is then passed to VdsAgent.
        Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        VdsAgent.showToast( toast );
    }

}
