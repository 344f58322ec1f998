/*
 * Runs the given callback for each emitted item and passes any Exception it throws to onError.
 */
package com.melmedor.person_center

import com.valdaren.module_core.rx.RxCommonObserver

class ClicksThrottleObserver(private val call: () -> Unit) : RxCommonObserver<Any>() {

    override fun onNext(t: Any) {
        try {
            call()
        } catch (e: Exception) {
            onError(e)
        }
    }
}
