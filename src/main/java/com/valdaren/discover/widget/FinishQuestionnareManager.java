/*
 * Shows the finish-questionnaire dialog at most once per logged-in user.
 * isOpenQuestionNaireGuidePage requests the report data and, if data comes back, checks a boolean
 * in SPUtils stored under the user id string; when it is unset and DemandGuideManager has a
 * current activity, the flag is set and the dialog is shown on that activity. The listener hears
 * true when the dialog appears, false when it is dismissed, and false on every path where it is
 * not shown, including a failed request.
 */
package com.valdaren.discover.widget;

import android.app.Activity;
import android.content.DialogInterface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.valdaren.database.DAOManager;
import com.valdaren.discover.common.HtttpApi;
import com.valdaren.discover.model.EvaluateReportCollectInfo;
import com.valdaren.discover.widget.finish_dialog.FinishQuestionnareDialog;

import io.reactivex.disposables.Disposable;

public class FinishQuestionnareManager {
    /**
     * volatile plus the double-checked locking in getInstance keeps the single instance from being
     * seen half-built.
     */
    private static volatile FinishQuestionnareManager mInstance;
    /**
     * Replaced by each call, so disposableClose cancels only the latest request.
     */
    private Disposable mDisposable;

    private FinishQuestionnareManager() {

    }

    public static FinishQuestionnareManager getInstance() {
        if (mInstance == null) {
            synchronized (FinishQuestionnareManager.class) {
                if (mInstance == null) {
                    mInstance = new FinishQuestionnareManager();
                }
            }
        }
        return mInstance;
    }

    public interface OnFinishQuestionnareListener {
        void showFinishDialog(boolean isShow);
    }

    //1、接口。2、每个用户只弹一次。3、弹出完成问卷弹窗。
    public void isOpenQuestionNaireGuidePage(Activity activity, OnFinishQuestionnareListener listener) {
        SPUtils mSPInstance = SPUtils.getInstance();
        mDisposable = HtttpApi.INSTANCE.getFinishQuestionnare()
                .subscribe(model -> {
                    LogUtils.e("------FinishQuestionnare_success");
                    if (model.getData() != null) {
                        Long userId = DAOManager.getInstance().getLoginServ().getLoginUserInfo().getUserId();
                        // The key is the plain user id, for example user 42 is stored as "42", and
                        // a missing key reads as not yet shown.
                        boolean isShowed = mSPInstance.getBoolean(userId.toString(), false);
                        Activity activityLast = DemandGuideManager.getInstance().currentActivity();
                        if (!isShowed && activityLast != null) {
                            // The flag is saved before the dialog is shown, so later responses for
                            // this user never show it again.
                            mSPInstance.put(userId.toString(), true);
                            EvaluateReportCollectInfo data = model.getData();
                            FinishQuestionnareDialog dialog = new FinishQuestionnareDialog(activityLast, data);
                            dialog.show();
                            VdsAgent.showDialog(dialog);
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    LogUtils.e("dimissIn--------");
                                    listener.showFinishDialog(false);
                                }
                            });
                            // True is reported at once; the dismiss listener reports false later.
                            listener.showFinishDialog(true);
                        } else {
                            listener.showFinishDialog(false);
                        }
                    } else {
                        listener.showFinishDialog(false);
                    }
                }, error -> {
                    // Request errors end the same way as having no data: the listener gets false.
                    listener.showFinishDialog(false);
                    LogUtils.e("------FinishQuestionnare_fail");
                });

    }

    /**
     * Disposes the pending request so its callbacks never reach the listener.
     */
    public void disposableClose() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

}
