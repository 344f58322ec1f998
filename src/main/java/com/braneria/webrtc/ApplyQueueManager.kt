/*
 * Keeps a single shared, bounded first-in-first-out queue of LLJoinParamsModel entries that every
 * caller reaches through getInstance. Producers add entries with the blocking put or asyncPut, and
 * consumers remove them with take or asyncTake. The async variants run the blocking queue call on
 * the RxJava io scheduler, switch to the main thread, bind to the caller's lifecycle and return a
 * Disposable. Entries can also be dropped by exportId or copied out as a list.
 */
package com.braneria.webrtc

import com.braneria.webrtc.model.LLJoinParamsModel
import com.trello.rxlifecycle3.LifecycleTransformer

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.ArrayBlockingQueue

class ApplyQueueManager private constructor() {
    /**
     * The capacity is 100, so once 100 entries are waiting, put blocks the calling thread until a
     * consumer takes one.
     */
    private val mQueue: ArrayBlockingQueue<LLJoinParamsModel> = ArrayBlockingQueue<LLJoinParamsModel>(100)
    /**
     * Inserts on an io thread and emits no items, only completion once the entry is queued; if the
     * wait is interrupted, it returns without signalling completion or error.
     */
    fun asyncPut(bindToLifecycle: LifecycleTransformer<LLJoinParamsModel>, entity: LLJoinParamsModel): Disposable {
        return Observable.create(object : ObservableOnSubscribe<LLJoinParamsModel> {
            override fun subscribe(emitter: ObservableEmitter<LLJoinParamsModel>) {
                try {
                    mQueue.put(entity)
                } catch (e: InterruptedException) {
                    return
                }
                emitter.onComplete()
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle)
                .subscribe()
    }

    /**
     * Blocks the current thread while the queue is full; on interruption the stack trace is
     * printed and the entity is not queued.
     */
    fun put(entity: LLJoinParamsModel) {
        try {
            mQueue.put(entity)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    /**
     * Each subscription waits on an io thread for exactly one entry, delivers it on the main
     * thread and then completes, so every further entry needs another call.
     */
    fun asyncTake(bindToLifecycle: LifecycleTransformer<LLJoinParamsModel>,
        onNext: Consumer<LLJoinParamsModel>?,
        onError: Consumer<Throwable>?): Disposable {
        return Observable.create(object : ObservableOnSubscribe<LLJoinParamsModel> {
            override fun subscribe(emitter: ObservableEmitter<LLJoinParamsModel>) {
                val value = try {
                    mQueue.take()
                } catch (e: InterruptedException) {
                    return
                }
                emitter.onNext(value)
                emitter.onComplete()
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle)
                .subscribe(onNext, onError)
    }

    /**
     * Waits while the queue is empty and returns the head entry; it returns null only when the
     * wait is interrupted.
     */
    fun take(): LLJoinParamsModel? {
        try {
            return mQueue.take()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Drops every queued entry whose exportId equals the argument, and entries with a null
     * exportId never match. The iterator of ArrayBlockingQueue is weakly consistent, so removing
     * through the queue inside this loop does not throw.
     */
    fun remove(exportId: Long) {
        val iterator = mQueue.iterator()
        while (iterator.hasNext()) {
            val value = iterator.next()
            if (value.exportId != null && value.exportId==exportId) {
                mQueue.remove(value)
            }
        }
    }

    /**
     * Returns a snapshot copy, so later puts and takes are not reflected in the returned list.
     */
    fun getAll(): List<LLJoinParamsModel> {
        return ArrayList<LLJoinParamsModel>(mQueue)
    }


    /**
     * The holder is initialised on the first getInstance call, and JVM class initialisation
     * creates the instance exactly once.
     */
    private object Holder {
        val instance: ApplyQueueManager = ApplyQueueManager()
    }

    companion object {
        fun getInstance(): ApplyQueueManager {
            return Holder.instance
        }
    }
}
