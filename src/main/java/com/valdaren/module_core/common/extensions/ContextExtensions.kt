/*
 * Kotlin extensions on Context, Fragment, View and ViewGroup for colours, dp sizes, inflating, the
 * soft keyboard, RecyclerView layout managers and starting screens. Each Fragment form works
 * through requireContext and so needs an attached fragment. Plain functions with @JvmName give
 * Java callers their own static names. Extras and arguments are built as Bundles by
 * Internals.bundleOf from name-value pairs, which also backs the startActivity and withArguments
 * helpers.
 */
package com.valdaren.module_core.common.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.valdaren.module_ui.utils.RNUtil
import java.io.Serializable

// ---- colours ----

fun Context.findColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/**
 * requireContext throws when the fragment is not attached.
 */
fun Fragment.findColor(@ColorRes id: Int): Int = requireContext().findColor(id)

fun View.findColor(@ColorRes id: Int): Int = context.findColor(id)

/**
 * Without its own JVM name this would share the signature findColor(Context, int) with the Context
 * extension.
 */
@JvmName("findColorOf")
fun findColor(context: Context, @ColorRes id: Int): Int = context.findColor(id)

// ---- sizes ----

fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * The Float form keeps the fraction: 3dp at density 1.5 gives 4.5.
 */
fun dp2px(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

/**
 * Renamed because this Int extension and dp2px(dp: Int) would both be dp2px(int) on the JVM.
 */
@JvmName("dp2pxOf")
fun Int.dp2px(): Int = dp2px(this)

/** The status bar height of this device, from the framework's dimension. */
fun STATUS_BAR_HEIGHT(): Int {
    val res = Resources.getSystem()
    val id = res.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier returns 0 when the framework has no such dimension, and the height is then 0.
    return if (id > 0) res.getDimensionPixelSize(id) else 0
}

// ---- views ----

fun Context.inflate(@LayoutRes id: Int, root: ViewGroup? = null, attachToRoot: Boolean = root != null): View =
        LayoutInflater.from(this).inflate(id, root, attachToRoot)

/**
 * With a root and the default attachToRoot, LayoutInflater returns the root, not the new view.
 */
fun Fragment.inflate(@LayoutRes id: Int, root: ViewGroup? = null, attachToRoot: Boolean = root != null): View =
        requireContext().inflate(id, root, attachToRoot)

/**
 * Defaults to this group as root, so the child is added here and the group is returned; pass false
 * to get the child itself.
 */
fun ViewGroup.inflate(@LayoutRes id: Int, root: ViewGroup? = this, attachToRoot: Boolean = root != null): View =
        context.inflate(id, root, attachToRoot)

fun View.hideSoftInput() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun Activity.hideSoftInput() {
    (currentFocus ?: window.decorView).hideSoftInput()
}

/**
 * The Activity extension and this function would otherwise share the JVM signature
 * hideSoftInput(Activity).
 */
@JvmName("hideSoftInputOf")
fun hideSoftInput(activity: Activity) = activity.hideSoftInput()

// ---- layout managers ----

fun Context.verticalLinearLayoutManager(): LinearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

fun Context.horizontalLinearLayoutManager(): LinearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

fun Context.gridLayoutManager(spanCount: Int): GridLayoutManager = GridLayoutManager(this, spanCount)

fun verticalStaggeredManager(spanCount: Int): StaggeredGridLayoutManager =
        StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)

fun horizontalStaggeredManager(spanCount: Int): StaggeredGridLayoutManager =
        StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.HORIZONTAL)

fun Fragment.verticalLinearLayoutManager() = requireContext().verticalLinearLayoutManager()

fun Fragment.horizontalLinearLayoutManager() = requireContext().horizontalLinearLayoutManager()

fun Fragment.gridLayoutManager(spanCount: Int) = requireContext().gridLayoutManager(spanCount)

/**
 * Renamed because the Context extension has the same JVM signature; the Fragment forms below are
 * renamed for the same reason.
 */
@JvmName("verticalLinearLayoutManagerOf")
fun verticalLinearLayoutManager(context: Context) = context.verticalLinearLayoutManager()

@JvmName("gridLayoutManagerOf")
fun gridLayoutManager(context: Context, spanCount: Int) = context.gridLayoutManager(spanCount)

@JvmName("verticalLinearLayoutManagerIn")
fun verticalLinearLayoutManager(fragment: Fragment) = fragment.verticalLinearLayoutManager()

@JvmName("gridLayoutManagerIn")
fun gridLayoutManager(fragment: Fragment, spanCount: Int) = fragment.gridLayoutManager(spanCount)

// ---- starting screens ----

/** Extras and fragment arguments from name-value pairs. */
object Internals {

    @JvmStatic
    fun <T> createIntent(ctx: Context, clazz: Class<out T>, params: Array<out Pair<String, Any?>>): Intent {
        val intent = Intent(ctx, clazz)
        // With no pairs the intent carries no extras at all.
        if (params.isNotEmpty()) intent.putExtras(bundleOf(params))
        return intent
    }

    @JvmStatic
    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        ctx.startActivity(createIntent(ctx, activity, params))
    }

    /** Puts each value under its type; a value of any other type is refused. */
    @JvmStatic
    fun bundleOf(params: Array<out Pair<String, Any?>>): Bundle {
        val bundle = Bundle()
        for ((key, value) in params) {
            when (value) {
                // A null value still creates the key, holding null.
                null -> bundle.putSerializable(key, null)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is CharSequence -> bundle.putCharSequence(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Short -> bundle.putShort(key, value)
                is Byte -> bundle.putByte(key, value)
                is Char -> bundle.putChar(key, value)
                is Bundle -> bundle.putBundle(key, value)
                is Parcelable -> bundle.putParcelable(key, value)
                is Serializable -> bundle.putSerializable(key, value)
                is IntArray -> bundle.putIntArray(key, value)
                is LongArray -> bundle.putLongArray(key, value)
                else -> throw IllegalArgumentException("Extra \"$key\" has an unsupported type ${value.javaClass.name}")
            }
        }
        return bundle
    }
}

fun Context.internalStartActivity(activity: Class<out Activity>, vararg params: Pair<String, Any?>) =
        Internals.internalStartActivity(this, activity, params)

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
        Internals.internalStartActivity(this, T::class.java, params)

fun <T : Fragment> T.withArguments(vararg params: Pair<String, Any?>): T {
    // Replaces any arguments already set on the fragment and returns it for chaining.
    arguments = Internals.bundleOf(params)
    return this
}

/** Opens the RN search page on the tab for [type] (recipe, food, community, course...). */
fun Context.startSearchPage(type: String) {
    // Opens the RN page named Search and passes the tab through the tabType extra.
    RNUtil.openRNPage(this, "Search", Bundle().apply { putString("tabType", type) })
}

/**
 * The Context extension and this function would otherwise share the JVM signature
 * startSearchPage(Context, String).
 */
@JvmName("startSearchPageOf")
fun startSearchPage(context: Context, type: String) = context.startSearchPage(type)

fun startSearchPage(fragment: Fragment, type: String) = fragment.requireContext().startSearchPage(type)
