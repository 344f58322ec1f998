/*
 * Runs UpdateManager.checkUpdate against the test backend, replacing its "upgrade" entry with each
 * test's JSON before building a fresh FragmentActivity. The callback given to checkUpdate records
 * whether a dialog was shown. The helper waits on that record because the check finishes
 * asynchronously, then flushes fragment transactions so the "UpdateDialog" fragment can be found.
 * The forced-upgrade test follows the whole chain: the dialog click starts UpdateService, the test
 * runs the service by hand, the service clears UpdateManager.isDownload and broadcasts, and that
 * broadcast leads to an install intent for the saved APK. The other tests check that the dialog
 * survives activity recreation and list the cases that show no dialog.
 */
package com.melmedor.update;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonParser;
import com.melmedor.R;
import com.melmedor.person_center.MineTestApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.FoundationRoutes;

/** The update check: the dialog from the server's upgrade info, the forced download and the install. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MineTestApplication.class)
public class UpdateManagerTest {
    /**
     * Each value the checkUpdate callback reported, in order; the asserts read true as a shown
     * dialog and false as none.
     */
    private final List<Boolean> shown = new ArrayList<>();
    /**
     * Kept so the rotation test can recreate the same activity that ran the check.
     */
    private ActivityController<FragmentActivity> controller;

    @Before
    public void setUp() {
        // LocalBroadcastManager keeps the application of the first test that used it in this JVM
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    /**
     * Precondition: shown must be empty before the call, because the wait ends at the first
     * recorded value; this is why the third test clears it between two checks.
     */
    private FragmentActivity check(String upgrade) throws InterruptedException {
        MineTestApplication.server().put("upgrade", JsonParser.parseString(upgrade).getAsJsonObject());
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        UpdateManager.checkUpdate(activity, shown::add);
        // Asserting await's result makes a check that never calls back fail here rather than at a
        // later lookup.
        assertTrue(await(() -> !shown.isEmpty()));
        // DialogFragment.show commits its transaction asynchronously, so the fragment can't be
        // found by tag until pending transactions are run.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity;
    }

    @Test
    public void forcedUpgradeShowsTheDialogDownloadsTheApkAndAsksToInstallIt() throws Exception {
        byte[] apk = {'P', 'K', 3, 4, 1, 2, 3};
        // The backend serves these bytes at the path, and the downloaded file has to match them
        // byte for byte.
        FoundationRoutes.FILES.put("/oss/app-prod/20261216/app-5.4.0.apk", apk);
        String url = MineTestApplication.server().baseUrl() + "/oss/app-prod/20261216/app-5.4.0.apk";
        // forceUpgradeFlag 1 hides the negative button (checked below), and the version is shown
        // with a "v" prefix.
        FragmentActivity activity = check("{\"upgradeFlag\":1,\"devType\":2,\"newAppVersion\":\"5.4.0\",\"forceUpgradeFlag\":1,"
                + "\"upgradeNotice\":\"修复问题\",\"downloadUrl\":\"" + url + "\",\"newDataVersion\":0}");
        assertEquals(List.of(true), shown);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UpdateDialog");
        View view = dialog.getView();
        assertEquals("v5.4.0", ((TextView) view.findViewById(R.id.tv_app_version)).getText().toString());
        assertEquals("修复问题", ((TextView) view.findViewById(R.id.tv_update_content)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.tv_negative).getVisibility());

        Application app = RuntimeEnvironment.getApplication();
        // The storage permissions and the install-packages capability are granted first; with
        // them, the positive click goes on to start the download service, as the next assertions
        // check.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        view.findViewById(R.id.tv_positive).performClick();
        Intent download = shadowOf(activity).getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        assertEquals(url, download.getStringExtra("appUrl"));

        // onHandleIntent is called directly on the test thread with the intent that was captured
        // from the click.
        UpdateService service = Robolectric.buildIntentService(UpdateService.class, download).create().get();
        service.onHandleIntent(download);
        // isDownload is a static flag that the service clears when it finishes; the result of this
        // wait is not asserted.
        await(() -> !UpdateManager.isDownload);
        shadowOf(Looper.getMainLooper()).idle(); // the local broadcast the service sent on finishing
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        // The file is expected in the external cache's "downapk" folder under the app name
        // followed by "5.4.0.apk". Only the scheme of the install intent's URI is checked.
        File saved = new File(new File(app.getExternalCacheDir(), "downapk"), app.getString(R.string.app_name) + "5.4.0.apk");
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void theDialogRecreatedOnRotationClosesOnCancel() throws Exception {
        // forceUpgradeFlag 0 keeps the negative button. After recreate(), the fragment manager
        // restores the dialog under the same tag, and its cancel removes it.
        check("{\"upgradeFlag\":1,\"devType\":2,\"newAppVersion\":\"5.4.0\",\"forceUpgradeFlag\":0,\"newDataVersion\":0}");
        FragmentActivity rotated = controller.recreate().get();
        DialogFragment dialog = (DialogFragment) rotated.getSupportFragmentManager().findFragmentByTag("UpdateDialog");
        dialog.getView().findViewById(R.id.tv_negative).performClick();
        rotated.getSupportFragmentManager().executePendingTransactions();
        assertNull(rotated.getSupportFragmentManager().findFragmentByTag("UpdateDialog"));
    }

    @Test
    public void theRunningVersionOrAnotherDeviceTypeGetsNoDialog() throws Exception {
        // A newAppVersion of 5.3.8 is treated as no upgrade. Only the callback value of the second
        // check is asserted, which is why shown is cleared between the two checks.
        FragmentActivity activity = check("{\"upgradeFlag\":1,\"devType\":2,\"newAppVersion\":\"5.3.8\",\"forceUpgradeFlag\":0,\"newDataVersion\":0}");
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("UpdateDialog"));
        shown.clear();
        // devType 1 instead of 2 also produces no dialog, and the callback reports false.
        activity = check("{\"upgradeFlag\":1,\"devType\":1,\"newAppVersion\":\"5.4.0\",\"forceUpgradeFlag\":0,\"newDataVersion\":0}");
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("UpdateDialog"));
        assertEquals(List.of(false), shown);
    }
}
