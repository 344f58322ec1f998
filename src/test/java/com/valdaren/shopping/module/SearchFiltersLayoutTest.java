/*
 * Opens the filter panel the way JS's SearchFilterModule does, on a resumed Activity, and captures
 * the promise it answers. It taps quality types and recommend, types prices and confirms, then
 * checks the map sent to JS and the panel's state. A second test checks that a lone decimal point
 * still resolves the promise, with no price sent.
 */
package com.valdaren.shopping.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.melmedor.react.module.SearchFilterModule;
import com.valdaren.shopping.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ydk.RecordingPromise;

/**
 * Instrumenting com.facebook.react.bridge lets Robolectric apply the ShadowArguments shadow to
 * classes in that package.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.melmedor.TestApplication.class, shadows = ydk.ShadowArguments.class,
        instrumentedPackages = "com.facebook.react.bridge")
public class SearchFiltersLayoutTest {

    /** JS's SearchFilter panel: quality types 1 and 3 send codes [1, 0], recommend sends kol 1,
     *  prices 50 and 20 are swapped and sent in cents, and the panel hides. */
    @Test
    public void confirmSendsChosenFiltersToJs() {
        RecordingPromise promise = new RecordingPromise();
        View panel = openPanel(promise);
        EditText start = panel.findViewById(R.id.price_start);
        EditText end = panel.findViewById(R.id.price_end);
        panel.findViewById(R.id.quality_type1).performClick();
        panel.findViewById(R.id.quality_type3).performClick();
        panel.findViewById(R.id.recommends).performClick();
        start.setText("50");
        end.setText("20");
        // Confirm resolves the promise on the spot; no looper idle is needed before the checks.
        panel.findViewById(R.id.confirm).performClick();

        assertTrue(promise.resolved);
        ReadableMap result = (ReadableMap) promise.value;
        // The start 50 and end 20 were entered in reverse. They are swapped and sent in cents:
        // start 20 × 100 = 2000, end 50 × 100 = 5000.
        assertEquals(2000.0, result.getDouble("priceLimitStart"), 0);
        assertEquals(5000.0, result.getDouble("priceLimitEnd"), 0);
        ReadableArray types = result.getArray("certTypeList");
        assertEquals(2, types.size());
        // Quality types 1 and 3 are sent as codes 1 and 0, in tap order.
        assertEquals(1, types.getInt(0));
        assertEquals(0, types.getInt(1));
        assertEquals(1, result.getInt("kol"));
        // The swap also rewrites the start field to the smaller price.
        assertEquals("20", start.getText().toString());
        assertEquals(View.GONE, panel.getVisibility());
    }

    /** Opens JS's SearchFilter panel on a resumed activity; the panel answers the promise. */
    private static View openPanel(RecordingPromise promise) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // Resuming the host makes this activity the context's current one; the panel is then
        // looked up in it.
        context.onHostResume(activity);
        // The first argument is null; the promise is the only callback the panel uses.
        new SearchFilterModule(context).onCallFilterView(null, promise);
        shadowOf(Looper.getMainLooper()).idle();
        // The panel's id comes from the app's R class, not this module's.
        return activity.findViewById(com.melmedor.R.id.id_filter_actions);
    }

    /** A lone decimal point as the only price is no price: confirm still answers JS, with no price limit. */
    @Test
    public void confirmWithALoneDecimalPointSendsNoPrice() {
        RecordingPromise promise = new RecordingPromise();
        View panel = openPanel(promise);
        ((EditText) panel.findViewById(R.id.price_start)).setText(".");
        panel.findViewById(R.id.confirm).performClick();

        assertTrue(promise.resolved);
        // No start price is sent at all, rather than a zero value.
        assertFalse(((ReadableMap) promise.value).hasKey("priceLimitStart"));
    }
}
