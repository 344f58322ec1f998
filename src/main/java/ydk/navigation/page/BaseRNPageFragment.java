/*
 * Hosts a React Native component inside a Fragment and keeps JS informed of whether the component
 * is visible. Subclasses set mComponentName and mComponentId. onCreateView builds a
 * BaseReactFragmentDelegate from the arguments, and lifecycle calls are forwarded to it. Appear
 * and disappear events follow both setUserVisibleHint and pause/resume; pendingResume links the
 * two so that an appear is sent on the next resume after a visible pause. From attach to detach
 * the fragment listens on EventBus for HomePagePushResultEvent and forwards matching results to
 * JS.
 */
package ydk.navigation.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ydk.navigation.Navigation;
import ydk.navigation.event.HomePagePushResultEvent;
import ydk.navigation.event.IEmitComponent;

public abstract class BaseRNPageFragment extends Fragment implements DefaultHardwareBackBtnHandler {

    /**
     * Must be set by subclasses before the view is created, because onCreateView passes the name
     * to the delegate.
     */
    protected String mComponentName;
    protected String mComponentId;

    private Bundle launchOptions;
    private BaseReactFragmentDelegate mDelegate;
    /**
     * Null until the first setUserVisibleHint call; that first call only records the value and
     * emits nothing.
     */
    private Boolean visibleToUser = null;
    /**
     * Set when a disappear was sent on pause, or when an appear could not be sent yet; the next
     * onResume emits appear and clears it.
     */
    private boolean pendingResume = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchOptions = getArguments();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration lasts from attach to detach, so results arrive even while the fragment is
        // paused or hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views can be recreated, so the previous delegate is destroyed before a new one replaces
        // it.
        if (mDelegate != null) {
            mDelegate.onDestroy();
        }
        mDelegate = new BaseReactFragmentDelegate(getActivity(), getRNComponentName(), launchOptions);
        return mDelegate.onCreateView(savedInstanceState);
    }

    private IEmitComponent getEventEmitter() {
        return Navigation.getNavigationProvider().providerEventEmitter();
    }

    private String getCurrentPageId() {
        return mComponentId;
    }

    protected String getRNComponentName() {
        return mComponentName;
    }

    @Override
    public void onPause() {
        super.onPause();
        mDelegate.onPause();
        // Only a fragment known to be visible reports disappearing; a null hint counts as not
        // visible.
        if(visibleToUser != null && visibleToUser) {
            getEventEmitter().emitComponentDidDisappear(getCurrentPageId(), getRNComponentName());
            pendingResume = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mDelegate.onResume(this);

        if(pendingResume) {
            getEventEmitter().emitComponentDidAppear(getCurrentPageId(), getRNComponentName());
            pendingResume = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if(visibleToUser == null) {
            visibleToUser = isVisibleToUser;
            super.setUserVisibleHint(isVisibleToUser);
            return;
        }

        if(isVisibleToUser) {
            if(!visibleToUser) {
                // Without an attached activity and application, the appear is deferred to the next
                // onResume.
                if (getActivity() != null && getActivity().getApplication() != null) {
                    getEventEmitter().emitComponentDidAppear(getCurrentPageId(), getRNComponentName());
                } else {
                    pendingResume = true;
                }
            }
        } else {
            if(visibleToUser) {
                // A hidden fragment with no activity sends no disappear and leaves nothing
                // pending.
                if (getActivity() != null && getActivity().getApplication() != null) {
                    getEventEmitter().emitComponentDidDisappear(getCurrentPageId(), getRNComponentName());
                }
            }
        }
        visibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mDelegate.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushResult(HomePagePushResultEvent event) {
        // Follows the same routing as the activity: fromNative data goes to this page, and other
        // data only to the page whose id equals targetId. Every attached fragment receives each
        // event, so each one forwards fromNative results.
        if (event.getData().getBoolean("fromNative", false)) {
            getEventEmitter().emitComponentReceiveResult(getCurrentPageId(), event.getData().getBundle("data"));
        } else {
            String targetId = event.getData().getString("targetId");
            if (targetId.equals(getCurrentPageId())) {
                getEventEmitter().emitComponentReceiveResult(targetId, event.getData().getBundle("data"));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mDelegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override 
    public 	void invokeDefaultOnBackPressed() {
        // Back handling falls through to the hosting activity.
        getActivity().onBackPressed();
    }

}
