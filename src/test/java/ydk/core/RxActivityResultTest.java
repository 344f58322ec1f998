/*
 * Covers three paths through the core library under Robolectric. The first is a screen started
 * through RxActivityResult, whose result is fed back through the activity's shadow. The second is
 * a permission already granted, and the third is a permission refused through the system request.
 * setUp calls Ydk.setup with an empty config before building a created, started and resumed
 * activity, so every test begins from the same state.
 */
package ydk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import ydk.core.activityresult.Result;
import ydk.core.activityresult.RxActivityResult;
import ydk.core.permissions.Permission;
import ydk.core.permissions.RxPermissions;

/** Screens started through RxActivityResult give their result back; Ydk tracks the resumed activity and asks for permissions. */
@RunWith(RobolectricTestRunner.class)
public class RxActivityResultTest {
    private Activity activity;

    @Before
    public void setUp() {
        Ydk.setup(RuntimeEnvironment.getApplication(), "{}");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void startIntentEmitsTheStartedScreensResult() {
        List<Result<Activity>> results = new ArrayList<>();
        Intent camera = new Intent("nutrition.test.camera");
        // Subscribing starts the intent for a result, and the list collects whatever the
        // observable emits.
        RxActivityResult.on(activity).startIntent(camera).subscribe(results::add);

        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("nutrition.test.camera", started.getAction());
        // receiveResult returns a result for the intent the shadow recorded, as the system would
        // when the started screen finishes.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("path", "/tmp/a.jpg"));

        assertEquals(1, results.size());
        assertEquals(Activity.RESULT_OK, results.get(0).resultCode());
        assertEquals("/tmp/a.jpg", results.get(0).data().getStringExtra("path"));
        // After the round trip, the library reports the test's activity as the live one.
        assertSame(activity, RxActivityResult.getLiveActivity());
    }

    @Test
    public void grantedPermissionsAnswerTrueAtOnce() {
        // Camera is granted up front, so the answer arrives at once with one true value.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        List<Boolean> answers = new ArrayList<>();

        Ydk.getPermissions(activity, Manifest.permission.CAMERA).subscribe(answers::add);

        assertEquals(1, answers.size());
        assertTrue(answers.get(0));
    }

    @Test
    public void aRefusedPermissionAnswersFalseThroughTheRequest() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        List<Permission> answers = new ArrayList<>();
        new RxPermissions(activity).requestEachCombined(Manifest.permission.RECORD_AUDIO).subscribe(answers::add);

        // The permission request shows up as an activity started for a result, with the requested
        // names in its extras.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        String[] asked = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertEquals(Manifest.permission.RECORD_AUDIO, asked[0]);
        // The denial is handed straight to the library's fragment, found by the tag
        // ydk.core.permissions, together with the request code of the started request.
        activity.getFragmentManager().findFragmentByTag("ydk.core.permissions").onRequestPermissionsResult(
                request.requestCode, asked, new int[]{PackageManager.PERMISSION_DENIED});

        // Exactly one combined Permission comes back for the one name asked, and it is not
        // granted.
        assertEquals(1, answers.size());
        assertFalse(answers.get(0).granted);
    }
}
