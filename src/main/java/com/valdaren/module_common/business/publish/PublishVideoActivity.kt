/*
 * Runs the video publishing flow in one container: an album fragment for picking a video, then a
 * publish fragment for the chosen one. A non-empty "filePath" intent extra skips the album
 * entirely. The fragments report back through OnActionListener, and mCurrentFragment decides what
 * back does. After recreation the fields are looked up again from the fragment manager rather than
 * created anew.
 */
package com.valdaren.module_common.business.publish

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.luck.picture.lib.entity.LocalMedia
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.valdaren.module_common.R
import com.valdaren.module_common.business.media.album.OnActionListener
import com.valdaren.module_common.business.media.album.VideoAlbumFragment
import com.valdaren.module_common.business.media.album.VideoPublishFragment

import ydk.core.utils.StatusBarUtils

class PublishVideoActivity : RxAppCompatActivity(), OnActionListener {

    private var mCurrentFragment: Fragment? = null
    private var mVideoAlbumFragment: VideoAlbumFragment? = null
    private var mVideoPublishFragment: VideoPublishFragment? = null
    /**
     * False when the activity was opened with a file path; leaving the publish fragment then ends
     * the activity, since there is no album to return to.
     */
    private var hasAlbumFragment: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setTranslucentStatus(this)
        StatusBarUtils.StatusBarWhiteMode(this)
        setContentView(R.layout.activity_publish_video)
        if (savedInstanceState == null) {
            initFragment()
        } else {
            restoreFragments()
        }
    }

    private fun restoreFragments() {
        // Recomputed from the intent because the field is reset on recreation while the intent
        // survives.
        hasAlbumFragment = TextUtils.isEmpty(intent.getStringExtra("filePath"))
        supportFragmentManager.fragments.forEach {
            if (it is VideoAlbumFragment) mVideoAlbumFragment = it
            if (it is VideoPublishFragment) mVideoPublishFragment = it
        }
        // The publish fragment wins when both are restored, since it is the one layered on top.
        mCurrentFragment = mVideoPublishFragment ?: mVideoAlbumFragment
    }

    private fun initFragment() {
        var filePath = intent.getStringExtra("filePath")
        if(!TextUtils.isEmpty(filePath)){
            hasAlbumFragment = false
            var media = LocalMedia()
            media.path = filePath
            // Reuses the album selection path, so the publish fragment is built the same way in
            // both modes.
            onSelectResult(media)
        }else{
            mVideoAlbumFragment = VideoAlbumFragment.newInstance()
            showFragment(mVideoAlbumFragment!!)
        }
    }


    private fun showFragment(fragment: Fragment) {
        val beginTransaction = supportFragmentManager.beginTransaction()
        // A fragment is added only once, and the previous one is not hidden, so the publish
        // fragment sits over the album in the same container.
        if (!fragment.isAdded) {
            beginTransaction.add(R.id.fl_fragment, fragment, "fl_fragment")
        }
        mCurrentFragment = fragment
        beginTransaction.show(fragment).commit()
    }

    private fun removeVideoPublishFragment(){
        if(!hasAlbumFragment){
            setResult(RESULT_CANCELED)
            finish()
            return
        }

        mVideoPublishFragment?.let {
            supportFragmentManager.beginTransaction()
                    .remove(it)
                    .commit()
        }
        // The album was never hidden, so removing the publish fragment leaves it visible again.
        mCurrentFragment = mVideoAlbumFragment
        mVideoPublishFragment = null
    }

    private fun hideFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().hide(fragment).commit()
    }

    override fun onBackPressed() {
        if (isVideoPublishFragment()) {
            removeVideoPublishFragment()
        } else {
            super.onBackPressed()
        }
    }

    override fun onSelectResult(localMedia: LocalMedia) {
        mVideoAlbumFragment?.onPauseVideo()
        // A missing "circleId" extra is passed as 0.
        mVideoPublishFragment = VideoPublishFragment.newInstance(localMedia,intent.getLongExtra("circleId",0))
        showFragment(mVideoPublishFragment!!)
    }


    override fun onPublisComplete() {
        // The OK result and finish run 500 ms later on the looper of the thread that created the
        // Handler.
        Handler().postDelayed({
             setResult(Activity.RESULT_OK)
             finish()
        },500)
    }

    /**
     * Only the two listed type strings act; any other value is ignored.
     */
    override fun onCancle(type:String) {
        if(type == "VideoAlbumFragment")
        {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        else if(type == "VideoPublishFragment")
            removeVideoPublishFragment()
    }

    private fun isVideoAlbumFragment(): Boolean {
        return mCurrentFragment != null && mCurrentFragment == mVideoAlbumFragment
    }

    private fun isVideoPublishFragment(): Boolean {
        return mCurrentFragment != null && mCurrentFragment == mVideoPublishFragment
    }


}
