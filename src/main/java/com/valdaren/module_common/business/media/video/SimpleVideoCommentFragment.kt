/*
 * Shows a comment list for one item as a panel set to 60 percent of the screen height. newInstance
 * packs the item id, target type and source user id into the arguments bundle, and onCreate reads
 * them back. onViewCreated keeps the root view and then starts the list with those values. The
 * list is found through the root view, so onRefresh and insertComment can only reach it once the
 * view exists.
 */
package com.valdaren.module_common.business.media.video

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.components.support.RxFragment
import com.valdaren.module_common.R
import com.valdaren.module_common.business.comment.CommentRecycleView
import com.valdaren.module_ui.utils.extensions.SCREEN_HEIGHT

private const val ARG_PARAM_KID = "ARG_PARAM_KID"
private const val ARG_PARAM_TARGETTYPE = "ARG_PARAM_TARGETTYPE"
private const val ARG_PARAM_SOURCE_USERID = "ARG_PARAM_SOURCE_USERID"

/**
 * @说明：评论片段
 */
class SimpleVideoCommentFragment : RxFragment() {

    /**
     * Null when the argument is missing. If this or targetType is null or empty, no load starts.
     */
    private var kid: String? = null
    private var targetType: String? = null
    private var sourceUserId: Long = 0

    private lateinit var mRootView: View
    // Looked up in the current root view on every access, so a recreated view gets its own list.
    private val mRecyclerView: CommentRecycleView
        get() = mRootView.findViewById(R.id.comment_recycle_view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            kid = getString(ARG_PARAM_KID)
            targetType = getString(ARG_PARAM_TARGETTYPE)
            // Falls back to 0 when the bundle has no such entry.
            sourceUserId = getLong(ARG_PARAM_SOURCE_USERID, 0L)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_simple_video_comment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before initView(), because mRecyclerView is looked up in mRootView.
        mRootView = view
        initView()
    }

    private fun initView() {
        val layoutParams = mRootView.layoutParams
        // With a screen height of 2000 pixels, the panel is 1200 pixels tall.
        layoutParams.height = (SCREEN_HEIGHT() * 0.6).toInt()
        mRootView.layoutParams = layoutParams

        mRecyclerView.setSourceUserId(sourceUserId)
        // Loading needs both values. If either is null or empty, the list only gets the source
        // user id and stays unloaded.
        if (!TextUtils.isEmpty(kid) && !TextUtils.isEmpty(targetType)) {
            mRecyclerView.initLoadData(kid!!, targetType!!)
        }
    }

    fun onRefresh() {
        // Before the view is made there is no list to refresh; it loads when the view is made.
        if (view != null) mRecyclerView.onRefreshView()
    }

    /**
     * Reaches the list through mRootView, so it must only be called after onViewCreated has run.
     */
    fun insertComment(kid: Long) {
        mRecyclerView.insertComment(kid)
    }

    companion object {
        @JvmStatic
        fun newInstance(kid: String, targetType: String, sourceUserId: Long) =
                SimpleVideoCommentFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM_KID, kid)
                        putString(ARG_PARAM_TARGETTYPE, targetType)
                        putLong(ARG_PARAM_SOURCE_USERID, sourceUserId)
                    }
                }
    }

}
