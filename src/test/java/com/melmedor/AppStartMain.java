/*
 * Runs the app's start in Robolectric as a command and prints what happens instead of asserting.
 * It reads the application class name from the merged manifest, builds that class, attaches it to
 * the Robolectric host's base context and calls onCreate. A RuntimeException there is printed
 * together with the latest toast, and the run ends. Otherwise it builds the launcher activity from
 * the package's launch intent, then prints the texts of the showing window on top (the latest
 * showing dialog, else the activity) and the next activity started, if any.
 */
package com.melmedor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.w3c.dom.Element;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The start command (README: mvn -B test -Dtest=AppStartMain): starts the app as the manifest names it, its
 * application and then its launcher activity, and prints what the screen shows, or the start's refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartMain {

    @Test
    public void start() throws Exception {
        Application host = RuntimeEnvironment.getApplication();
        PackageManager packages = host.getPackageManager();
        String applicationClass = manifestApplication();
        // The launch intent is taken from the host package before the app starts.
        Intent launch = packages.getLaunchIntentForPackage(host.getPackageName());
        System.out.println("application: " + applicationClass);

        // The class needs a no-argument constructor; Application.attach is hidden, so it is called
        // by reflection to give the new app a base context before onCreate.
        Application app = (Application) Class.forName(applicationClass).getDeclaredConstructor().newInstance();
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, host.getBaseContext()));
        try {
            app.onCreate();
        } catch (RuntimeException refused) {
            // Only a RuntimeException counts as a refusal; the toast text printed is whatever
            // toast was shown last.
            System.out.println("screen: toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
            System.out.println("start refused: " + refused);
            return;
        }

        System.out.println("launcher: " + launch.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup takes the activity through create, start and resume; idling the main looper then
        // runs the work it posted.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A dialog counts only while it is showing; otherwise the activity's own window is
        // printed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : activity.getWindow().getDecorView();
        System.out.println("screen: " + (dialog != null && dialog.isShowing() ? dialog.getClass().getSimpleName()
                : activity.getClass().getSimpleName()));
        print(screen);
        // Only the first activity the launcher started is printed.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("next: " + next.getComponent().getClassName());
        }
    }

    /** The application class the manifest names (the tests' config replaces it in the package info). */
    private static String manifestApplication() throws Exception {
        Properties config = new Properties();
        // The test config resource gives the path of the merged manifest; the android:name of its
        // first application element is returned.
        try (InputStream in = AppStartMain.class.getClassLoader()
                .getResourceAsStream("com/android/tools/test_config.properties")) {
            config.load(in);
        }
        Element application = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(config.getProperty("android_merged_manifest")))
                .getElementsByTagName("application").item(0);
        return application.getAttribute("android:name");
    }

    /**
     * Walks the tree depth first in child order: a view that is not VISIBLE is skipped along with
     * all its children, and each visible TextView with text prints on its own line, indented two
     * spaces.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
