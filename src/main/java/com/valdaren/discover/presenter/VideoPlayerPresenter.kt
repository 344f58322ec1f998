/*
 * Binds an IVideoPlayerView to BasePresenter with an injected DiscoverApiService; the class adds
 * no members of its own.
 */
package com.valdaren.discover.presenter

import com.valdaren.discover.net.DiscoverApiService
import com.valdaren.discover.ui.views.IVideoPlayerView
import com.valdaren.module_core.base.presenter.BasePresenter
import javax.inject.Inject

class VideoPlayerPresenter @Inject constructor(
        var apiService: DiscoverApiService
):BasePresenter<IVideoPlayerView>(){

}
