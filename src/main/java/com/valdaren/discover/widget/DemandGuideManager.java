/*
 * Keeps a stack of the app's live activities and uses its top to open the questionnaire guide
 * page. registerActivityLifecycle pushes each created activity and removes each destroyed one;
 * until it is called, currentActivity returns null. isOpenQuestionNaireGuidePage requests guide
 * data only for a registered user and opens the React Native page "QuestionNaireGuidePage" on the
 * top activity when data is returned, reporting to the listener whether it opened.
 * FinishQuestionnareManager reads the same top activity to host its dialog.
 */
package com.valdaren.discover.widget;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.valdaren.discover.common.HtttpApi;
import com.valdaren.module_ui.utils.RNUtil;

import io.reactivex.disposables.Disposable;

import java.util.Stack;

/**
 * 需求单引导页管理类
 */

public class DemandGuideManager {
    /**
     * volatile with the double-checked locking in getInstance keeps the singleton from being seen
     * half-built.
     */
    private static volatile DemandGuideManager mInstance;
    /**
     * Ordered by creation, not by foreground: the last element is the most recently created
     * activity not yet destroyed, since pause and resume do not touch the stack.
     */
    public Stack<Activity> activityStack;
    private Disposable mDisposable;

    private DemandGuideManager() {

    }

    public static DemandGuideManager getInstance() {
        if (mInstance == null) {
            synchronized (DemandGuideManager.class) {
                if (mInstance == null) {
                    mInstance = new DemandGuideManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取当前页面
     */
    public Activity currentActivity() {
        // Empty or never filled gives null, which callers check before using the result.
        if (activityStack == null || activityStack.size() == 0) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * 添加Activity到堆栈中
     */
    private void addActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // Created on the first added activity, so it stays null until then.
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    /**
     * 从堆栈中移除Activity
     */
    private void removeActivity(Activity activity) {
        if (activity != null && activityStack != null) {
            // Removes the first matching entry; an activity not in the stack leaves it unchanged.
            activityStack.remove(activity);
        }
    }

    /**
     * 注册生命周期回调，维护Activity栈
     */
    public void registerActivityLifecycle(Application application) {
        // Only created and destroyed update the stack; the other callbacks are empty.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                removeActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }
        });
    }

    public interface OnDemandGuideListener {
        void showOpenPage(boolean isOpen);
    }

    //1、是否登录了。2、接口。3、开启页面。
    public void isOpenQuestionNaireGuidePage(boolean isRegister, OnDemandGuideListener listener) {
        LogUtils.e("------DemandGuide_isRegister" + isRegister);
        // A user who is not registered gets false at once, with no request.
        if (isRegister) {
            mDisposable = HtttpApi.INSTANCE.getDemandGuide()
                    .subscribe(model -> {
                        LogUtils.e("------DemandGuide_success");
                        // Both guide data and a tracked activity are needed; otherwise the
                        // listener gets false.
                        if (model.getData() != null && currentActivity() != null) {
                            RNUtil.openRNPage(currentActivity(), "QuestionNaireGuidePage");
                            listener.showOpenPage(true);
                        } else {
                            listener.showOpenPage(false);
                        }
                    }, error -> {
                        // A failed request also reports false, so the caller always gets one
                        // answer per request.
                        listener.showOpenPage(false);
                        LogUtils.e("------DemandGuide_fail");
                    });
        } else {
            listener.showOpenPage(false);
        }
    }

    /**
     * Disposes the pending guide request, so no callback reaches the listener afterwards.
     */
    public void disposableClose() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
