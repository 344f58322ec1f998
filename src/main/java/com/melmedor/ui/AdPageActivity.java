/*
 * Shows one full-screen ad at launch, using ad data cached as JSON in shared preferences, then
 * moves on to HomePageActivity. Each launch shows the next ad in the list, using an index stored
 * in preferences. A countdown started in showAds opens the home page when it reaches 1. The skip
 * label and a tap on the image also leave the screen early, and both dispose the countdown held in
 * mDisposable first. If the cache is missing or unreadable, or the list is empty, home opens at
 * once.
 */
package com.melmedor.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.melmedor.R;
import com.valdaren.discover.model.AdInfo;
import com.valdaren.module_ui.utils.BannerLinkUtil;
import com.valdaren.module_ui.utils.GrowingIOUtil;
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class AdPageActivity extends BasePageActivity {
    private TextView mTv;
    private SimpleDraweeView mSdv;
    private SPUtils mSPInstance;

    /**
     * Subscription of the running countdown, set in onSubscribe. It is disposed before leaving the
     * screen so a later tick cannot call startHome a second time.
     */
    Disposable mDisposable;


    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_page);

        mSdv = findViewById(R.id.ad_page_sdv);
        mTv = findViewById(R.id.ad_page_tv_skip);

        mSPInstance = SPUtils.getInstance();

        mTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.e("---------点击跳过");
                startHome();

            }
        });
        // Runs after the skip listener is set, so skipping works as soon as an ad is shown.
        startGuideAd();
    }

    private void startGuideAd() {
        // Any failure while reading or parsing the cached JSON goes straight to home rather than
        // leaving a blank screen.
        try {
            String json = mSPInstance.getString("ad_page_data_catch");
            if (!StringUtils.isEmpty(json)) {
                Gson gson = new Gson();
                AdInfo adInfo = gson.fromJson(json, AdInfo.class);
                // The list may be null or empty here; showAds handles that case.
                List<AdInfo.GuidePageAds> ads = adInfo.getGuidePageAds();
                showAds(ads);
            } else
                startHome();
        } catch (Exception e) {
            startHome();
        }
    }

    private void showAds(List<AdInfo.GuidePageAds> ads) {
        // With no stored value the default -1 gives index 0. With two ads, successive launches
        // show 0, 1, 0, 1.
        int index = mSPInstance.getInt("ad_page_image_index", -1) + 1;
        if (ads == null || ads.size() == 0)
            startHome();
        else {
            // Also covers a list that has shrunk since the last launch. For example, a stored 4
            // gives 5, which is reset to 0 when there are only 3 ads.
            if (index >= ads.size()) {
                index = 0;
            }
            // Saved before the ad is shown, so the next launch moves on even if this one is
            // skipped.
            mSPInstance.put("ad_page_image_index", index);
            final AdInfo.GuidePageAds guideAdInfo = ads.get(index);
            int skipFlag, skipCountDownFlag, skipCountDownTime;
            String image;

            int defaultCountDown = 3;
            skipFlag = guideAdInfo.getSkipFlag();
            skipCountDownFlag = guideAdInfo.getSkipCountDownFlag();
            skipCountDownTime = guideAdInfo.getSkipCountDownTime();
            // Only hides the label. The countdown below still runs and still opens home when it
            // ends.
            if (skipFlag == 1)
                mTv.setVisibility(View.VISIBLE);
            else
                mTv.setVisibility(View.GONE);

            // Uses the ad's own time only when its flag is 1 and the time is positive, otherwise 3
            // seconds. For example, flag 1 with time 5 gives 5, while flag 0 or time 0 gives 3.
            startCountDown(skipCountDownFlag == 1 && skipCountDownTime > 0 ? skipCountDownTime : defaultCountDown);

            image = guideAdInfo.getAdImage();


            // 页面部分
            ImageLoader.loadImage(mSdv, image);
            mSdv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    //埋点start--------------------

                    try {
                        JSONObject attribute = new JSONObject();
                        attribute.put("name", guideAdInfo.getAdName());
                        GrowingIOUtil.track("ad_screen", attribute);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //埋点end--------------------

                    if (mDisposable != null) {
                        mDisposable.dispose();
                    }
                    // Home is started before the ad's link target is opened.
                    Intent intent = new Intent(AdPageActivity.this, HomePageActivity.class);
                    AdPageActivity.this.startActivity(intent);
                    //广告链接跳转
                    BannerLinkUtil.jumpTo(AdPageActivity.this, Integer.valueOf(guideAdInfo.getGotoType()), guideAdInfo.getGotoSource(),guideAdInfo.getAdName());

                    // Finishing means back does not return to the ad.
                    AdPageActivity.this.finish();
                }
            });
        }
    }

    private void startCountDown(int count) {

        // Emits 0 to count-1 one second apart, starting at once, and map turns these into count
        // down to 1. For count 3 the label shows 3, 2 and 1 at 0s, 1s and 2s, and home opens on
        // the value 1. The subscription is tied to the activity lifecycle.
        Observable.intervalRange(0, count, 0, 1, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return count - aLong;
                    }
                })
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        String second = String.valueOf(aLong);
                        mTv.setText("跳过 " + second);
                        // The final emitted value is 1, so this is where the countdown ends;
                        // onComplete does nothing.
                        if (aLong == 1) {
                            LogUtils.e("---------倒计时完成");
                            startHome();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Shared exit for skip, end of countdown and every failure case; the countdown is disposed
     * first.
     */
    private void startHome() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        Intent intent = new Intent(AdPageActivity.this, HomePageActivity.class);
        AdPageActivity.this.startActivity(intent);
        AdPageActivity.this.finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
