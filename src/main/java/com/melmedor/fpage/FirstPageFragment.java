/*
 * Hosts the home screen. onCreateView inflates the layout, embeds a NewsFragment as a child, wires
 * click handlers and pushes the header below the status bar. Scroll deltas from the news list
 * build up in distanty, which shows or hides a back-to-top indicator; tapping the indicator
 * scrolls the list up and resets the counter. The other clicks open React Native pages, some only
 * after a login check, and the customer-service lookup runs as a disposable request tied to the
 * view. An EventBus subscription, held from onAttach to onDetach, updates the unread notice badge.
 */
package com.melmedor.fpage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melmedor.R;
import com.valdaren.discover.ui.fragment.NewsFragment;
import com.valdaren.module_core.model.CustomerServiceInfo;
import com.valdaren.module_ui.NoticeChangeEvent;
import com.valdaren.module_ui.utils.GrowingIOUtil;
import com.valdaren.module_ui.utils.LocalArguments;
import com.valdaren.module_ui.utils.RNUtil;
import com.valdaren.module_ui.utils.extensions.DensityExtensionsKt;
import com.valdaren.module_ui.widget.font_text.MeasureTextKt;
import com.valdaren.network.http.HttpClient;
import com.valdaren.network.http.model.BaseModel;
import com.valdaren.network.http.transform.TransFormFunction1;
import com.valdaren.shopping.BaseFragment;
import com.valdaren.shopping.util.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import ydk.core.utils.SystemUtils;

public class FirstPageFragment extends BaseFragment implements View.OnClickListener{


    private TextView noticeHintView;

    /**
     * Running total of vertical scroll in pixels since the list was created or last sent to the
     * top. Scrolling up adds negative values.
     */
    private long distanty = 0;

    private View indicatorView;

    /**
     * Holds in-flight requests so that clearing it in onDestroyView disposes them, and their
     * callbacks cannot open pages after the view is gone.
     */
    private final CompositeDisposable requestDisposables = new CompositeDisposable();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first_page,container,false);
        prepareViews(view);
        refreshUI(view);
        return  view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onDestroyView() {
        // Runs before super so pending customer-service responses are dropped while the view still
        // exists.
        requestDisposables.clear();
        super.onDestroyView();
    }


    /**
     * Sets the header spacer's top margin to the status bar height so the content below starts
     * under the bar. The cast requires the spacer's parent to be a RelativeLayout.
     */
    private void refreshUI(View view){
        View statusBar = view.findViewById(R.id.home_blank_common_header);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) statusBar.getLayoutParams();
        params.topMargin = SystemUtils.getStatusBarHeight(getContext());
        statusBar.setLayoutParams(params);
    }


    @Override
    public void onClick(View v) {


        if (R.id.ll_home_search_bar == v.getId()){
            Bundle bundle = new Bundle();
            bundle.putString("tabType","food");
            RNUtil.openRNPage(getContext(),"Search",bundle);
        } else if (R.id.ll_message_group == v.getId()){
            // A user who is not logged in gets the Login modal and the notice center is not
            // opened.
            if (!Utils.isLogin()){
                RNUtil.openRNModal(getContext(),"Login",null);
                return;
            }
            RNUtil.openRNPage(getContext(),"AppNoticeCenter",null);
        }else if (R.id.back_top_indicator == v.getId()){
          // Resetting distanty to 0 keeps later scroll deltas counted from the top, so the
          // indicator stays hidden until a full screen height is scrolled again.
          fragment.setScrollTop();
          indicatorView.setVisibility(View.GONE);
          distanty = 0;
        }else if (R.id.online_service_indicator == v.getId()){
            openOnLineCustomerService();
        }
    }


    private void openOnLineCustomerService(){
        // The login check comes first, so no request is made and no tracking event is sent for
        // users who are not logged in.
        if (!Utils.isLogin()){
            RNUtil.openRNModal(getContext(),"Login",null);
            return;
        }
        Map<String,String> params = new HashMap<>();
        params.put("customerType","PLATFORM");

        params.put("pageType", "HOME_PAGE");

        // On success, Gson turns the service info into a JSON tree and then into a
        // Map<String,Object>, which becomes a nested Bundle under serviceInfo. The customer name
        // becomes the page's headerTitle.
        requestDisposables.add(getCustomerService(params).subscribe(new Consumer<BaseModel<CustomerServiceInfo>>() {
            @Override
            public void accept(BaseModel<CustomerServiceInfo> response) throws Exception {
                Gson gson = new Gson();
                CustomerServiceInfo callResult = response.getData();
                Bundle bundle = new Bundle();
                Map<String,Object> params = gson.fromJson(gson.toJsonTree(callResult),new TypeToken<Map<String,Object>>(){}.getType());
                bundle.putString("headerTitle",callResult.getCustomerName());
                bundle.putBundle("serviceInfo", LocalArguments.toBundle(LocalArguments.makeNativeMap(params)));
                RNUtil.openRNPage(getContext(),"CustomerServiceWebView",bundle);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));

        // The tracking event is recorded right after subscribing, without waiting for the request,
        // so it fires whether or not the lookup succeeds.
        try{
            JSONObject properties = new JSONObject();
            properties.put("name","首页");
            GrowingIOUtil.track("kefu_enter",properties);
        }catch (JSONException e){
            e.printStackTrace();
        }


    }

    /**
     * The request runs on the io scheduler and delivers on the main thread, because the success
     * consumer starts a page from the fragment's context.
     */
    private Observable<BaseModel<CustomerServiceInfo>> getCustomerService(Map<String,String> params){
        return  HttpClient.INSTANCE.getClient().get("/nutrition/[api_version]/pt/customers/action/info",params).map(new TransFormFunction1<>(CustomerServiceInfo.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void prepareViews(View view){
        // Uses the child fragment manager, which ties the news list's lifecycle to this fragment;
        // the scroll listener is attached right after the commit is queued.
        fragment = new NewsFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.news_container,fragment).commit();
        fragment.setExtraScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Uses two thresholds: the indicator appears at one screen height and hides only
                // at a quarter of it, and between them it keeps its state. With a 2000 px screen
                // it shows at 2000, is still shown after scrolling back to 1200, and hides at 500.
                distanty += dy;
                if (distanty >= DensityExtensionsKt.SCREEN_HEIGHT()){
                    indicatorView.setVisibility(View.VISIBLE);
                }
                if (distanty <= DensityExtensionsKt.SCREEN_HEIGHT()/4) {
                    indicatorView.setVisibility(View.GONE);
                }
            }
        });
        indicatorView = view.findViewById(R.id.back_top_indicator);
        view.findViewById(R.id.ll_home_search_bar).setOnClickListener(this);
        view.findViewById(R.id.ll_message_group).setOnClickListener(this);
        noticeHintView = view.findViewById(R.id.tv_home_message_num);
        prepareData(0L);
        view.findViewById(R.id.back_top_indicator).setOnClickListener(this);
        view.findViewById(R.id.online_service_indicator).setOnClickListener(this);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    private NewsFragment fragment;


    private void prepareData(Long userId){

    }


    /**
     * Delivered on the main thread because it changes the badge view. A count of 0 or less hides
     * the badge (text "0"), 42 shows "42", and 150 shows "99+".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleNoticeEvent(NoticeChangeEvent event){
        int count = event.getCenter();
        noticeHintView.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
        String info;
        if(count > 99){
            info = "99+";
        }else{
            if(count <= 0){
                info = "0";
            }else{
                info = String.valueOf(count);
            }
        }
        MeasureTextKt.setTextAndWH(noticeHintView, info, 16);
    }
}
