/*
 * Lets JavaScript open a native search filter panel over the current activity and receive the
 * chosen filters through a promise. onCallFilterView moves to the UI thread. showFilterView then
 * either reuses a panel already attached to the content view under a fixed id, or inflates and
 * adds a new one. updateListener wires the panel's callbacks to the promise. Dismissing only hides
 * the panel, while choosing filters hides it and resolves the promise with a map of whichever
 * filter fields were set.
 */
package com.melmedor.react.module;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.melmedor.R;
import com.valdaren.shopping.api.FilterByActionsRequest;
import com.valdaren.shopping.module.SearchFiltersLayout;

import javax.annotation.Nonnull;

public class SearchFilterModule extends ReactContextBaseJavaModule {

    private final String NAME = "SearchFilter";

    public SearchFilterModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void onCallFilterView(final ReadableMap map, final Promise promise) {
        final Activity activity = getCurrentActivity();
        // With no foreground activity the call returns at once, and the promise is neither
        // resolved nor rejected.
        if (activity == null) {
            return;
        }
        // The view lookups and changes below must happen on the main thread, so the work is posted
        // there instead of running on the bridge's calling thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showFilterView(activity, promise);
            }
        });
    }

    private void showFilterView(final Activity activity, final Promise promise) {

        ViewGroup contentParent = activity.findViewById(android.R.id.content);

        // Reuse the filter layout if it is already attached
        View filterLayout = contentParent.findViewById(R.id.id_filter_actions);
        // A view with this id but of another type is ignored, and a new panel is inflated instead.
        if (filterLayout != null && filterLayout instanceof SearchFiltersLayout) {
            filterLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(filterLayout, View.VISIBLE);

            SearchFiltersLayout filtersLayout = (SearchFiltersLayout) filterLayout;
            filtersLayout.show();
            filterLayout.requestFocus();
            // Setting the listener again binds the reused panel to this call's promise, so a
            // result goes to the newest caller.
            updateListener(filtersLayout, promise);
            return;
        }

        SearchFiltersLayout filtersLayout = (SearchFiltersLayout) LayoutInflater.from(activity)
                .inflate(SearchFiltersLayout.getRes(), contentParent, false);
        // The fixed id is what lets the next call find this panel and reuse it instead of stacking
        // another one.
        filtersLayout.setId(R.id.id_filter_actions);
        contentParent.addView(filtersLayout);
        updateListener(filtersLayout, promise);
    }

    private void updateListener(final SearchFiltersLayout view, final Promise promise){
        view.setListener(new SearchFiltersLayout.ActionListener() {
            @Override
            public void onDismiss() {
                // Dismissal only hides the panel; the promise from this call is left unsettled.
                view.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(view, View.GONE);
            }

            @Override
            public void onResult(FilterByActionsRequest request) {
                view.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(view, View.GONE);

                WritableMap params = Arguments.createMap();
                params.putString("cityCode",request.getCityCode());


                // The Integer list is copied into an int array for Arguments.fromArray; a null or
                // empty list leaves the "certTypeList" key out entirely.
                if(request.getCertType() != null && request.getCertType().size() > 0){
                    int[] arr = new int[request.getCertType().size()];
                    for(int i = 0; i < request.getCertType().size(); i++){
                        arr[i] = request.getCertType().get(i);
                    }

                    params.putArray("certTypeList",Arguments.fromArray(arr));
                }
                if(request.getKol() != null){
                    params.putInt("kol",request.getKol());
                }
                if(request.getPriceLimitStart() != null){
                    // The price goes through longValue, so any fractional part is dropped before
                    // it is stored as a double.
                    params.putDouble("priceLimitStart",request.getPriceLimitStart().longValue());
                }
                if(request.getPriceLimitEnd() != null){
                    params.putDouble("priceLimitEnd",request.getPriceLimitEnd().longValue());
                }


                if(request.getProductCategoryId() != null && request.getProductCategoryId().size() > 0){
                    // Category ids are sent as doubles, the JavaScript number type; a null or
                    // empty list omits the key.
                    double[] arr = new double[request.getProductCategoryId().size()];
                    for(int i = 0; i < request.getProductCategoryId().size(); i++){
                        arr[i] = request.getProductCategoryId().get(i);
                    }

                    params.putArray("productCategoryId",Arguments.fromArray(arr));
                }

                promise.resolve(params);
            }
        });
    }


    @Nonnull
    @Override
    public String getName() {
        return NAME;
    }
}
