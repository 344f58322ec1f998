package com.valdaren.module_core.rx;

/**
 * Declares onNext without RxJava's @NonNull, so the Kotlin observers built on it
 * (RxCommonObserver, RxErrorObserver) may take the value as nullable or not, as their callers do.
 */
public abstract class PlatformObserver<T> {
    public abstract void onNext(T t);
}
