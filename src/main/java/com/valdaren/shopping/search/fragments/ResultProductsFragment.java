/*
 * Shows product search results with a filter tab bar above them. initView links each filter
 * callback from FilterTabsLayout to a ShoppingGoodsListView, which reloads with the request that
 * callback builds. Hot and price pass a FilterActionsRequest, and the filter-by panel passes its
 * own FilterByActionsRequest through unchanged.
 */
package com.valdaren.shopping.search.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valdaren.shopping.R;
import com.valdaren.shopping.api.FilterActionsRequest;
import com.valdaren.shopping.api.FilterByActionsRequest;
import com.valdaren.shopping.module.FilterTabsLayout;
import com.valdaren.shopping.module.ShoppingGoodsListView;

public class ResultProductsFragment extends Fragment {

    private String mTitle;

    public static Fragment getInstance(String title) {
        ResultProductsFragment fragment = new ResultProductsFragment();
        fragment.mTitle = title;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_result_products, container, false);
        initView(root);
        return root;
    }

    /**
     * The list is final so the anonymous listener below can capture it and reload it on each tab
     * change.
     */
    private void initView(View root) {
        final ShoppingGoodsListView recyclerView = root.findViewById(R.id.result_goods_list);

        FilterTabsLayout filter = root.findViewById(R.id.filter_actions);
        filter.setActionListener(getActivity(), new FilterTabsLayout.ActionListener() {
            @Override
            public void onCheckHot() {
                // Only the first flag is set: the request for the hot tab.
                recyclerView.reloadData(new FilterActionsRequest(true, false, false, false));
            }

            @Override
            public void onCheckNew() {

            }

            @Override
            public void onCheckPrice(boolean isPriceUp) {
                // The price direction fills the second and third flags as opposites; isPriceUp
                // true gives (false, true, false, false).
                recyclerView.reloadData(new FilterActionsRequest(false, isPriceUp, !isPriceUp, false));
            }

            @Override
            public void onFilterByChange(FilterByActionsRequest request) {
                // The filter-by request is passed through as is, with no FilterActionsRequest
                // built around it.
                recyclerView.reloadData(request);
            }
        });
    }
}
