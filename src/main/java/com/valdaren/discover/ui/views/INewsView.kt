/*
 * Declares the view contract that receives news channel lists. All three lists use the same
 * NewsChannel type, and only the user-selected list may arrive null.
 */
package com.valdaren.discover.ui.views

import com.valdaren.discover.model.NewsChannel
import com.valdaren.module_core.base.IBaseView

/**
 * description: 热点view
 */
interface INewsView:IBaseView {
    fun showAllNewsChannel(channels: ArrayList<NewsChannel>)

    fun showUserSelectedChannel(channels: ArrayList<NewsChannel>?)

    fun showLocalNewsChannel(channels: ArrayList<NewsChannel>)
}
