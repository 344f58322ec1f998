package ydk.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import ydk.core.Ydk;

/**
 * Shares to WeChat, QQ and Weibo by handing the text and link to the platform's installed app
 * through the system share intent. The platforms' sign-in services are not part of this build, so
 * authorizing answers with an error.
 */
public class YdkShare {
    private static final Map<String, String> platformPackages = new LinkedHashMap<>();

    static {
        platformPackages.put("weChat", "com.tencent.mm");
        platformPackages.put("weChatMoment", "com.tencent.mm");
        platformPackages.put("qq", "com.tencent.mobileqq");
        platformPackages.put("qZone", "com.tencent.mobileqq");
        platformPackages.put("sina", "com.sina.weibo");
    }

    private static Context context(Context context) {
        if (context != null) {
            return context;
        }
        return YdkShareSDK.getContext() != null ? YdkShareSDK.getContext() : Ydk.getApplicationContext();
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Emits {platform} once the share is handed to the platform's app; an unknown platform, a
     * missing model or an app that is not installed gives an error.
     */
    public Observable<HashMap<?, ?>> share(Context context, String platform, ShareModel model) {
        return Observable.defer(() -> {
            String packageName = platformPackages.get(platform);
            if (packageName == null) {
                return Observable.error(new IllegalArgumentException("unknown platform " + platform));
            }
            if (model == null) {
                return Observable.error(new IllegalArgumentException("nothing to share"));
            }
            Context ctx = context(context);
            if (!isInstalled(ctx, packageName)) {
                return Observable.error(new IllegalStateException(platform + " is not installed"));
            }
            StringBuilder text = new StringBuilder();
            for (String part : new String[]{model.getTitle(), model.getContent(), model.getUrl()}) {
                if (!TextUtils.isEmpty(part)) {
                    text.append(text.length() > 0 ? "\n" : "").append(part);
                }
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.setPackage(packageName);
            intent.putExtra(Intent.EXTRA_SUBJECT, model.getTitle());
            intent.putExtra(Intent.EXTRA_TEXT, text.toString());
            if (!(ctx instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            ctx.startActivity(intent);
            HashMap<String, Object> result = new HashMap<>();
            result.put("platform", platform);
            return Observable.just(result);
        });
    }

    public Observable<HashMap<?, ?>> authorizeLogin(Activity activity, String platform) {
        return Observable.error(new UnsupportedOperationException("no sign-in service for " + platform));
    }

    public Observable<HashMap<?, ?>> authorize(Activity activity, String platform) {
        return Observable.error(new UnsupportedOperationException("no sign-in service for " + platform));
    }

    /**
     * Which platforms' apps are installed, by platform name.
     */
    public Observable<HashMap<?, ?>> getInstallPlatforms(Activity activity) {
        return Observable.fromCallable(() -> {
            Context ctx = context(activity);
            HashMap<String, Object> result = new HashMap<>();
            for (Map.Entry<String, String> entry : platformPackages.entrySet()) {
                result.put(entry.getKey(), isInstalled(ctx, entry.getValue()));
            }
            return result;
        });
    }
}
