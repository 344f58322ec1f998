/*
 * Keeps one ActivityStackManager, created under a lock on first read of instance; the private
 * constructor blocks any other instance.
 */
package com.valdaren.module_core.common

import kotlin.LazyThreadSafetyMode

/**
 * 单例，通过 ActivityStackManager.instance 获取
 */
class ActivityStackManager {

    private constructor()

    companion object {
        //创建该类的实例化对象
        val instance : ActivityStackManager by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
            ActivityStackManager()
        }
    }
}
