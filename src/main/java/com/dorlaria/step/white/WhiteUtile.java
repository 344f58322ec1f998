/*
 * Opens a settings activity chosen by device brand. A static map from lowercase brand string to an
 * ordered list of candidate activities is filled once when the class loads. enterWhiteListSetting
 * looks up Build.BRAND and tries each candidate in order, stopping at the first one that launches.
 * When the brand has no entry, it falls back to the general system settings screen.
 */
package com.dorlaria.step.white;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WhiteUtile {

    /**
     * Keys must be lowercase because the lookup lowercases Build.BRAND. unflattenFromString
     * expands a leading dot in the class part with the package name, so "pkg/.a.B" becomes class
     * pkg.a.B in package pkg.
     */
    private static Map<String, List<ComponentName>> ComponentMap = new HashMap<>();
    static {
        //三星
        ComponentMap.put("samsung", Arrays.asList(
                new ComponentName("com.samsung.android.sm", "com.samsung.android.sm.app.dashboard.SmartManagerDashBoardActivity")
        ));

        //华为
        ComponentMap.put("huawei", Arrays.asList(
                new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity")
        ));

        //小米
        ComponentMap.put("xiaomi", Arrays.asList(
                new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
        ));

        //vivo
        ComponentMap.put("vivo", Arrays.asList(
                ComponentName.unflattenFromString("com.iqoo.secure/.safeguard.PurviewTabActivity")
                , new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity")
        ));

        //OPPO
        ComponentMap.put("oppo", Arrays.asList(
                new ComponentName("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity")
                , ComponentName.unflattenFromString("com.coloros.safecenter/.startupapp.StartupAppListActivity")
                , ComponentName.unflattenFromString("com.oppo.safe/.permission.startup.StartupAppListActivity")
        ));

        //360
        ComponentMap.put("360", Arrays.asList(
                new ComponentName("com.yulong.android.coolsafe", "com.yulong.android.coolsafe.ui.activity.autorun.AutoRunListActivity")
        ));

        //魅族
        ComponentMap.put("meizu", Arrays.asList(
                new ComponentName("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity")
        ));

        //一加
        ComponentMap.put("oneplus", Arrays.asList(
                new ComponentName("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity")
        ));

        //诺基亚
        ComponentMap.put("nokia", Arrays.asList(
                new ComponentName("com.evenwell.powersaving.g3", "com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity")
        ));


    }

    /**
     * 直接进入各个品牌对应的白名单设置界面
     */
    public static void enterWhiteListSetting(Context context) {
        try {
            // Lowercases with the default locale; a brand with no key yields null and takes the
            // fallback branch.
            String brand = Build.BRAND.toLowerCase();
            List<ComponentName> componentNames = ComponentMap.get(brand);
            if (componentNames == null || componentNames.isEmpty()) {
                startActivity(context, null);
            }else {
                // An activity that is not installed makes startActivity throw; the inner catch
                // logs this and the next candidate is tried. If every candidate fails, nothing
                // opens and no fallback runs.
                for (ComponentName name : componentNames) {
                    try {
                        startActivity(context, name);
                        break;
                    } catch (Exception e) {
                        Log.e("WhiteUtile", "packageName##" + name.getPackageName(), e);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("WhiteUtile", "enterWhiteListSetting", e);
        }
    }

    private static void startActivity(Context context, ComponentName componentName) {
        Intent intent = new Intent();
        // Needed so the launch also works when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 将ComponentName作为该Intent的选择组件
        if (componentName != null) {
            intent.setComponent(componentName);
        } else {
            // With no component given, the intent targets the general system settings screen
            // instead.
            intent.setAction(Settings.ACTION_SETTINGS);
        }
        context.startActivity(intent);
    }

}
