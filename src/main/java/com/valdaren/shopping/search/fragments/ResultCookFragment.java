/*
 * Shows cook search results as a vertical list inside a fragment. onCreateView inflates the layout
 * and passes the root view to initCookList. initCookList attaches a ResultCookAdapter to the
 * RecyclerView and fills it with a fixed list of six CookResult entries. No data is fetched from
 * outside the fragment.
 */
package com.valdaren.shopping.search.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdaren.shopping.R;
import com.valdaren.shopping.search.CookResult;
import com.valdaren.shopping.search.fragments.adapter.ResultCookAdapter;

import java.util.ArrayList;
import java.util.List;

public class ResultCookFragment extends Fragment {

    private String mTitle;

    /**
     * The title is assigned straight to the field, not put into an arguments Bundle, so it exists
     * only on this instance.
     */
    public static Fragment getInstance(String title) {
        ResultCookFragment fragment = new ResultCookFragment();
        fragment.mTitle = title;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is fragment_result_stores, and the list is looked up by cook_container inside
        // it, so that id has to stay in this layout.
        View root = inflater.inflate(R.layout.fragment_result_stores, container, false);
        initCookList(root);
        return root;
    }

    ResultCookAdapter adapter;
    /**
     * Wires the list in order (layout manager, then adapter, then data), so setNewData fills an
     * adapter that is already attached.
     */
    private void initCookList(View root) {
        RecyclerView list = root.findViewById(R.id.cook_container);
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new ResultCookAdapter();
        list.setAdapter(adapter);
        // Six entries share one thumbnail URL and differ only in their title text.
        List<CookResult> dataset = new ArrayList<>();
        dataset.add(new CookResult("https://img13.360buyimg.com/babel/s150x150_jfs/t2605/152/4094328248/200600/37296076/57ab290aN34f76b37.jpg!q80.webp", "测试主要"));
        dataset.add(new CookResult("https://img13.360buyimg.com/babel/s150x150_jfs/t2605/152/4094328248/200600/37296076/57ab290aN34f76b37.jpg!q80.webp", "测试--测试"));
        dataset.add(new CookResult("https://img13.360buyimg.com/babel/s150x150_jfs/t2605/152/4094328248/200600/37296076/57ab290aN34f76b37.jpg!q80.webp", "测试测。。试"));
        dataset.add(new CookResult("https://img13.360buyimg.com/babel/s150x150_jfs/t2605/152/4094328248/200600/37296076/57ab290aN34f76b37.jpg!q80.webp", "测试》测试"));
        dataset.add(new CookResult("https://img13.360buyimg.com/babel/s150x150_jfs/t2605/152/4094328248/200600/37296076/57ab290aN34f76b37.jpg!q80.webp", "测试>>>测试"));
        dataset.add(new CookResult("https://img13.360buyimg.com/babel/s150x150_jfs/t2605/152/4094328248/200600/37296076/57ab290aN34f76b37.jpg!q80.webp", "测-->>>试测试"));
        adapter.setNewData(dataset);
    }
}
