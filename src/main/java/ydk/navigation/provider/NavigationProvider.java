package ydk.navigation.provider;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import ydk.navigation.event.IEmitComponent;

/**
 * What the app gives Navigation: its home screen, the RN pages that block screenshots, the JS event
 * emitter, and first say on back presses and activity results of RN pages.
 */
public interface NavigationProvider {
    Class<? extends Activity> getHomeActivityClass();

    List<String> getSecureRNComponent();

    IEmitComponent providerEventEmitter();

    boolean onBackPressed();

    boolean isActivityResult(int requestCode, int resultCode);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
