/*
 * Hosts a React Native component inside a fragment through BaseReactFragmentDelegate. Appear and
 * disappear events to JS follow the user-visible hint as well as pause and resume, and
 * visibleToUser and pendingResume carry state between those callbacks. While attached, the
 * fragment takes HomePagePushResultEvent from EventBus and forwards matching results to JS.
 */
package com.melmedor.react;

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
import com.melmedor.MainApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseRNPageFragment extends Fragment implements  DefaultHardwareBackBtnHandler {

    /**
     * Stays null until the first setUserVisibleHint, which only records the value; later changes
     * send events.
     */
    private Boolean visibleToUser=null;
    /**
     * Set when JS is owed an appear event; onResume sends it and clears the flag.
     */
    private boolean pendingResume=false;



    // 当前 RN 页面的 props
    private Bundle launchOptions;
    /**
     * Not assigned here. Subclasses set these, or events carry null ids and names.
     */
    protected String mComponentId;
    protected String mComponentName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchOptions = getArguments();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered on each attach and unregistered on each detach, so results arrive only while
        // attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    private BaseReactFragmentDelegate mDelegate;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the view is recreated, the old delegate is destroyed before it is replaced.
        if (mDelegate != null) {
            mDelegate.onDestroy();
        }
        // launchOptions, read from the arguments in onCreate, are passed to the component as its
        // props.
        mDelegate = new BaseReactFragmentDelegate(this.getActivity(), getRNComponentName(), launchOptions);

        return mDelegate.onCreateView(savedInstanceState);
    }

    public EventEmitter getEventEmitter(){
        return ((MainApplication)getActivity().getApplication()).getEventEmitter();
    }

    private String getCurrentPageId() {
        return mComponentId;
    }

    protected  String getRNComponentName(){return mComponentName;}

    @Override
    public void onPause() {
        super.onPause();
        mDelegate.onPause();
        // Disappear is sent only if the page was last marked visible, and pendingResume then makes
        // onResume send the matching appear. A fragment that never got a hint sends neither.
        if(visibleToUser!=null&&visibleToUser){
            getEventEmitter().emitComponentDidDisappear(getCurrentPageId(), getRNComponentName());
            pendingResume = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mDelegate.onResume(this);
        if(pendingResume){
            getEventEmitter().emitComponentDidAppear(getCurrentPageId(), getRNComponentName());
            pendingResume=false;
        }

    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Example: hints true, false, true send nothing, then disappear, then appear. Becoming
        // visible while no activity is attached defers the appear to the next onResume.
        if(visibleToUser==null){
            visibleToUser= isVisibleToUser;
            super.setUserVisibleHint(isVisibleToUser);
            return;
        }
        if (isVisibleToUser) {
            if(!visibleToUser){
                if(getActivity() != null && getActivity().getApplication()!=null){
                    getEventEmitter().emitComponentDidAppear(getCurrentPageId(), getRNComponentName());
                }else {
                    pendingResume=true;
                }

            }
        } else {
            if(visibleToUser){
                if(getActivity() != null && getActivity().getApplication()!=null){
                    getEventEmitter().emitComponentDidDisappear(getCurrentPageId(), getRNComponentName());
                }

            }
        }
        visibleToUser= isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mDelegate is set only in onCreateView, so pause, resume and destroy assume a view was
        // created.
        mDelegate.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushResult(HomePagePushResultEvent event){
        // Routed as in the activity's onActivityResult: "fromNative" targets this page, and
        // otherwise only a matching "targetId" is delivered. Each attached fragment gets every
        // event and filters it.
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
        // Results go only to the delegate; super is not called.
        mDelegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Default back handling is the host activity's own onBackPressed.
        getActivity().onBackPressed();
    }


}
