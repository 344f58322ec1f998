package com.valdaren.module_ui

/** Unread counts of the notice badges, posted on EventBus when they change. */
class NoticeChangeEvent @JvmOverloads constructor(
    var center: Int = 0,
    var nutritionist: Int = 0
) {
    var imNum: Int = 0
    var transaction: Int = 0
    var lecture: Int = 0
    var melmeDor: Int = 0
    var system: Int = 0
    var customerToUser: Int = 0
    var dietitianToUser: Int = 0
    var userToDietitian: Int = 0
    var housekeeperToUser: Int = 0
    var userToHousekeeper: Int = 0

    /** True when the message center has nothing unread (center + customerToUser, as MineFragment counts it). */
    val clear: Boolean get() = center + customerToUser <= 0
}
