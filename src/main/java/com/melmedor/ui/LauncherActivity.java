/*
 * Gates app start on a one-time agreement. Until the user accepts, an agreement dialog shows:
 * refusing finishes the activity, and a third action opens an exit confirmation that can return to
 * the agreement. Acceptance stores the flag, then startNextActivity opens the home or ad page,
 * triggers push setup and finishes this activity. Later starts skip the dialog and go straight to
 * startNextActivity.
 */
package com.melmedor.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.melmedor.ui.dialog.AgreementDialog;
import com.melmedor.ui.dialog.ExitNoticeDialog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import ydk.core.Ydk;
import ydk.core.permissions.RxPermissions;

public class LauncherActivity extends Activity {

    private SPUtils mSPInstance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSPInstance = SPUtils.getInstance();
        // A missing flag reads as false, so a first start shows the agreement.
        boolean isShow = mSPInstance.getBoolean("agreement_dialog_show", false);

        if (!isShow) {
            showAggrementDialog();
        } else {
            startNextActivity();
        }
    }

    @SuppressLint("CheckResult")
    private void checkPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO)
                .subscribe(
                        pass -> {
                        },
                        e -> {
                        });
    }

    /**
     * Agreeing stores the flag and moves on, disagreeing finishes, and the third action opens the
     * exit confirmation.
     */
    private void showAggrementDialog() {
        AgreementDialog dialog = new AgreementDialog(this, () -> {
            //同意协议，记录成功
            mSPInstance.put("agreement_dialog_show", true);
            startNextActivity();
            return null;
        }, () -> {
            //不同意，退出应用
            finish();
            return null;
        }, () -> {
            //二次确认弹框
            showExitNoticeDialog();
            return null;
        });
        dialog.show();
        VdsAgent.showDialog((Dialog) dialog);
    }

    /**
     * The first action returns to the agreement dialog; the other two both finish this activity.
     */
    private void showExitNoticeDialog() {
        ExitNoticeDialog exitNoticeDialog = new ExitNoticeDialog(this,
                () -> {
                    //不同意，继续返回协议弹框
                    showAggrementDialog();
                    return null;
                }
                , () -> {
            //退出，返回桌面
            finish();
            return null;
        }
                , () -> {
            //确认，退出app弹框，跳转桌面
            finish();
            return null;
        });
        exitNoticeDialog.show();
        VdsAgent.showDialog((Dialog) exitNoticeDialog);
    }

    /**
     * While the splash is still pending, home is opened because home shows the splash itself.
     * Afterwards the ad page opens only when cached ad data is non-empty. Push setup follows, then
     * this activity finishes.
     */
    private void startNextActivity() {
        Boolean isShowLaunchPage = SPUtils.getInstance("splash_setting").getBoolean("show_splash", true);
        if (isShowLaunchPage) {
            startActivity(new Intent(this, HomePageActivity.class));
        } else {
            if (!StringUtils.isEmpty(mSPInstance.getString("ad_page_data_catch"))) {
                startActivity(new Intent(this, AdPageActivity.class));
            } else {
                startActivity(new Intent(this, HomePageActivity.class));
            }
        }

        initJpush();

        finish();
    }

    /**
     * Prefers the event emitter when one exists. Otherwise it calls setDebugMode(false) and then
     * init(context) on the push class by reflection, passing the class as the receiver of these
     * static methods. A missing class or method is only printed.
     */
    private void initJpush() {
        try {
            if (Ydk.getEventEmitter() != null) {
                Ydk.getEventEmitter().emit("init-jpush",null);
            } else {
                Class<?> aClass = Class.forName("cn.jpush.android.api.JPushInterface");
                Method init = aClass.getDeclaredMethod("init", Context.class);
                Method setDebugMode = aClass.getDeclaredMethod("setDebugMode", boolean.class);
                setDebugMode.invoke(aClass,false);
                init.invoke(aClass,this);
            }
        } catch (InvocationTargetException | NoSuchMethodException | IllegalAccessException | ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key, so all key presses are consumed; back also finishes the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return true;
    }
}
