package ydk.navigation.page;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.ReactActivityDelegate;

/**
 * React Native's activity delegate for an RN page: renders the named component with the page's
 * launch options, and opens its lifecycle calls to the page.
 */
public class BaseReactActivityDelegate extends ReactActivityDelegate {
    private final Bundle launchOptions;

    public BaseReactActivityDelegate(Activity activity, String mainComponentName, Bundle launchOptions) {
        super(activity, mainComponentName);
        this.launchOptions = launchOptions;
    }

    @Override
    protected Bundle getLaunchOptions() {
        return launchOptions;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
