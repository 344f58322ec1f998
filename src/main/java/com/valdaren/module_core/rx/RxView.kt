@file:JvmName("RxView")
@file:JvmMultifileClass

package com.valdaren.module_core.rx

import android.view.View

import io.reactivex.Observable

import kotlin.Unit

/**
 * Each emission is Unit, so only the click itself is signalled.
 */
fun View.clicks(): Observable<Unit> = ViewClickObservable(this)
