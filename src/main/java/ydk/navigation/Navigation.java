/*
 * Tracks the app's activities through lifecycle callbacks and opens or closes React Native pages
 * by component id. `init` must run first: it stores the provider and registers the callbacks that
 * keep two parallel stacks. Activities are pushed on creation and removed on destruction, each
 * paired by index with a component id. A third stack follows which activities are currently
 * resumed. The `pop` methods look up an id, finish the matching activity and drop both entries.
 * The open methods build intents for `RNPageActivity` carrying the component name and a fresh
 * timestamp id.
 */
package ydk.navigation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.Stack;

import ydk.navigation.page.Content;
import ydk.navigation.page.RNPageActivity;
import ydk.navigation.provider.NavigationProvider;
import ydk.navigation.react.IComponent;

public class Navigation {
    private static boolean init;

    private static NavigationProvider mNavigationProvider;

    /**
     * Kept index-aligned with `componentsStack`: every push, pop and remove is done on both, so
     * position i of one names the activity at position i of the other.
     */
    private static Stack<Activity> activityStack = new Stack<>();
    private static Stack<String> componentsStack = new Stack<>();

    /**
     * Holds activities between resume and pause; the top is the one in the foreground.
     */
    private static Stack<Activity> activityLivelyStack = new Stack<>();

    
    /**
     * Call once from the Application before any navigation; until then `getNavigationProvider`
     * throws and neither stack is filled.
     */
    public static void init(Application application, NavigationProvider navigationProvider) {
        init = true;
        mNavigationProvider = navigationProvider;
        registerActivityLifecycle(application);
    }

    /**
     * Activities implementing `IComponent` keep their own id so JS can address them; any other
     * activity gets a timestamp id, keeping both stacks the same length.
     */
    private static void pushStack(Activity activity) {
        activityStack.push(activity);
        String componentId;
        if (activity instanceof IComponent) {
            componentId = ((IComponent) activity).getComponentId();
        } else {
            componentId = buildComponentId();
        }
        componentsStack.push(componentId);
    }

    /**
     * Unknown activities are ignored, which also covers ones `pop` or `popTo` already removed
     * before their finish reached `onActivityDestroyed`. Using the same index on both stacks keeps
     * them aligned.
     */
    private static void popStack(Activity activity) {
        int index = activityStack.lastIndexOf(activity);
        if (index < 0) {
            return;
        }
        if (activityStack.size() - 1 == index) {
            activityStack.pop();
            componentsStack.pop();
        } else {
            activityStack.remove(index);
            componentsStack.remove(index);
        }
    }

    private static void registerActivityLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                pushStack(activity);
                Log.i("ActivityStack", "onActivityCreated ActivityStack length " + activityStack.size());
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                pushLivelyActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                popLivelyActivity(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                popStack(activity);
                Log.i("ActivityStack", "onActivityDestroyed ActivityStack length " + activityStack.size());
            }
        });
    }

    /***** 用当前时间戳生成组件ID
     */
    public static String buildComponentId() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Prefers the resumed activity; falls back to the most recently created one when none is
     * resumed, and gives null if both stacks are empty.
     */
    public static Activity getCurrentActivity() {
        Activity current = getLivelyActivity();
        if (current != null) {
            return current;
        }
        return getTopActivity();
    }

    public static Activity getTopActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.peek();
    }

    public static Activity getLivelyActivity() {
        if (activityLivelyStack.isEmpty()) {
            return null;
        }
        return activityLivelyStack.peek();
    }

    private static void pushLivelyActivity(Activity activity) {
        activityLivelyStack.push(activity);
    }

    private static void popLivelyActivity(Activity activity) {
        // Removes by identity rather than popping, so a pause arriving out of order still drops
        // the right activity.
        activityLivelyStack.remove(activity);
    }

    public static NavigationProvider getNavigationProvider() {
        if (!init) {
            throw new IllegalArgumentException("navigation must init");
        }

        return mNavigationProvider;
    }

    /**
     * An empty id means the top page. With both stacks empty, `peek` throws, and the catch below
     * swallows it, making the call a no-op.
     */
    public static void pop(String componentId) {
        try {
            if (TextUtils.isEmpty(componentId)) {
                componentId = componentsStack.peek();
            }
            int index = componentsStack.lastIndexOf(componentId);
            if (index < 0) {
                return;
            }
            // Both entries are removed here, before `finish`, so the later destroy callback finds
            // nothing left to remove.
            componentsStack.remove(index);


            Activity activity = activityStack.remove(index);
            if (activity != null) {
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes every page above the newest match and keeps the match itself. Example: ids
     * [A,B,C,D] with "B" gives index 1; the loop runs for i=3 and i=2, popping D then C, leaving
     * [A,B].
     */
    public static void popTo(String componentId) {
        try {
            if (TextUtils.isEmpty(componentId)){
                return;
            }
            int index = componentsStack.lastIndexOf(componentId);
            if (index < 0) {
                return;
            }
            for (int i = componentsStack.size() - 1; i > index; i--) {
                Activity activity = activityStack.pop();
                componentsStack.pop();
                if (activity != null) {
                    // A failing `finish` is caught per page, so the loop still pops the remaining
                    // entries and the two stacks stay aligned.
                    try {
                        activity.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void popToRoot(Context context) {
        // The value -1 means no tab is selected, so no "index" extra is added.
        popToRoot(context, -1);
    }

    public static void popToRoot(Context context, int tabIndex) {
        // Throws if `init` has not run. Only the home activity is launched here; neither stack is
        // changed directly.
        Class homeActivityClass = getNavigationProvider().getHomeActivityClass();
        Intent home = new Intent(context, homeActivityClass);
        if (tabIndex >= 0) {
            home.putExtra("index", tabIndex);
        }
        context.startActivity(home);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    public static void openRNPage(Context context, String name) {
        openRNPage(context, name, null);
    }

    public static void openRNPage(Context context, String name, Bundle args) {
        context.startActivity(openRNPageIntent(context, name, args));
    }

    public static void openRNPageForResult(Activity activity, String pageName, Bundle args) {
        activity.startActivityForResult(openRNPageIntent(activity, pageName, args), Content.OPEN_RN_PAGE);
    }

    public static void openRNPageForResult(Activity activity, String pageName, Bundle args, int requestCode) {
        activity.startActivityForResult(openRNPageIntent(activity, pageName, args), requestCode);
    }

    /**
     * The fresh "componentId" extra lets the opened page report an id that matches the one
     * recorded for it. Entries in `args` are copied afterwards, so keys named "Component" or
     * "componentId" in args replace these values.
     */
    public static Intent openRNPageIntent(Context context, String name, Bundle args) {
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), RNPageActivity.class.getName());
        intent.putExtra("Component", name);
        intent.putExtra("componentId", buildComponentId());
        if (args != null) {
            intent.putExtras(args);
        }
        return intent;
    }

    public static void openRNModal(Context context, String name, Bundle args) {
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), RNPageActivity.class.getName());
        intent.putExtra("Component", name);
        // The "asmodal" flag tells `RNPageActivity` to show the page as a modal; otherwise the
        // intent matches `openRNPageIntent`.
        intent.putExtra("asmodal", true);
        intent.putExtra("componentId", buildComponentId());
        if (args != null) {
            intent.putExtras(args);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // Starting an activity from a non-Activity context without `FLAG_ACTIVITY_NEW_TASK`
            // throws, so the intent is retried once with that flag. A second failure propagates to
            // the caller.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.rn_modal_slide_in, android.R.anim.fade_out);
        }
    }
}
