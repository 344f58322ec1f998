/*
 * Provides a LinearLayout header for the home page. After inflation from the layout that getRes
 * returns, onFinishInflate connects three feature tabs and a service button to onClick.
 * updateBanner sets up an XBanner with a click handler, an image loader, the data list and the
 * page spacing. The first two tabs open React Native pages and the third starts
 * CourseScreenActivity, each recording a tracking event. The service button hands off to a
 * CustomerServiceCallListener supplied by the owner.
 */
package com.melmedor.fpage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melmedor.R;
import com.valdaren.module_course.ui.activity.CourseScreenActivity;
import com.valdaren.module_ui.model.CommonBannerInfo;
import com.valdaren.module_ui.utils.BannerLinkUtil;
import com.valdaren.module_ui.utils.GrowingIOUtil;
import com.valdaren.module_ui.utils.RNUtil;
import com.valdaren.module_ui.utils.WebPhotoUtil;
import com.valdaren.module_ui.utils.extensions.DensityExtensionsKt;
import com.valdaren.module_ui.widget.banner.XBanner;
import com.valdaren.module_ui.widget.banner.transformers.Transformer;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstPageHeaderView extends LinearLayout implements View.OnClickListener {


    private CustomerServiceCallListener serviceCallListener;


    public FirstPageHeaderView(Context context) {
        super(context);
    }

    public FirstPageHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FirstPageHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Static, so callers can inflate this header from its layout before any instance exists.
     */
    public static int getRes() {
        return R.layout.first_page_header_view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initAction();
    }

    /**
     * Runs from onFinishInflate, when the children exist; each of the four ids must be in the
     * inflated layout or findViewById returns null.
     */
    private void initAction() {

        findViewById(R.id.fun_tab1).setOnClickListener(this);
        findViewById(R.id.fun_tab2).setOnClickListener(this);
        findViewById(R.id.fun_tab3).setOnClickListener(this);
        findViewById(R.id.open_service_view).setOnClickListener(this);
    }


    /**
     * banners must be non-null. Autoplay is switched on only when there are two or more entries,
     * so a single banner stays still.
     */
    public void updateBanner(List<CommonBannerInfo> banners) {
        XBanner banner = findViewById(R.id.home_header_xb);
        banner.setAutoPlayAble(banners.size() > 1);
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // The model is one element of the list passed to setBannerData, so it is always a
                // CommonBannerInfo.
                CommonBannerInfo bannerInfo = (CommonBannerInfo) model;
                // Navigation goes first; the tracking event with the goto source, name and image
                // source is recorded after it.
                BannerLinkUtil.jumpTo(getContext(), bannerInfo.getGotoType(), bannerInfo.getGotoSource(), bannerInfo.getName());
                try{
                    JSONObject properties = new JSONObject();
                    properties.put("bannar_gotoSource",bannerInfo.getGotoSource());
                    properties.put("bannar_name",bannerInfo.getName());
                    properties.put("picture_url",bannerInfo.getImageSource());
                    GrowingIOUtil.track("bannar_click",properties);
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                SimpleDraweeView imageView = view.findViewById(R.id.freso_sdv);
                CommonBannerInfo bannerInfo = (CommonBannerInfo) model;
                // Only items whose goto type equals 15 make the overlay view freso_iv visible on
                // top of the image.
                if (bannerInfo.getGotoType() == 15){
                    View coursePlayIcon = view.findViewById(R.id.freso_iv);
                    coursePlayIcon.setVisibility(VISIBLE);
                }

                // The banner URL is passed to wrapThrumbnail with 686 before Fresco loads it.
                imageView.setImageURI(Uri.parse(WebPhotoUtil.wrapThrumbnail(bannerInfo.getXBannerUrl(), 686)));
            }
        });

        banner.setBannerData(R.layout.banner_round_rect_imageview, banners);
        banner.setPageTransformer(Transformer.Default);
        // Adds a 16 dp gap, converted to pixels, between adjacent banner pages.
        banner.getViewPager().setPageMargin(DensityExtensionsKt.dp2px(16));
    }


    @Override
    public void onClick(View v) {

        // An empty Bundle is created for every click but is only passed to the first two tabs'
        // pages.
        Bundle bundle = new Bundle();
        if (v.getId() == R.id.fun_tab1){
            RNUtil.openRNPage(getContext(),"MyDiningTable",bundle);
            try{
                JSONObject properties = new JSONObject();
                properties.put("name","餐桌看营养");
                GrowingIOUtil.track("home_index",properties);
            }catch (JSONException e){
                e.printStackTrace();
            }

        } else if (v.getId() == R.id.fun_tab2){
            RNUtil.openRNPage(getContext(),"DieticianIntroduceScreen",bundle);
            try{
                JSONObject properties = new JSONObject();
                properties.put("name","营养家政");
                GrowingIOUtil.track("home_index",properties);
            }catch (JSONException e){
                e.printStackTrace();
            }
        }else if (v.getId() == R.id.fun_tab3){
            // Starts the activity from the view's own context and records the tracking event after
            // it is started.
            Intent intent = new Intent(getContext(), CourseScreenActivity.class);
            getContext().startActivity(intent);
            try{
                JSONObject properties = new JSONObject();
                properties.put("name","营养学院");
                GrowingIOUtil.track("home_index",properties);
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        else if (v.getId() == R.id.open_service_view){
            // Until an owner calls setServiceCallListener, tapping the service button does
            // nothing.
            if (serviceCallListener != null){
                serviceCallListener.onCall();
            }
        }
    }


    /**
     * Holds a single listener; a later call replaces the earlier one, and passing null turns the
     * button off again.
     */
    public void setServiceCallListener(CustomerServiceCallListener serviceCallListener) {
        this.serviceCallListener = serviceCallListener;
    }



    /**
     * Callback that the service button fires, so the owner decides how customer service is opened.
     */
    public interface CustomerServiceCallListener{
        void onCall();
    }
}
