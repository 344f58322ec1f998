/*
 * Lets callers start an activity for result and receive the result as an Observable, and
 * separately remembers the most recently resumed activity. on wraps the calling activity in a
 * Builder. startIntent hands back a subject that attaches a headless ResultFragment when
 * subscribed. The fragment launches the intent in onCreate, then forwards the answer through its
 * callback as one Result followed by completion, and removes itself.
 */
package ydk.core.activityresult;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Starts an activity for result and emits its Result once, through a headless fragment added to
 * the calling activity. Also tracks the resumed activity (set up by Ydk.setup).
 */
public class RxActivityResult {
    private static final String TAG = "ydk.core.activityresult";
    private static final int REQUEST_CODE = 0x2a1;
    /**
     * This is weak so a tracked activity can still be collected. It is cleared on destroy only
     * when it is the tracked one, so a newer resumed activity is not lost.
     */
    private static WeakReference<Activity> liveActivity = new WeakReference<>(null);

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                liveActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (liveActivity.get() == activity) {
                    liveActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public static Activity getLiveActivity() {
        return liveActivity.get();
    }

    public static <T extends Activity> Builder<T> on(T activity) {
        return new Builder<>(activity);
    }

    public static class Builder<T extends Activity> {
        private final T activity;

        Builder(T activity) {
            this.activity = activity;
        }

        public Observable<Result<T>> startIntent(final Intent intent) {
            final PublishSubject<Result<T>> subject = PublishSubject.create();
            // The fragment is added only on subscription, so nothing launches until someone
            // subscribes. Each subscription adds another fragment and launches the intent again.
            return subject.doOnSubscribe(d -> {
                FragmentManager manager = activity.getFragmentManager();
                ResultFragment fragment = new ResultFragment();
                fragment.intent = intent;
                fragment.callback = (resultCode, data) -> {
                    subject.onNext(new Result<>(activity, resultCode, data));
                    subject.onComplete();
                };
                manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
                // Runs the add at once, so the fragment's onCreate, and with it
                // startActivityForResult, happens during subscription rather than later.
                manager.executePendingTransactions();
            });
        }
    }

    interface Callback {
        void onResult(int resultCode, Intent data);
    }

    public static class ResultFragment extends Fragment {
        Intent intent;
        Callback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The intent and callback are set only by startIntent. A fragment recreated by the
            // system has neither, so it launches nothing and reports nothing.
            if (intent != null) {
                startActivityForResult(intent, REQUEST_CODE);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_CODE && callback != null) {
                callback.onResult(resultCode, data);
            }
            // The fragment removes itself after any result, whether or not the request code
            // matched.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
