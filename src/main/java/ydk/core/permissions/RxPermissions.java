/*
 * Wraps runtime permission requests for one activity as Observables that each emit a single
 * combined Permission. requestEachCombined checks every permission first. When asking is needed,
 * subscribing adds a PermissionsFragment that is given the shared subject and the full list. The
 * fragment requests the permissions in onCreate, pushes one combined answer into the subject, then
 * removes itself.
 */
package ydk.core.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks for runtime permissions and emits the answer once. Permissions already granted give the
 * answer at once; the others are asked through a headless fragment on the activity.
 */
public class RxPermissions {
    private static final String TAG = "ydk.core.permissions";
    private static final int REQUEST_CODE = 0x2a2;
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Emits true only when every permission is granted.
     */
    public Observable<Boolean> request(String... permissions) {
        return requestEachCombined(permissions).map(permission -> permission.granted);
    }

    public Observable<Permission> requestEachCombined(String... permissions) {
        boolean allGranted = true;
        for (String permission : permissions) {
            // &= keeps checking every entry; an empty list leaves allGranted true, so an empty
            // request is reported as granted without asking.
            allGranted &= activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            return Observable.just(new Permission(TextUtils.join(", ", permissions), true, false));
        }
        final PublishSubject<Permission> subject = PublishSubject.create();
        // Every permission in the list is asked again, including ones already held, and each
        // subscription adds a new fragment.
        return subject.doOnSubscribe(d -> {
            PermissionsFragment fragment = new PermissionsFragment();
            fragment.subject = subject;
            fragment.permissions = permissions;
            FragmentManager manager = activity.getFragmentManager();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        });
    }

    public static class PermissionsFragment extends Fragment {
        PublishSubject<Permission> subject;
        String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions != null) {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
            if (requestCode != REQUEST_CODE || subject == null) {
                return;
            }
            // An empty grantResults array counts as denied rather than granted.
            boolean granted = grantResults.length > 0;
            boolean rationale = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    // The rationale is true if any denied permission would show one: camera denied
                    // with a rationale and storage granted gives granted false, rationale true.
                    rationale |= shouldShowRequestPermissionRationale(names[i]);
                }
            }
            subject.onNext(new Permission(TextUtils.join(", ", names), granted, rationale));
            subject.onComplete();
            // Removed after answering, so a later request adds a fresh fragment under the same
            // tag.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
