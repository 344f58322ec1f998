/*
 * Collects pictures and options for the picture viewer through chained setters, and start packs
 * them into an Intent for PictureBrowseActivity. The load listener cannot go in an Intent, so
 * start puts it in the companion's sLoadListener, which the activity reads while it is open and
 * clears when it finishes. start does nothing without a context or without pictures.
 */
package com.valdaren.module_ui.widget.fresco_helper.photoview

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdaren.module_ui.widget.fresco_helper.photoview.entity.PhotoInfo

/** Builder that opens [PictureBrowseActivity] on a list of pictures. */
class PhotoX private constructor(private val context: Context?) {

    private val photos = ArrayList<PhotoInfo>()
    private var position = 0
    private var animation = false
    private var longClick = false
    private var thumbnailView: View? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var loadListener: OnPictureBrowseLoadListener? = null

    /**
     * Each photo setter clears the list first, so the last one called decides the pictures.
     */
    fun setPhotoInfo(info: PhotoInfo): PhotoX = apply { photos.clear(); photos.add(info) }

    fun setPhotoList(list: List<PhotoInfo>): PhotoX = apply { photos.clear(); photos.addAll(list) }

    fun setPhotoStringList(list: List<String>): PhotoX = apply {
        photos.clear()
        list.forEach { url -> photos.add(PhotoInfo().apply { originalUrl = url }) }
    }

    fun setOriginalUrl(url: String?): PhotoX = setPhotoInfo(PhotoInfo().apply { originalUrl = url })

    fun setCurrentPosition(position: Int): PhotoX = apply { this.position = position }

    fun enabledAnimation(enabled: Boolean): PhotoX = apply { animation = enabled }

    /** A long press on a picture offers to save it. */
    fun toggleLongClick(enabled: Boolean): PhotoX = apply { longClick = enabled }

    /** The view the viewer opens from (when animated). */
    fun setThumbnailView(view: View?): PhotoX = apply { thumbnailView = view }

    /** The list the pictures come from: the viewer opens from the item at the current position. */
    fun setLayoutManager(manager: RecyclerView.LayoutManager?): PhotoX = apply { layoutManager = manager }

    fun setOnPictureBrowseLoadListener(listener: OnPictureBrowseLoadListener?): PhotoX = apply { loadListener = listener }

    fun start() {
        val context = context ?: return
        if (photos.isEmpty()) return
        sLoadListener = loadListener
        val intent = Intent(context, PictureBrowseActivity::class.java)
            .putExtra(PictureBrowseActivity.EXTRA_PHOTOS, photos)
            .putExtra(PictureBrowseActivity.EXTRA_POSITION, position.coerceIn(0, photos.size - 1))
            .putExtra(PictureBrowseActivity.EXTRA_LONG_CLICK, longClick)
        // Starting an activity from a context that is not an activity requires a new task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // An explicit thumbnail wins; otherwise the list item at the unclamped position is used,
        // which is null when that item is not laid out.
        val from = thumbnailView ?: layoutManager?.findViewByPosition(position)
        if (animation && from != null) {
            // The viewer scales up from the source view's bounds; without animation or a source
            // view it opens plainly.
            context.startActivity(intent, ActivityOptions.makeScaleUpAnimation(from, 0, 0, from.width, from.height).toBundle())
        } else {
            context.startActivity(intent)
        }
    }

    companion object {
        /** Listener of the viewer that is open now. */
        internal var sLoadListener: OnPictureBrowseLoadListener? = null

        @JvmStatic
        fun with(context: Context?): PhotoX = PhotoX(context)
    }
}
