/*
 * Turns a View's clicks into an Observable of Unit, callable as an extension or as static
 * RxView.clicks from Java.
 */
@file:JvmName("RxViewKt")
@file:JvmMultifileClass

package com.valdaren.module_core.rx

import android.view.View

import io.reactivex.Observable

import kotlin.Unit

fun View.clicks(): Observable<Unit> = ViewClickObservable(this)

/** The call form `RxView.clicks(view)`. */
object RxView {
    @JvmStatic
    fun clicks(view: View): Observable<Unit> = view.clicks()
}
