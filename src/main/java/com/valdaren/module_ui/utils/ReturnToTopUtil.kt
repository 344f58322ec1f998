/*
 * Connects tab pages to the home screen for the whole process. Pages register scroll-to-top
 * callbacks by tag. The home screen registers one listener for arrow icon changes and one for tab
 * switches. A cached arrow flag per tag lets screens read the current state later.
 */
package com.valdaren.module_ui.utils

object ReturnToTopUtil {
    //滚动监听 <tagIndex, listScrollToTopCallback>
    private val observers = HashMap<Int, () -> Unit>()
    //tab改变监听
    private var tabChangeObserver: ((Int, Boolean) -> Unit)? = null
    //home tab切换 监听
    private var tabSwitchObserver: ((Int) -> Unit)? = null

    //首页tab 图标 箭头显示状态 <tagIndex, showArrow>
    private val arrowShowStateMap = hashMapOf(0 to false, 1 to false, 3 to false)

    //注册tab 图标改变 观察者
    fun registerTabIconChangeObserver(listener: (Int, Boolean) -> Unit) {
        tabChangeObserver = listener
    }
    //注册切换home tab 观察者
    fun registerTabSwitchObserver(listener: (Int) -> Unit) {
        tabSwitchObserver = listener
    }


    //tab页面注册点击滑动事件，key为tab唯一标示
    fun registerScrollToTopObserver(tag: Int, register: Boolean, listener: () -> Unit) {
        // Registering again with the same tag replaces the earlier callback, and unregistering an
        // unknown tag does nothing.
        if (register) {
            observers[tag] = listener
        } else {
            observers.remove(tag)
        }
    }

    //通知观察者滑动到顶部
    fun notifyScrollToTop(tag: Int) {
        // The cached arrow for this tag is cleared, but tabChangeObserver is not told.
        arrowShowStateMap[tag] = false
        observers[tag]?.invoke()
    }

    //切换主界面底部tab
    fun switchHomeTab(tag: Int) {
        tabSwitchObserver?.invoke(tag)
    }

    //通知tab图标箭头显示状态改变
    fun notifyTabIconChange(tag: Int, show: Boolean) {
        arrowShowStateMap[tag] = show
        tabChangeObserver?.invoke(tag, show)
    }

    //从缓存中获取tab图标 箭头状态
    fun getArrowState(tag: Int): Boolean {
        // Tags other than 0, 1 and 3 read as false until notifyTabIconChange stores them.
        return arrowShowStateMap[tag] ?: false
    }
}
