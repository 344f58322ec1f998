/*
 * Takes each module from NativeMainPackage by its JS name and calls it with the values JS would
 * send. setUp binds a created StepService for the package's health module and resumes a
 * FragmentActivity. It then makes that activity the React context's current activity, so modules
 * start screens and dialogs from it and shadowOf(activity) can read them. Work posted to the UI
 * thread is run with an explicit main-looper idle before results are read. Tests that need a user
 * call login() first.
 */
package com.melmedor.react;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.JsonObject;
import com.melmedor.TestApplication;
import com.melmedor.react.module.BannerJumpModule;
import com.melmedor.react.module.CacheModule;
import com.melmedor.react.module.EvaluateModule;
import com.melmedor.react.module.ImagePreviewModule;
import com.melmedor.react.module.NativeCallModule;
import com.melmedor.react.module.PublishModule;
import com.melmedor.react.module.StatusBarModule;
import com.melmedor.react.module.YYJHAlbumModule;
import com.melmedor.react.pack.NativeMainPackage;
import com.melmedor.table.CameraTableActivity;
import com.valdaren.module_camera.CameraActivity;
import com.valdaren.module_chat.R;
import com.valdaren.module_chat.yyjz.CounsellingEvaluateDialog;
import com.dorlaria.step.StepService;
import com.valdaren.module_common.business.publish.PublishArticleActivity;
import com.valdaren.module_ui.widget.fresco_helper.photoview.PictureBrowseActivity;
import com.valdaren.network.http.token.HttpHeader;
import com.valdaren.network.http.token.TokenCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.ChatRoutes;

import ydk.RecordingPromise;
import ydk.navigation.page.RNPageActivity;

/** The modules NativeMainPackage hands JS, taken from the package and called with what JS sends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.melmedor.TestApplication.class, shadows = ydk.ShadowArguments.class, instrumentedPackages = "com.facebook.react.bridge")
public class AppNativeModulesTest {
    /**
     * This activity is the React context's current activity, which the modules use to start
     * screens and show dialogs.
     */
    private FragmentActivity activity;
    private List<NativeModule> modules;

    @Before
    public void setUp() {
        // the health module binds the step service when the package creates it, as on a device
        StepService steps = Robolectric.buildService(StepService.class).create().get();
        // Robolectric answers bindService for the StepService component with this service's
        // binder, so the binding made while the package builds its modules connects.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), StepService.class), steps.onBind(new Intent()));
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // onHostResume sets the activity as the context's current activity, and it has to happen
        // before the modules are created below.
        context.onHostResume(activity);
        // Modules are built again for each test, so no module state carries over.
        modules = new NativeMainPackage().createNativeModules(context);
    }

    @SuppressWarnings("unchecked")
    private <T> T module(String name) {
        for (NativeModule module : modules) {
            if (module.getName().equals(name)) {
                return (T) module;
            }
        }
        throw new AssertionError(name);
    }

    /** User 42 logged in: on the server, in the HTTP header cache and in the app's login store. */
    private static void login() {
        // The header holds token "tk", refresh token "rt" and user id "42" as a string. It is
        // cached before the app's login store is filled.
        HttpHeader header = new HttpHeader("tk", "rt");
        header.setUserId("42");
        TokenCache.Companion.refreshToken(header);
        TestApplication.login(42, "Lin", null);
    }

    @Test
    public void nativeCallGivesTheStoredUserAndCopiesAPickedFileToDownloads() throws Exception {
        NativeCallModule call = module("NativeCall");
        RecordingPromise none = new RecordingPromise();
        // With no stored login, the promise resolves with null.
        call.autoLoginAvailable(none);
        assertTrue(none.resolved);
        assertNull(none.value);

        login();
        RecordingPromise user = new RecordingPromise();
        call.autoLoginAvailable(user);
        // The user id comes back as a double, since React maps store numbers as doubles.
        assertEquals(42.0, ((ReadableMap) user.value).getDouble("userId"), 0);

        File picked = new File(activity.getFilesDir(), "meal.jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        RecordingPromise copied = new RecordingPromise();
        // The file named by the URI is copied into a .../nutrition/.temp folder under a name
        // ending in "-meal.jpg". Its bytes must match the source.
        call.getLocalSdcardPath(Uri.fromFile(picked).toString(), copied);
        File copy = new File(Uri.parse((String) copied.value).getPath());
        assertTrue(copy.getName().endsWith("-meal.jpg"));
        assertTrue(copy.getParent().endsWith("/nutrition/.temp"));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(copy.toPath()));

        RecordingPromise missing = new RecordingPromise();
        // A URI to a file that does not exist rejects the promise.
        call.getLocalSdcardPath(Uri.fromFile(new File(activity.getFilesDir(), "gone.jpg")).toString(), missing);
        assertTrue(missing.rejected);
    }

    @Test
    public void statusBarHidesAndShowsTheBarAndReportsItsSizes() {
        StatusBarModule bar = module("StatusBarModule");
        bar.setStatusBarHidden(true);
        // Window changes are posted to the main thread, so the looper is idled before the
        // attributes are read.
        shadowOf(Looper.getMainLooper()).idle();
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        assertTrue((attributes.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Hiding the bar sets FLAG_FULLSCREEN and lets the layout extend into the short-edge
        // display cutout.
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, attributes.layoutInDisplayCutoutMode);

        bar.setStatusBarHidden(false);
        shadowOf(Looper.getMainLooper()).idle();
        attributes = activity.getWindow().getAttributes();
        assertFalse((attributes.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Showing the bar clears FLAG_FULLSCREEN and sets FLAG_FORCE_NOT_FULLSCREEN.
        assertTrue((attributes.flags & WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN) != 0);

        RecordingPromise constants = new RecordingPromise();
        bar.getConstants(constants);
        shadowOf(Looper.getMainLooper()).idle();
        ReadableMap map = (ReadableMap) constants.value;
        assertEquals(35, map.getInt("sdkInt"));
        assertTrue(map.hasKey("statusBarHeight"));
        assertTrue(map.getMap("notch").hasKey("hasNotch"));
    }

    @Test
    public void previewBannerAndPublishOpenTheScreensJsNames() {
        ImagePreviewModule preview = module("ImagePreviewer");
        // Two URLs with currentIndex 1 open PictureBrowseActivity with a two-item "photos" list
        // and position 1.
        preview.show(JavaOnlyMap.of("imageUrls", JavaOnlyArray.of("http://127.0.0.1/a.jpg", "http://127.0.0.1/b.jpg"),
                "currentIndex", 1), new RecordingPromise());
        Intent photos = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureBrowseActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(2, ((ArrayList<?>) photos.getSerializableExtra("photos")).size());
        assertEquals(1, photos.getIntExtra("position", -1));

        BannerJumpModule banner = module("BannerActionHelper");
        // Type "4" with a link in kid opens the RN web view page with that link as linkUrl.
        banner.JumpAction(JavaOnlyMap.of("type", "4", "kid", "http://127.0.0.1/promo"), new RecordingPromise());
        banner.JumpAction(JavaOnlyMap.of("type", "4", "kid", "http://127.0.0.1/again"), new RecordingPromise());
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(RNPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("NPWebViewScreen", page.getStringExtra("Component"));
        assertEquals("http://127.0.0.1/promo", page.getStringExtra("linkUrl"));
        assertNull(shadowOf(activity).getNextStartedActivity()); // the repeat within 600 ms is dropped

        PublishModule publish = module("PublishModule");
        // JS sends circleId as the double 5.0, and the article screen receives it as the long 5.
        publish.publish("Article", JavaOnlyMap.of("circleId", 5.0), new RecordingPromise());
        shadowOf(Looper.getMainLooper()).idle();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(PublishArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(5L, article.getLongExtra("circleId", 0));
    }

    @Test
    public void bannerJumpSettlesThePromiseJsAwaits() {
        BannerJumpModule banner = module("BannerActionHelper");
        RecordingPromise jumped = new RecordingPromise();
        banner.JumpAction(JavaOnlyMap.of("type", "4", "kid", "http://127.0.0.1/promo"), jumped);
        shadowOf(Looper.getMainLooper()).idle();
        // The promise settles only after the posted jump runs on the main looper.
        assertTrue(jumped.resolved);
    }

    @Test
    public void albumHandsJsTheCapturedPhotoFromTheCameraScreens() throws Exception {
        YYJHAlbumModule album = module("YYJHAlbumModule");
        File shot = new File(activity.getFilesDir(), "shot.jpg");
        // The file holds the three bytes "abc", whose MD5 is the uppercase hex string checked
        // below.
        Files.write(shot.toPath(), "abc".getBytes());

        RecordingPromise single = new RecordingPromise();
        // singleCarma starts CameraTableActivity for a result. The returned path comes back as
        // imagePath, with the file's MD5 as md5String.
        album.singleCarma(single);
        Intent table = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CameraTableActivity.class.getName(), table.getComponent().getClassName());
        shadowOf(activity).receiveResult(table, Activity.RESULT_OK, new Intent().putExtra("path", shot.getPath()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shot.getPath(), ((ReadableMap) single.value).getString("imagePath"));
        assertEquals("900150983CD24FB0D6963F7D28E17F72", ((ReadableMap) single.value).getString("md5String"));

        RecordingPromise taken = new RecordingPromise();
        // The type 2 passed in is forwarded to CameraActivity. The promise map reports type 1,
        // with the path as the only image and an empty videos array.
        album.photoTakenWithRecord(2, taken);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(2, camera.getIntExtra("type", 0));
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("path", shot.getPath()).putExtra("type", 2));
        shadowOf(Looper.getMainLooper()).idle();
        ReadableMap photo = (ReadableMap) taken.value;
        assertEquals(1, photo.getInt("type"));
        assertEquals(shot.getPath(), photo.getArray("images").getString(0));
        assertEquals(0, photo.getArray("videos").size());
    }

    @Test
    public void evaluateShowsTheDialogAndSendsTheRatingForTheRecord() throws Exception {
        // ChatRoutes records the submitted evaluation under "counsellingEvaluate". login() gives
        // the request a user.
        ChatRoutes.install(TestApplication.server());
        login();
        EvaluateModule evaluate = module("EvaluateModule");
        RecordingPromise sent = new RecordingPromise();
        evaluate.evaluate(JavaOnlyMap.of("userName", "李"), JavaOnlyMap.of("recordId", 3.0), sent);
        shadowOf(Looper.getMainLooper()).idle();
        // The rating and the text are filled in through the dialog's own views before submit is
        // clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CounsellingEvaluateDialog);
        ((RatingBar) dialog.findViewById(R.id.counselling_evaluate_rating_bar)).setRating(5);
        ((EditText) dialog.findViewById(R.id.counselling_evaluate_et)).setText("很专业");
        dialog.findViewById(R.id.counselling_evaluate_submit_btn).performClick();

        // Submitting sends the evaluation asynchronously. The promise then resolves with true and
        // the dialog closes. The server keeps one record with recordId 3, score 5 and the typed
        // text.
        assertTrue(await(() -> sent.resolved));
        assertEquals(true, sent.value);
        assertFalse(dialog.isShowing());
        JsonObject evaluation = TestApplication.server().all("counsellingEvaluate").get(0);
        assertEquals(3, evaluation.get("recordId").getAsLong());
        assertEquals(5, evaluation.get("score").getAsInt());
        assertEquals("很专业", evaluation.get("content").getAsString());
    }

    @Test
    public void cacheModuleReportsAndClearsTheCachedBytes() throws Exception {
        CacheModule cache = module("YdkCacheModule");
        RecordingPromise before = new RecordingPromise();
        cache.getCacheSize(before);
        // The cache may already hold files, so later sizes are compared with this baseline rather
        // than with zero.
        double empty = ((ReadableMap) before.value).getDouble("cacheSize");

        File cached = new File(activity.getCacheDir(), "img/meal.bin");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[4096]);
        RecordingPromise filled = new RecordingPromise();
        cache.getCacheSize(filled);
        // A 4096-byte file in a subfolder raises the size by exactly 4096, so files in nested
        // folders are counted.
        assertEquals(empty + 4096, ((ReadableMap) filled.value).getDouble("cacheSize"), 0);

        RecordingPromise cleared = new RecordingPromise();
        cache.clearCache(cleared);
        assertTrue(cleared.resolved);
        assertFalse(cached.exists());
        RecordingPromise after = new RecordingPromise();
        cache.getCacheSize(after);
        // After clearing, the size can only be at or below the baseline, since files that were
        // there before may also be removed.
        assertTrue(((ReadableMap) after.value).getDouble("cacheSize") <= empty);
    }
}
