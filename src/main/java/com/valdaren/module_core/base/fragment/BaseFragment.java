/*
 * Base fragment for the MVP screens. Dagger injects mPresenter in onAttach. onCreateView wraps the
 * getLayoutRes layout (mRootView) in a frame under a full-size StateView that shows loading, empty
 * or retry over it. onViewCreated attaches the presenter and then runs initData, initView and
 * loadData, in that order. Errors from the presenter reach the list widgets through an optional
 * ViewProvider, and visibility changes are folded into onSupportVisible/onSupportInvisible. The
 * fragment is also registered on the default EventBus from onCreate to onDestroy.
 */
package com.valdaren.module_core.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.valdaren.module_core.base.IBaseView;
import com.valdaren.module_core.base.activity.BaseActivity;
import com.valdaren.module_core.base.presenter.BasePresenter;
import com.valdaren.module_core.common.exception.BaseException;
import com.valdaren.module_core.model.EventItem;
import com.valdaren.module_ui.R;
import com.valdaren.module_ui.widget.stateview.StateView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

import static com.valdaren.module_core.common.ConstantsKt.FIRST_LOAD;
import static com.valdaren.module_core.common.ConstantsKt.LOAD_MORE;
import static com.valdaren.module_core.common.ConstantsKt.REFRESH;

/**
 * MVP base fragment, the fragment twin of BaseActivity: Dagger injects the presenter on attach;
 * the layout from getLayoutRes() is mRootView, shown under a StateView for the loading, empty
 * and retry states; the presenter is attached before initData, initView and loadData run.
 */
public abstract class BaseFragment<V extends IBaseView, P extends BasePresenter<V>> extends RxFragment implements IBaseView {

    /**
     * Set by injection in onAttach; it has no view until onViewCreated calls attachView.
     */
    @Inject
    public P mPresenter;

    protected Context mContext;
    protected View mRootView;
    protected ViewProvider mViewProvider;

    private StateView mStateView;
    /**
     * True only until the first loadData returns, which limits showLoading to the first setup.
     */
    private boolean mIsFirstEnter = true;
    /**
     * The last visibility reported, so each change fires its callback once.
     */
    private boolean mSupportVisible = false;

    @Override
    public void onAttach(@NonNull Context context) {
        // Runs before super.onAttach, so mPresenter is set before any later lifecycle step reads
        // it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects a subscriber with no @Subscribe method; handleEvent is one for every subclass.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with container only for its layout params; the frame, not the container,
        // becomes its parent.
        mRootView = inflater.inflate(getLayoutRes(), container, false);
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.addView(mRootView);
        // Added after mRootView, so the StateView sits on top, and its MATCH_PARENT params cover
        // the whole frame.
        mStateView = new StateView(inflater.getContext());
        frame.addView(mStateView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Comes first so that presenter calls made in initData, initView or loadData already reach
        // this view.
        mPresenter.attachView(getThis());
        initData();
        initView();
        loadData();
        mIsFirstEnter = false;
    }

    @LayoutRes
    protected abstract int getLayoutRes();

    protected abstract V getThis();

    protected abstract void initData();

    protected abstract void initView();

    public void loadData() {
    }

    public Context getMContext() {
        return mContext;
    }

    public P getMPresenter() {
        return mPresenter;
    }

    /** The id of the hosting page, which RN pages opened from here address their results to. */
    public String getComponentId() {
        // getActivity() is null once detached, and instanceof is then false, so the fallback is
        // used.
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity<?, ?>) getActivity()).getComponentId();
        }
        return BaseActivity.Companion.getComponentId();
    }

    public void setMViewProvider(ViewProvider viewProvider) {
        mViewProvider = viewProvider;
    }

    /** Shows the title in the layout's tv_title, when it has one. */
    public void setTitle(String title) {
        // mRootView is null before onCreateView, so this must not be called earlier.
        TextView tvTitle = mRootView.findViewById(R.id.tv_title);
        if (tvTitle != null) tvTitle.setText(title);
    }

    // ---- visibility to the user: resumed, not hidden and (in a pager) the current page ----

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    private void dispatchSupportVisible(boolean visible) {
        // Repeated reports of the same state, e.g. onResume followed by setUserVisibleHint(true),
        // are swallowed.
        if (visible == mSupportVisible) return;
        mSupportVisible = visible;
        if (visible) {
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
    }

    private boolean isShownToUser() {
        // The user-visible hint stays true outside a pager, so there only resumed and not hidden
        // count.
        return isResumed() && !isHidden() && getUserVisibleHint();
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchSupportVisible(isShownToUser());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reported directly, since a paused fragment is not shown whatever the other flags say.
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchSupportVisible(isShownToUser());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may set the hint before the fragment is resumed; isResumed is then false and
        // onResume reports it later.
        dispatchSupportVisible(isShownToUser());
    }

    // ---- IBaseView ----

    @Override
    public void showError(Throwable e) {
    }

    @Override
    public void showError(Throwable e, int loadType) {
    }

    /** loadType: 1 first load shows retry, 2 load more fails the adapters' load-more, 3 stops the refresh. */
    @Override
    public void showCommonError(BaseException exception, int loadType) {
        if (mViewProvider != null) {
            // Maps the loadType codes 1, 2 and 3 of IBaseView to retry, load-more failure and
            // stopping the refresh.
            switch (loadType) {
                case FIRST_LOAD:
                    showRetry(exception.getError_msg(), exception.getError_code());
                    break;
                case LOAD_MORE:
                    for (BaseQuickAdapter adapter : mViewProvider.adapter()) {
                        // Only adapters still in a load-more are failed; null entries and idle
                        // adapters are skipped.
                        if (adapter != null && adapter.isLoading()) adapter.loadMoreFail();
                    }
                    break;
                case REFRESH:
                    SwipeRefreshLayout refreshLayout = mViewProvider.refreshLayout();
                    // refreshLayout() is used unchecked, so a provider must return a layout for
                    // refresh errors.
                    if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
                    break;
                default:
                    break;
            }
        } else if (loadType == FIRST_LOAD) {
            showRetry(exception.getError_msg(), exception.getError_code());
        }
    }

    public void showRetry(final String msg, String code) {
        // Posted so the StateView is changed on the main thread even when the error arrives on
        // another one.
        mStateView.post(new Runnable() {
            @Override
            public void run() {
                View v = mStateView.showRetry();
                TextView tvText = v.findViewById(R.id.base_tv_retry_text);
                tvText.setText(msg);
                mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
                    @Override
                    public void onRetryClick() {
                        // A retry runs loadData again; mIsFirstEnter is false by then, so
                        // showLoading shows nothing.
                        loadData();
                    }
                });
            }
        });
    }

    public void showContent() {
        mStateView.showContent();
    }

    @Override
    public <K> void showResponse(K k, int msg) {
    }

    /** type 0 no data, 1 no content, 3 no comments, 4 the given text; other types keep the last look. */
    @Override
    public void showEmpty(int type, String text) {
        // The empty state is shown for every type; for a type like 2 it keeps the image and text
        // it last had.
        View emptyView = mStateView.showEmpty();
        ImageView ivImg = emptyView.findViewById(R.id.empty_iv_type_of);
        TextView tvText = emptyView.findViewById(R.id.base_empty_tv_text);
        switch (type) {
            case 0:
                ivImg.setImageResource(R.mipmap.wushuju);
                tvText.setText("暂无相关数据");
                break;
            case 1:
                ivImg.setImageResource(R.mipmap.wushuju);
                tvText.setText("暂无内容~");
                break;
            case 3:
                ivImg.setImageResource(R.mipmap.wupinglun);
                tvText.setText("暂无评论");
                break;
            case 4:
                ivImg.setImageResource(R.mipmap.wushuju);
                tvText.setText(text);
                // This background is not reset by the other cases, so a later type 0, 1 or 3 keeps
                // the grey.
                emptyView.setBackgroundColor(ContextCompat.getColor(emptyView.getContext(), R.color.COLOR_EFEFEF));
                break;
            default:
                break;
        }
    }

    /** Shown only while the fragment's view is first being set up. */
    @Override
    public void showLoading() {
        // Later loads, such as a retry or a refresh, run without the full-screen loading state.
        if (mIsFirstEnter) mStateView.showLoading();
    }

    @Override
    public void dismissLoading() {
        // Leaves an empty state shown by showEmpty in place, so calling showEmpty before
        // dismissLoading still leaves the empty state up.
        if (!mStateView.isEmptyShowing()) mStateView.showContent();
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Uses RxFragment's lifecycle binding, which ends the stream at the event opposite to the
        // one it was bound in.
        return bindToLifecycle();
    }

    /**
     * Handlers run on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventItem eventItem) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so a destroyed fragment receives no more events.
        EventBus.getDefault().unregister(this);
    }

    /** Lets the base class fail the adapters' load-more and stop the refresh on errors. */
    public interface ViewProvider {
        /**
         * The adapters whose load-more is failed on a load-more error.
         */
        BaseQuickAdapter[] adapter();

        SwipeRefreshLayout refreshLayout();
    }
}
