/*
 * Shows a React Native component as an overlay inside an activity's content view instead of
 * opening a new activity. The constructor inflates layout_modal_page, places a ReactRootView in
 * its content frame and listens for the back key. showModal attaches the overlay with a slide-in,
 * and dismissModal slides it out and detaches it after the animation ends. The host activity must
 * already have its content view when the proxy is built.
 */
package com.melmedor.react;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.melmedor.R;

public class RNModalProxy {


    /**
     * A missing key means back does not dismiss the overlay.
     */
    private final String KEY_DismissOnBack="dismissOnBack";

    // 是否点击Back键关闭当前modal
    private Boolean dismissOnBackPress=false;

    // 根布局
    private ViewGroup rootView;

    // Window 装饰布局
    private ViewGroup mDecorView;

    // modal 内容布局
    private FrameLayout contentView;

    // 生命周期持有者
    private Activity context;

    /**
     * 显示modal模态页
     */
    public void showModal(){
        mDecorView.addView(rootView);
        rootView.requestFocus();

        // 内容弹出动画
        contentView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.modal_slide_in));
    }

    /**
     * 关闭modal模态页
     */
    public void dismissModal(){
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.modal_slide_out);

        // 添加动画监听
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画结束后通过消息队列移除根布局
                mDecorView.post(new Runnable() {
                    @Override
                    public void run() {
                        mDecorView.removeView(rootView);
                    }
                });
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // 开启Modal关闭动画
        contentView.startAnimation(animation);
    }


    protected View prepareModal(Activity context, String componentName, Bundle bundle){
        ReactRootView view = new ReactRootView(context);
        // Uses the application's shared ReactInstanceManager, and the bundle, including the
        // caller's componentId, becomes the component's props.
        view.startReactApplication(getReactNativeHost(context).getReactInstanceManager(), componentName, bundle);
        return view;
    }
    protected ReactNativeHost getReactNativeHost(Activity context){
        return ((ReactApplication) context.getApplication()).getReactNativeHost();
    }

    public RNModalProxy(Activity pContext, String componentName, Bundle options){
        context = pContext;
        init(context,componentName, options);
        // Read after init, which has already passed the same options to the React view.
        dismissOnBackPress = options.getBoolean(KEY_DismissOnBack);
    }


    private void init(Activity context, String componentName, Bundle options){
        // 实例化布局管理器
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // 当前窗口的内容View
        mDecorView = context.findViewById(android.R.id.content);
        // 获取根布局
        rootView = (ViewGroup) layoutInflater.inflate(R.layout.layout_modal_page, mDecorView, false);


        // 设置主体View的属性
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflated against mDecorView but not attached, so the overlay stays off screen until
        // showModal adds it. Match-parent params make it cover the content area.
        rootView.setLayoutParams(layoutParams);
        // 获取内容布局
        contentView = rootView.findViewById(R.id.content);

        FrameLayout.LayoutParams contentViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The React view fills the inner frame, which is the view the slide animations move.
        contentView.addView(prepareModal(context,componentName, options),contentViewParams);
        //设置主布局可焦点获取
        rootView.setFocusable(true);
        // Focusable in touch mode, so requestFocus in showModal works and back events reach
        // onKeyBackListener.
        rootView.setFocusableInTouchMode(true);
        //使用key监听
        rootView.setOnKeyListener(onKeyBackListener);

    }

    private View.OnKeyListener onKeyBackListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            // Each back press-down is consumed while the overlay has focus, even when
            // dismissOnBack is false, so the activity's back handling does not run. Other keys and
            // actions pass through.
            if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){

                // 按需关闭当前 modal，返回键事件始终被消费
                if (dismissOnBackPress != null && dismissOnBackPress) {
                    dismissModal();
                }

                return true;
            }else
                return false;
        }
    };


    public static void closePendingModal() {
    }
}
