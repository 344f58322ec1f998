/*
 * Shows the pictures from the Intent in a ViewPager of full screen drawee views and asks the
 * shared load listener for more when the first or last page is selected. Earlier pictures come
 * back through onLastResult, which prepends them and keeps the same picture on screen. hasMoreLast
 * and loading stop repeat requests while one is open and after the listener reports no more.
 */
package com.valdaren.module_ui.widget.fresco_helper.photoview

import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import com.valdaren.module_ui.widget.fresco_helper.listener.IDownloadResult
import com.valdaren.module_ui.widget.fresco_helper.photoview.entity.PhotoInfo
import java.io.File

/** Full screen pictures, swiped sideways; a tap closes, a long press offers to save the picture. */
class PictureBrowseActivity : AppCompatActivity(), OnPictureBrowseLoadResultListener {

    private val photos = ArrayList<PhotoInfo>()
    private lateinit var pager: ViewPager
    private var longClick = false
    private var hasMoreLast = true
    private var loading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        (intent.getSerializableExtra(EXTRA_PHOTOS) as? ArrayList<PhotoInfo>)?.let { photos.addAll(it) }
        longClick = intent.getBooleanExtra(EXTRA_LONG_CLICK, false)
        pager = ViewPager(this).apply { setBackgroundColor(Color.BLACK) }
        setContentView(pager)
        pager.adapter = Adapter()
        // The adapter is set first, so the start position is applied against the page count.
        pager.currentItem = intent.getIntExtra(EXTRA_POSITION, 0)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // The listener is added after the start position is set, so only later page changes
            // ask for more.
            override fun onPageSelected(position: Int) = askForMore(position)
        })
    }

    private fun askForMore(position: Int) {
        val listener = PhotoX.sLoadListener ?: return
        // Requests for earlier pictures go one at a time and stop once hasMore is false; the last
        // page asks on every selection.
        if (position == 0 && hasMoreLast && !loading) {
            loading = true
            listener.onWillLoadLastMorePhoto(this)
        } else if (position == photos.size - 1) {
            listener.onWillLoadNextMorePhoto(this)
        }
    }

    override fun onLastResult(photos: List<PhotoInfo>?, hasMore: Boolean) {
        // The listener may answer from any thread, so the state and the pager change on the main
        // thread.
        runOnUiThread {
            loading = false
            hasMoreLast = hasMore
            if (photos.isNullOrEmpty()) return@runOnUiThread
            val current = pager.currentItem
            this.photos.addAll(0, photos)
            pager.adapter?.notifyDataSetChanged()
            // Prepending shifts every index by the number added; for example, page 0 with five new
            // pictures becomes page 5, and false skips the scroll animation.
            pager.setCurrentItem(current + photos.size, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is cleared only when the activity is really finishing, so a re-creation for
        // a configuration change keeps it.
        if (isFinishing) PhotoX.sLoadListener = null
    }

    private fun save(info: PhotoInfo) {
        val url = info.originalUrl ?: info.thumbnailUrl ?: return
        val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir
        val target = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        // A url that names an existing local file is copied directly instead of downloaded, and
        // the save folder falls back to internal files.
        if (File(url).exists()) {
            File(url).copyTo(target, true)
            Toast.makeText(this, "已保存到 ${target.path}", Toast.LENGTH_SHORT).show()
            return
        }
        ImageLoader.downloadImage(this, url, object : IDownloadResult(target.path) {
            override fun onResult(filePath: String?) {
                runOnUiThread {
                    Toast.makeText(this@PictureBrowseActivity,
                        if (filePath != null) "已保存到 $filePath" else "保存失败", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    private inner class Adapter : PagerAdapter() {
        override fun getCount(): Int = photos.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        /**
         * POSITION_NONE makes notifyDataSetChanged rebuild every page, which is needed because
         * prepending moves each picture to a new index.
         */
        override fun getItemPosition(obj: Any): Int = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val info = photos[position]
            val view = SimpleDraweeView(container.context)
            view.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
            val url = info.originalUrl ?: info.thumbnailUrl
            // Local paths go through loadFile, and anything else goes through loadImage as a url.
            if (url != null && File(url).exists()) ImageLoader.loadFile(view, url) else ImageLoader.loadImage(view, url)
            view.setOnClickListener { finish() }
            if (longClick) {
                view.setOnLongClickListener {
                    SaveImagePopup(this@PictureBrowseActivity).show { popup -> popup.onConfirm { save(info) } }
                    true
                }
            }
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    companion object {
        const val EXTRA_PHOTOS = "photos"
        const val EXTRA_POSITION = "position"
        const val EXTRA_LONG_CLICK = "longClick"
    }
}
