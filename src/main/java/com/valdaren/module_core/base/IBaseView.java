package com.valdaren.module_core.base;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.valdaren.module_core.common.exception.BaseException;

/**
 * The view side of the MVP pair: presenters report results, errors, empty states and loading
 * through it. loadType / msg codes tell the view which request answered (1 first load, 2 load
 * more, 3 pull to refresh for the list screens).
 */
public interface IBaseView {

    void showError(Throwable e);

    void showError(Throwable e, int loadType);

    void showCommonError(BaseException exception, int loadType);

    <K> void showResponse(K k, int msg);

    void showEmpty(int type, String text);

    /** Empty state of the given type with its own text. */
    default void showEmpty(int type) {
        showEmpty(type, "");
    }

    void showLoading();

    void dismissLoading();

    /** Ends a stream when the view's lifecycle ends. */
    <T> LifecycleTransformer<T> bindToLife();
}
