/*
 * Shows the foods of one classification, indexed by first letter with a sidebar, from a JSON file
 * whose URL the presenter returns. The kid comes from the arguments in initData and keys two
 * preferences: the local path and the URL of the last finished download. initView reads the path
 * preference, so it needs mKid set first. A new or changed URL triggers a download, whose finished
 * file is parsed off the main thread into mList. The adapter, the hover headers and the letter
 * lookup all read mList.
 */
package com.valdaren.discover.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdaren.discover.R
import com.valdaren.discover.common.download.DownloadService
import com.valdaren.discover.common.utils.getFileFromSD
import com.valdaren.discover.model.FoodsChildItem
import com.valdaren.discover.model.FoodsItem
import com.valdaren.discover.presenter.IngredientsPresenter
import com.valdaren.discover.ui.activity.IngredientsInfoActivity
import com.valdaren.discover.ui.adapter.FoodsAdapter
import com.valdaren.discover.ui.views.IIngredientsView
import com.valdaren.discover.widget.IndexView
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_core.common.extensions.Internals
import com.valdaren.module_core.common.extensions.applySchedulersWithLifecycle
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_ui.widget.rv_item_decoration.HoverItemDecoration
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File

class IngredientsDiffFragment : BaseFragment<IIngredientsView, IngredientsPresenter>(), IIngredientsView {

    /**
     * Classification id from the "kid" argument; 0 until initData runs.
     */
    private var mKid = 0L
    private var mParams = HashMap<String, Any?>()
    private var mSpInstance: SPUtils = SPUtils.getInstance()
    private var mAdapter = FoodsAdapter()
    private var mLayoutManager: LinearLayoutManager? = null

    lateinit var mRv: RecyclerView
    lateinit var mSideBar: IndexView

    private var mList: ArrayList<FoodsChildItem> = ArrayList()

    override fun getLayoutRes(): Int = R.layout.fragment_ingredients_diff

    override fun getThis(): IIngredientsView = this@IngredientsDiffFragment

    /**
     * Builds a new fragment carrying the kid under "kid", which initData reads back.
     */
    fun newInstance(kid: Long): IngredientsDiffFragment {
        val fragment = IngredientsDiffFragment()
        val bundle = Bundle()
        bundle.putLong("kid", kid)
        fragment.arguments = bundle
        return fragment
    }

    override fun initView() {
        mRv = view?.findViewById<View>(R.id.ingredients_diff_rv) as RecyclerView
        mSideBar = view?.findViewById<View>(R.id.fra_ingredients_diff_sidebar) as IndexView

        mLayoutManager = verticalLinearLayoutManager()
        mRv.layoutManager = mLayoutManager

        mRv.addItemDecoration(HoverItemDecoration(activity, object : HoverItemDecoration.BindItemTextCallback {
            // Gives each position's firstSpell as its hover header text, so an index past mList's
            // end would throw.
            override fun getItemText(i: Int) = mList[i].firstSpell
        }))

        mRv.adapter = mAdapter

        mAdapter.setNewData(mList)

        mAdapter.setOnItemClickListener { _, _, i ->
            val foodsItem = mAdapter.data[i] as FoodsChildItem
            activity?.let {
                Internals.internalStartActivity(it, IngredientsInfoActivity::class.java, arrayOf("kid" to foodsItem.kid))
            }
        }

        mSideBar.setOnTouchingLetterChangedListener { s ->
            mLayoutManager?.let {
                //该字母首次出现的位置
                val i = getPositionForSection(s)
                if (i != -1) {
                    // Offset 0 puts the letter's first food at the very top; letters not in mList
                    // return -1 and leave the list where it is.
                    it.scrollToPositionWithOffset(i, 0)
                    it.stackFromEnd = false
                }
            }
        }

        // The preference under the kid holds the local file path of the last finished download;
        // with none yet it is empty, which fails the file check and shows the empty state.
        initJsonData(mSpInstance.getString(mKid.toString()) ?: "")
    }

    /**
     * 根据字母，找到首次出现的位置
     */
    private fun getPositionForSection(letter: String): Int {
        // Linear scan for the first match. For foods with firstSpell [A, A, C], "C" gives 2 and
        // "B" gives -1.
        for (i in 0 until mList.size) {
            if (mList[i].firstSpell == letter) {
                return i
            }
        }
        return -1
    }

    override fun loadData() {
        mPresenter.getClassifyIngredientList(mParams, 1)
    }

    override fun initData() {
        // A fragment created without arguments fails here; with arguments but no "kid", Bundle's
        // default 0 is used.
        mKid = arguments?.getLong("kid") ?: throw NullPointerException()
        mParams["classifyKid"] = mKid
    }

    override fun <K> showResponse(t: K, msg: Int) {
        // Only a String response is handled, and it is taken as the JSON file's download URL;
        // other types are ignored.
        if (t is String) {
            val tmpUrl = mSpInstance.getString("${mKid}_url")
            // The file is downloaded again only when no finished download's URL is stored for this
            // kid or it differs from the response.
            if (tmpUrl.isNullOrEmpty() || t != tmpUrl) {
                val downloadService = DownloadService()
                downloadService.downloadFile(activity, t)
                    .subscribe({
                        if (it.isCompleted) {
                            // The finished download's path and URL are stored, so the next
                            // initView reads the file directly and the same URL is not downloaded
                            // again; an unfinished one stores nothing and is retried.
                            mSpInstance.put(mKid.toString(), it.filePath)
                            mSpInstance.put("${mKid}_url", t)
                            initJsonData(it.filePath ?: "")
                        }
                    }, {

                    })
            }
        }
    }

    private fun initJsonData(jsonPath: String) {

        // Covers both an empty path (nothing stored yet) and a file that has since been deleted.
        if (!File(jsonPath).exists()) {
            showEmpty(0)
            return
        }

        // The background parse fills a list of its own; mList is refilled from it on the main
        // thread, where the adapter and the hover decoration read it.
        val foods = ArrayList<FoodsChildItem>()
        // Shows the empty state if an exception is thrown while the chain is built or subscribed.
        try {
            Observable.create<List<String>> { emitter ->

                val json: String = getFileFromSD(jsonPath)
                // 将json数据变为实体类对象
                val listType = object : TypeToken<List<FoodsItem>>() {

                }.type
                val entity = Gson().fromJson<List<FoodsItem>>(json, listType)

                val sourceDateList = ArrayList<String>()

                // Groups with null or empty foodListVOS add neither a letter nor foods. For groups
                // A (2 foods), B (none) and C (1), the sidebar gets [A, C] and foods gets 3 items;
                // a null firstSpell becomes "".
                for (group in entity) {
                    if (!group.foodListVOS.isNullOrEmpty()) {
                        sourceDateList.add(group.firstSpell ?: "")
                        foods.addAll(group.foodListVOS!!)
                    }
                }
                // The block emits once and never completes, so onNext runs a single time per
                // parse.
                emitter.onNext(sourceDateList)
            }
                .compose(applySchedulersWithLifecycle(this))
                .subscribe(object : Observer<List<String>> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(list: List<String>) {
                        // Clear-then-fill replaces the previous parse rather than appending to it.
                        mList.clear()
                        mList.addAll(foods)
                        // The sidebar words are the group letters, in JSON order.
                        mSideBar.setWords(list.toTypedArray())
                        mAdapter.notifyDataSetChanged()
                        if (mList.isEmpty()) {
                            showEmpty(0)
                        } else {
                            showContent()
                        }

                    }

                    override fun onError(e: Throwable) {

                    }
                })

        } catch (e: Exception) {
            showEmpty(0)
        }
    }

    /**
     * A failed request shows the empty state even if a previous parse already filled the list.
     */
    override fun showError(e: Throwable, loadType: Int) {
        showEmpty(0)
    }

    fun setScrollTop() {
        mRv.scrollToPosition(0)
        // The cast holds because initView installed a LinearLayoutManager; calling this before
        // initView fails on the uninitialised mRv.
        val layoutManager = mRv.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(0, 0)
    }
}
