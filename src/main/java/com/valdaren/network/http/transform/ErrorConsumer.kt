/*
 * RxJava error consumer that acts only on TokenIllegalStateException, posting an EventBusTokenLose
 * event on the default EventBus. Any other throwable is accepted and dropped.
 */
package com.valdaren.network.http.transform

import com.valdaren.network.http.EventBusTokenLose
import com.valdaren.network.http.token.TokenIllegalStateException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class ErrorConsumer : Consumer<Throwable> {

    private var sendToRN: Boolean = false

    constructor() {}

    constructor(sendToRN: Boolean) : super() {
        this.sendToRN = sendToRN
    }


    override fun accept(throwable: Throwable) {
        if (throwable is TokenIllegalStateException) {
            // The single emitted item hops from the io scheduler to the Android main thread, so
            // the event is posted from the main thread whatever thread delivered the error.
            Observable.just("finish").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe { EventBus.getDefault().post(EventBusTokenLose()) }
        }


    }
}
