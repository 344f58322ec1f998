/*
 * Decides whether to show the startup ad popup. showAdDialogFirst requests ad info, caches the
 * whole response as JSON in SPUtils, and keeps its alert part; showAdDialogNext counts today's
 * launches in SPUtils and compares the count with the ad's allowed show times; showAdDialog then
 * shows an AdDialog or not. The listener always hears false when nothing is shown or the request
 * fails, true right after showing, and false again when the dialog is dismissed. One singleton
 * holds the state between these steps, and disposableClose cancels the pending request.
 */
package com.valdaren.discover.widget;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.valdaren.discover.common.HtttpApi;
import com.valdaren.discover.model.AdInfo;
import com.valdaren.discover.widget.ad_dialog.AdDialog;

import io.reactivex.disposables.Disposable;

/**
 * 广告页管理类
 */

public class AdManager {
    /**
     * volatile together with the double-checked locking in getInstance keeps other threads from
     * seeing a half-built instance.
     */
    private static volatile AdManager mInstance;
    /**
     * Written by showAdDialogNext and read right after by showAdDialog.
     */
    private boolean mIsShowAdDialog = false;
    private SPUtils mSPInstance;
    private AdInfo.AlertAd mAlertAd;
    /**
     * Overwritten on each showAdDialogFirst call, so disposableClose cancels only the latest
     * request.
     */
    private Disposable mDisposable;

    private AdManager() {

    }

    public static AdManager getInstance() {
        if (mInstance == null) {
            synchronized (AdManager.class) {
                if (mInstance == null) {
                    mInstance = new AdManager();
                }
            }
        }
        return mInstance;
    }

    public interface OnADListener {
        void showAdDialog(boolean isShow);
    }

    //1、获取广告数据并缓存，判断是否要弹窗
    public void showAdDialogFirst(FragmentActivity activity, OnADListener listener) {
        mSPInstance = SPUtils.getInstance();
        mDisposable = HtttpApi.INSTANCE.getAdInfo()
                .subscribe(model -> {
                    LogUtils.e("------ads_success");
                    AdInfo data = model.getData();
                    String s = new Gson().toJson(data);
                    // The cache is written before any popup decision, so it is stored even when
                    // there is no alert ad.
                    mSPInstance.put("ad_page_data_catch", s);
                    mAlertAd = data.getAlertAd();
                    if (mAlertAd != null) {
                        showAdDialogNext(activity, listener);
                    } else {
                        listener.showAdDialog(false);
                    }
                }, error -> {
                    listener.showAdDialog(false);
                    LogUtils.e("------ads_fail");
                });
    }

    private void showAdDialogNext(FragmentActivity activity, OnADListener listener) {
        long curMils = System.currentTimeMillis();
        long cacheMils = mSPInstance.getLong("ad_page_open_app_time", -1);
        // With no stored time (-1) the current time is used, so a first launch counts as today.
        boolean isToday = TimeUtils.isToday(cacheMils == -1 ? curMils : cacheMils);
        int showTimes = mSPInstance.getInt("ad_page_dialog_times", -1);
        int curTimes = 1;
        // The counter restarts at 1 on a new day; with 2 stored for today it becomes 3, and with
        // getShowTimes 3 the popup shows, while the next launch (4) does not.
        if (isToday && showTimes != -1) {
            curTimes = showTimes + 1;
        }
        mIsShowAdDialog = curTimes <= mAlertAd.getShowTimes();
        //一系列状态保存
        mSPInstance.put("ad_page_open_app_time", curMils);
        mSPInstance.put("ad_page_dialog_times", curTimes);

        showAdDialog(activity, listener);
    }

    //用来判断广告 是否展示、以及广告的一些信息。
    private void showAdDialog(FragmentActivity activity, OnADListener listener) {
        // Besides the daily count, the ad also needs adStatus 1.
        if (mIsShowAdDialog && mAlertAd != null && mAlertAd.getAdStatus() == 1) {
            AdDialog dialog = new AdDialog(activity, mAlertAd);
            dialog.show();
            VdsAgent.showDialog(dialog);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    LogUtils.e("dimiss--------");
                    listener.showAdDialog(false);
                }
            });
            // True is sent at once; the dismiss listener later reports false.
            listener.showAdDialog(true);
        } else {
            listener.showAdDialog(false);
        }
    }


    /**
     * Cancels the pending ad request so neither callback runs after it.
     */
    public void disposableClose() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
