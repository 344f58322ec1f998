package com.melmedor.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class AppStoreManager {

    /**
     * Order here is priority: getAppStorePckage returns the earliest entry that is installed.
     */
    private static ArrayList<String> pkgList = new ArrayList<>();
    static {
        pkgList.add("com.xiaomi.market"); // 小米应用商店
        pkgList.add("com.oppo.market"); // oppo应用商店
        pkgList.add("com.heytap.market"); // oppo 应用商店
        pkgList.add("com.huawei.appmarket"); // 华为应用市场
        pkgList.add("com.bbk.appstore"); // vivo 应用商店
        pkgList.add("com.tencent.android.qqdownloader"); // 腾讯应用宝
        pkgList.add("com.wandoujia.phoenix2"); // 豌豆荚
        pkgList.add("com.qihoo.appstore"); // 360 手机助手
        pkgList.add("com.coolapk.market");  // 酷安
    }

    /**
     * If both com.huawei.appmarket and com.coolapk.market are installed, the Huawei package is
     * returned because it is added first; a null context, or no listed store installed, yields "".
     */
    public static String getAppStorePckage(Context con) {
        ArrayList<String> list = queryInstalledMarketPkgs(con, Intent.CATEGORY_LAUNCHER);
        if (list != null && !list.isEmpty()) {
            for (String item : pkgList) {
                if (list.contains(item)) {
                    return item;
                }
            }
        }
        return "";
    }
    /**
     * Package names of all activities matching ACTION_MAIN plus the given category; a package with
     * several such activities appears more than once, which does not affect the contains check;
     * never returns null.
     */
    private static ArrayList<String> queryInstalledMarketPkgs(Context con,String category) {

        ArrayList<String> pkgs = new ArrayList<>();
        if (con == null){
            return pkgs;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(category);

        PackageManager packageManager = con.getPackageManager();
        List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, 0);
        if (infos == null || infos.size() == 0) {
            return pkgs;
        }
        ResolveInfo ri;
        int size = infos.size();
        for (int i = 0; i < size; i++) {
            // Starts empty so an entry whose activityInfo cannot be read is logged and skipped
            // instead of added.
            String pkgName = "";
            try {
                ri = infos.get(i);
                pkgName = ri.activityInfo.packageName;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (!TextUtils.isEmpty(pkgName)) {
                pkgs.add(pkgName);
            }
        }
        return pkgs;
    }

    /**
     * 跳转到应用在商店中的详情页
     */
    public static void launchAppDetail(Context context, String appPackage, String marketPackage) {
        try {
            if (TextUtils.isEmpty(appPackage))
                return;
            Uri uri = Uri.parse("market://details?id=" + appPackage);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPackage))
                intent.setPackage(marketPackage);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // Exceptions from startActivity, such as ActivityNotFoundException when nothing
            // handles the URI, reach the caller.
            throw e;
        }
    }
}
