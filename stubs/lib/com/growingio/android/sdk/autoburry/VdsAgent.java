// Replaces GrowingIO autotrack SDK (com.growingio.android.sdk.autoburry.VdsAgent): plain stand-in, the analytics hooks record nothing.
package com.growingio.android.sdk.autoburry;

/** The app calls these hooks beside the real call (show, click, add...); no analytics is collected here. */
public final class VdsAgent {
    private VdsAgent() {
    }

    public static void onClick(Object listener, Object view) {
    }

    public static void onFocusChange(Object listener, Object view, boolean hasFocus) {
    }

    public static void lambdaOnDialogClick(Object dialog, int which) {
    }

    public static void loadUrl(Object webView, String url) {
    }

    public static void onBroadcastReceiver(Object receiver, Object context, Object intent) {
    }

    public static void onFragmentTransactionAdd(Object transaction, int containerId, Object fragment, Object result) {
    }

    public static void onFragmentTransactionAdd(Object transaction, Object fragment, String tag, Object result) {
    }

    public static void onFragmentTransactionReplace(Object transaction, int containerId, Object fragment, Object result) {
    }

    public static void onNewIntent(Object activity, Object intent) {
    }

    public static void onPendingIntentGetActivityShortBefore(Object context, int requestCode, Object intent, int flags) {
    }

    public static void onPendingIntentGetActivityShortAfter(Object context, int requestCode, Object intent, int flags, Object pendingIntent) {
    }

    public static void onServiceStartCommand(Object service, Object intent, int flags, int startId) {
    }

    public static void onSetViewVisibility(Object view, int visibility) {
    }

    public static void showDialog(Object dialog) {
    }

    public static void showDialogFragment(Object dialogFragment, Object fragmentManager, String tag) {
    }

    public static void showToast(Object toast) {
    }
}
