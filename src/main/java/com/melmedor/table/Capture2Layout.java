/*
 * Builds the bottom control bar of a camera screen by inflating capture2_view into this frame and
 * adding two TypeButtons in code. A back button forwards to leftClickListener. A capture button
 * forwards to CaptureListener.takePictures, at most once per 30 seconds. A gallery button posts an
 * "album_gallery_pick" BaseEvent on EventBus. Cancel and confirm start hidden;
 * startTypeBtnAnimator swaps them in for capture and gallery, and resetCaptureLayout swaps them
 * back. While building the views, the bar also asks the server for free-use counts and writes a
 * tip from the reply.
 */
package com.melmedor.table;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmedor.R;
import com.valdaren.module_camera.cameralibrary.TypeButton;
import com.valdaren.module_camera.cameralibrary.listener.CaptureListener;
import com.valdaren.module_camera.cameralibrary.listener.ClickListener;
import com.valdaren.module_camera.cameralibrary.listener.ReturnListener;
import com.valdaren.module_camera.cameralibrary.listener.TypeListener;
import com.valdaren.module_ui.BaseEvent;
import com.valdaren.network.http.HttpClient;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class Capture2Layout extends FrameLayout {
    /**
     * Read only by the capture button. While it is null, capture clicks do nothing and do not
     * update mLastClickTime.
     */
    private CaptureListener captureLisenter;
    /**
     * Read by cancel and confirm. A null value skips only the callback, and startAlphaAnimation
     * still runs after it.
     */
    private TypeListener typeLisenter;
    private int iconLeft = 0;
    private int iconRight = 0;

    public void setTypeLisenter(TypeListener typeLisenter) {
        this.typeLisenter = typeLisenter;
    }

    public void setCaptureLisenter(CaptureListener captureLisenter) {
        this.captureLisenter = captureLisenter;
    }

    public void setReturnLisenter(ReturnListener returnLisenter) {
        this.returnListener = returnLisenter;
    }

    public void startAlphaAnimation() {}

    public Capture2Layout(Context context) {
        this(context, null);
    }

    public Capture2Layout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * Starts at 0, so the first capture click always passes the 30-second check.
     */
    private long mLastClickTime;
    private long mLastGalleryClickTime;
    private ReturnListener returnListener;
    /**
     * Full screen width in portrait and half of it otherwise. button_size, the button margins and
     * the slide distance are all derived from it.
     */
    private int layout_width;
    private int button_size;
    private TextView timesTip;
    /**
     * Endpoint that checkFreeTimes posts an empty JSON object to.
     */
    final String url = "/evaluate/[api_version]/pt/table-nutrition-vip-records/action/getTableNutritionVipRecord";
    public Capture2Layout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Screen metrics must be read before initView, because initView sizes and places the
        // TypeButtons from layout_width and button_size.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            layout_width = outMetrics.widthPixels;
        }else{
            layout_width = outMetrics.widthPixels/2;
        }

        // For example, a 1080 px portrait width gives (int)(1080 / 4.5f) = 240. A 1920 px
        // landscape width halves to 960 and gives 213.
        button_size = (int) (layout_width /4.5f);
        // With button_size 240 this is 240 + 48 * 2 + 100 = 436.
        layout_height = button_size + (button_size/5)*2 +  100;
        // initEvent must run after initView, because btn_cancel and btn_confirm exist only once
        // initView has created them.
        initView();
        initEvent();
    }
    private int layout_height;
    private boolean isFirst = true;
    /**
     * Cancel and confirm start hidden. Each visibility change is passed to VdsAgent right after it
     * is made.
     */
    public void initEvent(){
        btn_cancel.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(btn_cancel, GONE);
        btn_confirm.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(btn_confirm, GONE);
    }

    /**
     * Undoes startTypeBtnAnimator: it hides cancel and confirm and shows capture and gallery
     * again. It sets visibility only and leaves translation and clickability as they are.
     */
    public void resetCaptureLayout() {
        btn_cancel.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(btn_cancel, GONE);
        btn_confirm.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(btn_confirm, GONE);
        btn_capture.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(btn_capture, VISIBLE);
        btn_gallery.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(btn_gallery, VISIBLE);
    }

    public void startTypeBtnAnimator() {
        //拍照录制结果的动画
        btn_capture.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(btn_capture, GONE);
        btn_gallery.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(btn_gallery, GONE);
        btn_cancel.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(btn_cancel, VISIBLE);
        btn_confirm.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(btn_confirm, VISIBLE);
        // Clicks are blocked during the slide and turned back on in onAnimationEnd.
        btn_cancel.setClickable(false);
        btn_confirm.setClickable(false);
        // Both offsets use integer division before becoming floats. At width 1080, cancel starts
        // 270 px right of its place and confirm 270 px left, so both slide outward from the middle
        // to their margins.
        ObjectAnimator animator_cancel = ObjectAnimator.ofFloat(btn_cancel, "translationX", layout_width / 4, 0);
        ObjectAnimator animator_confirm = ObjectAnimator.ofFloat(btn_confirm, "translationX", -layout_width / 4, 0);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator_cancel, animator_confirm);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                btn_cancel.setClickable(true);
                btn_confirm.setClickable(true);
            }
        });
        // After these 200 ms, onAnimationEnd makes both buttons clickable.
        set.setDuration(200);
        set.start();
    }


//接口 开始
    public void setLeftClickListener(ClickListener event) {
        this.leftClickListener = event;
    }

    public void setRightClickListener(ClickListener event)  {
        this.rightClickListener = event;
    }

    public void setTextWithAnimation(String tip) {}

    public void setDuration(int duration) {}

    public void setIconSrc(int iconLeft, int iconRight) {}

    public void setTip(String tip) {}

    public void showTip() {}

    public void setButtonFeatures(int state) {}
//接口 结束

    private ClickListener leftClickListener;
    private ClickListener rightClickListener;
    private TypeButton btn_cancel;
    private TypeButton btn_confirm;
    /**
     * The request runs on an io thread. The reply is parsed and turned into tip text on the UI
     * thread. Any error, including a missing "data" field or a failed cast, goes to
     * printStackTrace, and the tip keeps its layout text.
     */
    private void checkFreeTimes(){
        HttpClient
                .INSTANCE.getClient()
                .post(url,"{}")
                .subscribeOn(Schedulers.io())
                .subscribe(t -> {
                    // Gson parses untyped JSON numbers into Map<String,Object> as Double, so the
                    // counts are cast to Double and then truncated with intValue.
                    Map<String,Object> info = new Gson().fromJson(t.string(), new TypeToken<Map<String,Object>>(){}.getType());
                    Map<String,Object> data = (Map<String, Object>) info.get("data");
                    int times = ((Double)data.get("freeTimes")).intValue();
                    int totalTimes = ((Double)data.get("totalFreeTimes")).intValue();
                    // The subscriber runs off the main thread, so the TextView is updated through
                    // post.
                    timesTip.post(new Runnable() {
                        @Override
                        public void run() {
                            // Zero and negative counts both show the limit-reached text. Otherwise
                            // the text includes totalTimes.
                            if(times <=0){
                                timesTip.setText("您也可以从相册选择图片上传\n免费次数已经达到上限！");
                            }else{
                                timesTip.setText("您也可以从相册选择图片上传\n每人有" + totalTimes + "次免费机会，别错过哦");
                            }
                        }
                    });
                },Throwable::printStackTrace);
    }

    /**
     * 填充view，设置返回键、免费次数提示及拍照、相册、取消、确认按钮
     */
    private void initView() {
        setWillNotDraw(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.capture2_view, this);
        view.findViewById(R.id.back_view).setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(leftClickListener!=null){
                    leftClickListener.onClick();
                }
            }
        });
        // timesTip must be assigned before checkFreeTimes starts, because the async callback
        // writes to it.
        timesTip = view.findViewById(R.id.time_notice_view);
        checkFreeTimes();

        btn_capture = view.findViewById(R.id.capture_view);
        btn_capture.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The 30-second throttle is checked only when a listener exists.
                if (captureLisenter != null) {
                    // A click within 30000 ms of the last accepted one is dropped, and the stored
                    // time is not updated. For example, clicks at t = 0 s, 10 s and 31 s: 0
                    // passes, 10 is dropped, and 31 passes, since 31 - 0 ≥ 30.
                    long mNowTime = System.currentTimeMillis();
                    if ((mNowTime - mLastClickTime) < 30000)
                        return;
                    else mLastClickTime = mNowTime;
                    captureLisenter.takePictures();
                }
            }
        });

        btn_gallery = view.findViewById(R.id.gallery_view);
        btn_gallery.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Same pattern with a 1500 ms window, but the gallery click needs no listener and
                // always posts the event once it passes.
                long mNowTime = System.currentTimeMillis();
                if ((mNowTime - mLastGalleryClickTime) < 1500)
                    return;
                else mLastGalleryClickTime = mNowTime;
                EventBus.getDefault().post(new BaseEvent("album_gallery_pick"));
            }
        });

        btn_cancel = new TypeButton(getContext(), 1, button_size);
        LayoutParams catcelParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        catcelParam.gravity = Gravity.CENTER_VERTICAL;
        // Centres cancel on the left quarter line. At width 1080 and size 240, the left margin is
        // 270 - 120 = 150.
        catcelParam.setMargins(layout_width / 4 - button_size/ 2, 0, 0, 0);
        btn_cancel.setLayoutParams(catcelParam);
        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (typeLisenter != null) {
                    typeLisenter.cancel();
                }
                startAlphaAnimation();
            }
        });

        btn_confirm = new TypeButton(getContext(), 2, button_size);
        LayoutParams confirmParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Mirrors cancel with a right margin of the same size, so confirm centres on the right
        // quarter line.
        confirmParam.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        confirmParam.setMargins(0, 0, layout_width / 4 - button_size/ 2, 0);
        btn_confirm.setLayoutParams(confirmParam);
        btn_confirm.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (typeLisenter != null) {
                    typeLisenter.confirm();
                }
                startAlphaAnimation();
            }
        });

        // actions_container comes from the inflated layout. Both TypeButtons are added to it, not
        // to this frame.
        FrameLayout frameLayout = findViewById(R.id.actions_container);
        frameLayout.addView(btn_cancel);
        frameLayout.addView(btn_confirm);
    }

    private View btn_capture;
    private View btn_gallery;
}
