/*
 * Reports a user tag to the server once a page category has stayed active for ten minutes. Each
 * track method starts an IO-thread timer for its TagType, unless that type has already been
 * reported. disposeOthersAndAddThis keeps only the newest timer alive, so switching category
 * restarts the count. When a timer fires, its type is marked done in trackResultMap and track
 * sends the type's value if a user is logged in.
 */
package com.valdaren.module_ui.utils

import com.google.gson.Gson
import com.valdaren.database.DAOManager
import com.valdaren.network.http.HttpClient
import com.valdaren.network.http.transform.asBoolean

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * 10分钟进行统计
 *
 * 当一个页面统计时又调用另一个页面统计方法，则上个页面退出，所有打点直接清空其他页面打点统计
 */

object TrackPageStatistics {

    //标签<标签名，标签值>
    enum class TagType(var des: String, var value: Int) {
        /**
         * value is the number that track puts in the request's dataList.
         */
        MALL("商城用户", 6),
        COURSE("课程用户", 7),
        QUESTION("问卷用户", 8),
        COMMUNITY("社区用户",9)
    }

    /**
     * Gson leaves out null fields by default, so the body built by track carries only dataList.
     */
    data class TrackTagInfo(var dataList: MutableList<Int>? = null, var type: String? = null)

    /**
     * Holds at most one timer per TagType, and entries stay in the map after they are disposed.
     */
    private val trackDisposableMap = HashMap<TagType, Disposable>()

    /**
     * 打点统计结果数据缓存
     */
    private val trackResultMap = hashMapOf(
            TagType.MALL to false,
            TagType.COMMUNITY to false,
            TagType.COURSE to false,
            TagType.QUESTION to false)


    /**
     * 商城打点
     */
    fun trackMall() {

        /**
         * Nothing here resets the flag, so once the mall tag has fired, later calls return at
         * once.
         */
        if (synchronized(trackResultMap) { trackResultMap[TagType.MALL] } == true) return

        val disposable = Observable.timer(10, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    debugLogI("rrrrrrrrrrrrr", "mall_done")
                    // The flag is set before sending, so a failed upload, or one skipped while
                    // logged out, is not tried again.
                    synchronized(trackResultMap) { trackResultMap[TagType.MALL] = true }
                    track(TagType.MALL.value)
                }, {

                })
        disposeOthersAndAddThis(TagType.MALL, disposable)
    }

    /**
     * 社区打点
     */
    fun trackCommunity() {
        if (synchronized(trackResultMap) { trackResultMap[TagType.COMMUNITY] } == true) return

        val disposable = Observable.timer(10, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    debugLogI("rrrrrrrrrrrrr", "community_done")
                    synchronized(trackResultMap) { trackResultMap[TagType.COMMUNITY] = true }
                    track(TagType.COMMUNITY.value)
                }, {

                })
        disposeOthersAndAddThis(TagType.COMMUNITY, disposable)
    }

    /**
     * 课程打点
     */
    fun trackCourse() {

        if (synchronized(trackResultMap) { trackResultMap[TagType.COURSE] } == true) return

        val disposable = Observable.timer(10, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    debugLogI("rrrrrrrrrrrrr", "course_done")
                    synchronized(trackResultMap) { trackResultMap[TagType.COURSE] = true }
                    track(TagType.COURSE.value)
                }, {

                })
        disposeOthersAndAddThis(TagType.COURSE, disposable)
    }


    /**
     * 营养问卷打点
     */
    fun trackQuestion() {

        if (synchronized(trackResultMap) { trackResultMap[TagType.QUESTION] } == true) return

        val disposable = Observable.timer(10, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    synchronized(trackResultMap) { trackResultMap[TagType.QUESTION] = true }
                    debugLogI("rrrrrrrrrrrrr", "nutrition_done")
                    track(TagType.QUESTION.value)
                }, {

                })

        disposeOthersAndAddThis(TagType.QUESTION, disposable)
    }


    /**
     * 释放其他计时器，添加此计时器
     */
    private fun disposeOthersAndAddThis(type: TagType, disposable: Disposable) {
        // An earlier timer of the same type is cancelled first, so calling trackMall twice
        // restarts its ten minutes instead of running two timers.
        trackDisposableMap[type]?.dispose()
        trackDisposableMap[type] = disposable
        // Every other type's timer is then cancelled. For example, trackMall followed five minutes
        // later by trackCourse leaves only the course timer running, and mall must start over.
        trackDisposableMap.entries.filter {
            it.key != type
        }.forEach {
            if (!it.value.isDisposed) {
                it.value.dispose()
            }
        }
    }

    /**
     * 打点上报
     */
    private fun track(tagEnum: Int) {
        // When no user is logged in, nothing is sent or queued.
        if (DAOManager.getInstance().getLoginServ().isLogin) {
            // For COURSE this gives the body {"dataList":[7]}.
            val httpReq = Gson().toJson(TrackTagInfo(arrayListOf(tagEnum)))
            HttpClient.client.put("/platform-user/[api_version]/pt/user-tag-infos/action/tag", httpReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .asBoolean()
                    .subscribe({
                        debugLogI("rrrrrrrrrrrrr", "$tagEnum " + it.data)
                    }, {
                        debugLogI("rrrrrrrrrrrrr", "$tagEnum failed")
                    })
        }
    }

    /**
     * Disposed timers stay in trackDisposableMap until the next call of the same type replaces
     * them.
     */
    fun disposeAllTrack() {
        trackDisposableMap.values.forEach {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }
}
