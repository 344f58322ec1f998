/*
 * Immutable holder of what a started activity returned: the activity that started it, the result
 * code and the returned Intent, which may be null.
 */
package ydk.core.activityresult;

import android.content.Intent;

/**
 * The outcome of an activity started through RxActivityResult.
 */
public class Result<T> {
    private final T targetUI;
    private final int resultCode;
    private final Intent data;

    public Result(T targetUI, int resultCode, Intent data) {
        this.targetUI = targetUI;
        this.resultCode = resultCode;
        this.data = data;
    }

    public T targetUI() {
        return targetUI;
    }

    public int resultCode() {
        return resultCode;
    }

    public Intent data() {
        return data;
    }
}
