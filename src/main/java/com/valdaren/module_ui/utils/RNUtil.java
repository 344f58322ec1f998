/*
 * Static pass-throughs by which native screens open React Native pages by name: as a pushed page,
 * as a modal, for a result (given an activity and optionally a request code), or as an Intent
 * returned to the caller.
 */
package com.valdaren.module_ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ydk.navigation.Navigation;

/**
 * Opens React Native pages for the native screens; every call goes to {@link Navigation}.
 */
public class RNUtil {

    public static void openRNPage(Context context, String name) {
        Navigation.openRNPage(context, name);
    }

    public static void openRNPage(Context context, String name, Bundle args) {
        Navigation.openRNPage(context, name, args);
    }

    /**
     * BannerLinkUtil uses this form, with null arguments, to show the login page.
     */
    public static void openRNModal(Context context, String name, Bundle args) {
        Navigation.openRNModal(context, name, args);
    }

    public static void openRNPageForResult(Activity activity, String name, Bundle args) {
        Navigation.openRNPageForResult(activity, name, args);
    }

    public static void openRNPageForResult(Activity activity, String name, Bundle args, int requestCode) {
        Navigation.openRNPageForResult(activity, name, args, requestCode);
    }

    public static Intent openRNPageIntent(Context context, String name, Bundle args) {
        return Navigation.openRNPageIntent(context, name, args);
    }
}
