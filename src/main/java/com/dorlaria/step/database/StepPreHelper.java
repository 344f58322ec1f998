/*
 * Keeps the per-date minimum step and the last step count in one private SharedPreferences file,
 * and each getter returns 0 when nothing has been saved.
 */
package com.dorlaria.step.database;

import android.content.Context;
import android.content.SharedPreferences;

public class StepPreHelper  implements IStepPreHelper{
    //保存每日最小步数的key
    private static final String MIN_STEP = "min_step";
    //记录最后一次传感器返回的步数
    private static final String LEST_STEP = "lest_step";
    //sp 名
    private static final String APP_SHARD = "step_share_prefs";
    private Context context;

    public static StepPreHelper factory(Context context) {
        return new StepPreHelper(context);
    }

    private StepPreHelper(Context context) {
        // Holds the application context so the helper does not keep a shorter-lived context, such
        // as the service, alive.
        this.context = context.getApplicationContext();
    }

    private SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(APP_SHARD, Context.MODE_PRIVATE);
    }

    public long getEverydayMinStep(String date) {
        // The key is the prefix joined with the date, so date "d1" maps to "min_stepd1" and each
        // date gets its own entry.
        String sdate = String.format("%s%s", MIN_STEP, date);
        return getSharedPreferences().getLong(sdate, 0);
    }

    public void putEverydayMinStep(String date, long step) {
        String sdate = String.format("%s%s", MIN_STEP, date);
        // commit writes synchronously, so the value is stored before the method returns.
        getSharedPreferences().edit().putLong(sdate, step).commit();
    }

    public void putLastStep(long step) {
        // This is one fixed key, so each call overwrites the previous last step.
        getSharedPreferences().edit().putLong(LEST_STEP, step).commit();
    }

    public long getLastStep() {
        return getSharedPreferences().getLong(LEST_STEP, 0);
    }
}
