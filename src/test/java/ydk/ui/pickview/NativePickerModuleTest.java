/*
 * Exercises the picker bridge module under Robolectric. show() asks for a picker titled Meal with
 * three options and index 1 preselected, runs the main looper so the dialog is up, and returns the
 * latest dialog. find() walks the dialog's view tree to reach the NumberPicker wheel and the
 * buttons by their text. The tests turn the wheel, click a button or press back, then check how
 * the RecordingPromise settled and whether the dialog closed.
 */
package ydk.ui.pickview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ydk.RecordingPromise;
import ydk.ui.pickview.react.NativePickerModule;
import ydk.ui.pickview.react.NativePickerPackage;

/** JS shows a picker through NativePickerModule (made by NativePickerPackage) and gets the pick back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ydk.ShadowArguments.class, instrumentedPackages = "com.facebook.react.bridge")
public class NativePickerModuleTest {
    private NativePickerModule module;

    @Before
    public void setUp() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        context.onHostResume(activity);
        // The module is the first one the package creates; the cast fails if that order changes.
        module = (NativePickerModule) new NativePickerPackage().createNativeModules(context).get(0);
    }

    private Dialog show(RecordingPromise promise) {
        module.showPicker(JavaOnlyMap.of("title", "Meal", "data", JavaOnlyArray.of("早餐", "午餐", "晚餐"),
                "selectedIndex", 1), promise);
        // Runs what showPicker queued on the main looper, so the dialog is showing before
        // getLatestDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Depth-first search that returns the first view of the given type in child order. With text
     * null any view of the type matches; with text given, the view is read as a Button and must
     * have exactly that text, which is how the two dialog buttons are told apart.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((Button) view).getText()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void confirmResolvesThePickedOption() throws Exception {
        RecordingPromise promise = new RecordingPromise();
        Dialog dialog = show(promise);
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        NumberPicker wheel = find(root, NumberPicker.class, null);
        // selectedIndex 1 from the request becomes the wheel's starting value, the second option.
        assertEquals(1, wheel.getValue());
        // The wheel shows the data strings as its displayed values in the order given, so index 2
        // is the third option.
        assertEquals("晚餐", wheel.getDisplayedValues()[2]);

        // Moving the wheel to 2 and then tapping the confirm button must resolve with index 2 and
        // the string at that index, and dismiss the dialog.
        wheel.setValue(2);
        find(root, Button.class, "确定").performClick();

        assertTrue(promise.await());
        JavaOnlyMap pick = (JavaOnlyMap) promise.value;
        assertEquals(2, pick.getInt("index"));
        assertEquals("晚餐", pick.getString("value"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelRejects() throws Exception {
        RecordingPromise promise = new RecordingPromise();
        Dialog dialog = show(promise);

        // The cancel button, found by its text like the confirm button.
        find(dialog.getWindow().getDecorView(), Button.class, "取消").performClick();

        assertTrue(promise.await());
        assertTrue(promise.rejected);
        assertEquals("cancel", promise.code);
    }

    @Test
    public void backKeyRejectsAsCancelDoes() {
        RecordingPromise promise = new RecordingPromise();
        show(promise).onBackPressed();
        // This test does not call await; it reads the promise right after idling the main looper
        // again.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(promise.rejected);
        // A back press rejects with the same "cancel" code as the cancel button.
        assertEquals("cancel", promise.code);
    }
}
