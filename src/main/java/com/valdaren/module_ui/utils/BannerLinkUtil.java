/*
 * Sends a link target to its page. gotoType picks the page and the bundle key that carries
 * gotoSource, and the page opens through RNUtil or, for native pages, through NativePageLinker.
 * The public static fields are state shared with callers after login: types 16 and 17 set them
 * while logged out and clear them when the jump goes through.
 */
package com.valdaren.module_ui.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.valdaren.database.DAOManager;

import ydk.navigation.react.NativePageLinker;

/**
 * Opens the page a banner, advert or waterfall item links to.
 * gotoType: 0 goods (kid), 1 shop (shopId), 2 category (categoryId), 3 search, 4 web page (linkUrl),
 * 6 lesson (kid), 7 live (kid),
 * 16 my dining table, 17 self question (classifyCode). 16 and 17 need a login: when logged out the
 * jump is remembered here, the login page opens, and the home page repeats the jump after login.
 */
public class BannerLinkUtil {

    public static boolean mIsJumpDinnerTable = false;
    public static boolean mIsJumpSelfQuestionScreen = false;
    /**
     * The classifyCode of the waiting self-question jump, so that the jump can be repeated with
     * the same code; empty when no jump waits.
     */
    public static String mCurrentGoToSrc = "";

    public static void jumpTo(Context context, int gotoType, String gotoSource, String name) {
        if (context == null) return;
        Bundle bundle = new Bundle();
        switch (gotoType) {
            case 0:
                bundle.putString("kid", gotoSource);
                RNUtil.openRNPage(context, "GoodInfo", bundle);
                break;
            case 1:
                bundle.putString("shopId", gotoSource);
                NativePageLinker.getInstance().directOpen(activityOf(context), "ShopProfile", bundle);
                break;
            case 2:
                // An empty source opens nothing; a non-numeric one makes parseLong throw
                // NumberFormatException to the caller.
                if (TextUtils.isEmpty(gotoSource)) return;
                bundle.putInt("listType", 2);
                bundle.putLong("categoryId", Long.parseLong(gotoSource));
                bundle.putString("categoryName", name);
                NativePageLinker.getInstance().directOpen(activityOf(context), "CategoryDetail", bundle);
                break;
            case 3:
                // The search page gets its tab index as the string "2", not as an int.
                bundle.putString("tabIndex", "2");
                NativePageLinker.getInstance().directOpen(activityOf(context), "Search", bundle);
                break;
            case 4:
                bundle.putString("linkUrl", gotoSource);
                RNUtil.openRNPage(context, "NPWebViewScreen", bundle);
                break;
            case 6:
                if (TextUtils.isEmpty(gotoSource)) return;
                // Lessons take kid as a long, whereas goods and live pages get it as the raw
                // string.
                bundle.putLong("kid", Long.parseLong(gotoSource));
                NativePageLinker.getInstance().directOpen(activityOf(context), "LessionDetail", bundle);
                break;
            case 7:
                bundle.putString("kid", gotoSource);
                NativePageLinker.getInstance().directOpen(activityOf(context), "LessonLiveDetail", bundle);
                break;
            case 16:
                if (!isLogin()) {
                    mIsJumpDinnerTable = true;
                    // Login opens as a modal with no arguments, and returning here leaves the flag
                    // set for the repeat after login.
                    RNUtil.openRNModal(context, "Login", null);
                    return;
                }
                mIsJumpDinnerTable = false;
                bundle.putBoolean("showCamera", false);
                RNUtil.openRNPage(context, "MyDiningTable", bundle);
                break;
            case 17:
                if (!isLogin()) {
                    mIsJumpSelfQuestionScreen = true;
                    mCurrentGoToSrc = gotoSource;
                    RNUtil.openRNModal(context, "Login", null);
                    return;
                }
                mIsJumpSelfQuestionScreen = false;
                mCurrentGoToSrc = "";
                bundle.putString("classifyCode", gotoSource);
                bundle.putString("sourceName", name);
                RNUtil.openRNPage(context, "SelfQuestionScreen", bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Any other context, such as an application, gives null, which is handed to NativePageLinker
     * as it is.
     */
    private static Activity activityOf(Context context) {
        return context instanceof Activity ? (Activity) context : null;
    }

    private static boolean isLogin() {
        // Asks the login service of the database layer on each call rather than keeping the
        // answer.
        return DAOManager.getInstance().getLoginServ().isLogin();
    }
}
