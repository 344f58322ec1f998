package ydk.navigation.react;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import ydk.navigation.Navigation;

/**
 * Opens pages by name: the names below are native screens (by intent action or class), every
 * other name is an RN page.
 */
public class NativePageLinker {
    private static final NativePageLinker instance = new NativePageLinker();

    /**
     * Pages waiting for a login before they open, by page name: pending flag and link.
     */
    public static final Map<String, Boolean> needLoginPagesStatus = new HashMap<>();
    public static final Map<String, Uri> needLoginPagesPaths = new HashMap<>();

    private static final Map<String, String> actions = new HashMap<>();
    private static final Map<String, String> classes = new HashMap<>();

    static {
        actions.put("ShopDetail", "nutrition.page.store.detail");
        actions.put("ShopProfile", "nutrition.page.store.detail");
        actions.put("LessionDetail", "nutrition.page.lession.detail");
        actions.put("LessonLiveDetail", "nutrition.page.live.detail");
        classes.put("CategoryDetail", "com.valdaren.shopping.category.CategoryDetailActivity");
        classes.put("Search", "com.valdaren.shopping.search.SearchResultActivity");
        classes.put("CounsellingServicePage", "com.valdaren.module_chat.yyjz.CounsellingServiceActivity");
        classes.put("CounsellingServiceHistoryPage", "com.valdaren.module_chat.yyjz.history.CounsellingHistoryActivity");
    }

    private String currentNeedLoginPage;

    public static NativePageLinker getInstance() {
        return instance;
    }

    public boolean isNativePages(Activity activity, String page) {
        return actions.containsKey(page) || classes.containsKey(page);
    }

    /**
     * Opens a native page with the bundle as extras; does nothing without an activity or for a
     * name that is no native page.
     */
    public void directOpen(Activity activity, String page, Bundle bundle) {
        if (activity == null || !isNativePages(activity, page)) {
            return;
        }
        Intent intent = new Intent();
        if (actions.containsKey(page)) {
            intent.setAction(actions.get(page));
            intent.setPackage(activity.getPackageName());
        } else {
            intent.setClassName(activity.getPackageName(), classes.get(page));
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    /**
     * Opens a link such as scheme://ShopDetail?shopId=1: the host names the page, the query gives
     * its string arguments.
     */
    public void open(Activity activity, Uri uri) {
        String page = uri.getHost();
        if (TextUtils.isEmpty(page)) {
            return;
        }
        Bundle bundle = new Bundle();
        for (String name : uri.getQueryParameterNames()) {
            bundle.putString(name, uri.getQueryParameter(name));
        }
        if (isNativePages(activity, page)) {
            directOpen(activity, page, bundle);
        } else {
            Navigation.openRNPage(activity, page, bundle);
        }
    }

    public String getCurrentNeedLoginPage() {
        return currentNeedLoginPage;
    }

    public void setCurrentNeedLoginPage(String page) {
        currentNeedLoginPage = page;
    }
}
