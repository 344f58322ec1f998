/*
 * Shows the message-center screen: a translucent, light status bar over a vertical list whose
 * adapter holds a header, three category rows and appended extra rows. onCreate sets up the list
 * first, then the parallax header that reacts to the list's scrolling with the large and small
 * titles and a tab strip, then the back button. A MsgCenterPresent built around the adapter fills
 * it at once and appends rows when the list asks for more. Tapping the system-notice row opens the
 * AppSystemNotice page through RNUtil.
 */
package com.melmedor.msgcenter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmedor.R;
import com.valdaren.module_ui.utils.RNUtil;
import com.valdaren.shopping.module.ParalexRecyclerViewHelper;
import com.valdaren.shopping.module.ShoppingLoadingMore;

import ydk.core.utils.DensityUtils;
import ydk.core.utils.StatusBarUtils;

public class MessageCenterPage extends AppCompatActivity implements View.OnClickListener {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.StatusBarLightMode(this);
        setContentView(R.layout.page_msg_center);

        // The same RecyclerView goes to both setup steps: the list setup gives it its adapter and
        // load-more trigger, and the parallax helper follows its scrolling.
        RecyclerView recyclerView = findViewById(R.id.msg_recycleview);
        initMsgView(recyclerView);
        initParallexHeader(recyclerView);
        initActionsView();
    }

    private void initActionsView() {
        findViewById(R.id.back_view).setOnClickListener(this);
    }

    private void initMsgView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));

        MsgCenterAdapter adapter = new MsgCenterAdapter();
        recyclerView.setAdapter(adapter);
        // Inflated with no parent, so layout params on the header's root in the XML are not
        // applied.
        View header = getLayoutInflater().inflate(R.layout.page_msg_center_top_header,null);
        adapter.addHeaderView(header);
        adapter.setEnableLoadMore(true);

        LoadMoreView loadmoreview = new ShoppingLoadingMore();
        // With false, the load-more footer stays visible in its end state after loadMoreEnd is
        // called instead of disappearing.
        loadmoreview.setLoadMoreEndGone(false);
        adapter.setLoadMoreView(loadmoreview);

        MsgCenterPresent present = new MsgCenterPresent(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Runs loadMore 200 ms later through the list's message queue on the UI thread,
                // outside the adapter's own callback.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        present.loadMore();
                    }
                }, 200);
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the system type opens a page; comment and service rows match branches with
                // no action, and rows of any other type match none.
                MsgItemInfo itemInfo = ((MsgCenterAdapter)adapter).getItem(position);
                if(itemInfo.getType() == MsgCenterAdapter.MSG_TYPE_SYS ) {
                    RNUtil.openRNPage(MessageCenterPage.this, "AppSystemNotice");
                } else if(itemInfo.getType() == MsgCenterAdapter.MSG_TYPE_COMMENT){
                } else if(itemInfo.getType() == MsgCenterAdapter.MSG_TYPE_SERVICE){
                }
            }
        } );
        // Runs after both listeners are set, so the three category rows are shown first and a
        // load-more request can follow from them.
        present.initData();
    }

    private void initParallexHeader(RecyclerView recyclerView){
        View titleBigView = findViewById(R.id.title_big);
        View titleSmallView = findViewById(R.id.title_small);
        View tabView = findViewById(R.id.msg_tab_actions);

        // Upper limit of the tab strip's upward shift: 46 + 138 = 184 dp, converted to pixels for
        // this screen, for example about 552 px at density 3.
        int titleSpace = DensityUtils.dip2px(this,46+138);
        ParalexRecyclerViewHelper paralexRecyclerViewHelper = new ParalexRecyclerViewHelper();
        paralexRecyclerViewHelper.attachParallex(this,recyclerView,230,0.8f,titleBigView,titleSmallView, new ParalexRecyclerViewHelper.ParallexListener() {
            @Override
            public void onParallexChange(int dy, float aplha) {
                // Moves the tabs up by the scroll offset until they have risen titleSpace pixels,
                // then holds them; with titleSpace 552, dy 300 gives -300 and dy 800 gives -552.
                tabView.setTranslationY(-Math.min(dy,titleSpace));
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the GrowingIO agent before handling it.
        VdsAgent.onClick(this, view);
        int viewid = view.getId();
        if(viewid == R.id.back_view) {
            // Only the back button is registered with this listener, so other ids fall through
            // without action.
            onBackPressed();
        }
    }
}
