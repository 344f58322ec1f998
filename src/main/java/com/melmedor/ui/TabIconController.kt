/*
 * Keeps five pairs of bottom-tab icons (unselected and selected) in external storage, driven by a
 * version number from the server. checkTabIconVersions fetches the remote model on an IO thread
 * and hands it to update. update compares its version with the model stored as JSON in preferences
 * and, once storage permission is granted, calls executeDownload, which saves the new model and
 * downloads ten images into the Tab directory. Later, getIconsIfExists reads the stored model back
 * and attaches local file paths only when all ten expected file names are present. The object
 * field tabIconModel carries the fetched model from the fetch callback to executeDownload, which
 * saves it.
 */
package com.melmedor.ui

import android.Manifest
import android.app.Activity
import android.os.Environment
import android.text.TextUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.valdaren.module_core.common.utils.SPreference
import com.valdaren.module_ui.utils.debugLogI
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import com.valdaren.module_ui.widget.fresco_helper.listener.IDownloadResult
import com.valdaren.network.http.HttpClient
import com.valdaren.network.http.transform.asObject
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import ydk.core.Ydk

object TabIconController {

    /**
     * Persisted through SPreference and holding the last saved model as JSON; executeDownload
     * writes it, and update and getIconsIfExists read it.
     */
    private var tabIconInfo: String by SPreference("tab_icon_info", "detail", "")
    /**
     * Last model received from the server; executeDownload serializes this field rather than its
     * tabs argument, so it must be set before update starts a download.
     */
    private var tabIconModel: TabIconModel? = null

    /**
     * Absolute paths indexed by tab position 0 to 4, built once when the object is first used, so
     * they reflect the directory getTabDownloadDir picks at that moment.
     */
    private val defaultIconPaths: ArrayList<String> = arrayListOf(
        getTabDownloadDir() + File.separator + "ic_first_def.png",
        getTabDownloadDir() + File.separator + "ic_second_def.png",
        getTabDownloadDir() + File.separator + "ic_third_def.png",
        getTabDownloadDir() + File.separator + "ic_fourth_def.png",
        getTabDownloadDir() + File.separator + "ic_fifth_def.png"
    )

    private val selectedIconPaths: ArrayList<String> = arrayListOf(
        getTabDownloadDir() + File.separator + "ic_first_sel.png",
        getTabDownloadDir() + File.separator + "ic_second_sel.png",
        getTabDownloadDir() + File.separator + "ic_third_sel.png",
        getTabDownloadDir() + File.separator + "ic_fourth_sel.png",
        getTabDownloadDir() + File.separator + "ic_fifth_sel.png"
    )

    /**
     * Bare file names matching the path lists by index; used both as download targets and for the
     * existence check.
     */
    private val defaultIconName: ArrayList<String> = arrayListOf(
        "ic_first_def.png",
        "ic_second_def.png",
        "ic_third_def.png",
        "ic_fourth_def.png",
        "ic_fifth_def.png"
    )

    private val selectedIconName: ArrayList<String> = arrayListOf(
        "ic_first_sel.png",
        "ic_second_sel.png",
        "ic_third_sel.png",
        "ic_fourth_sel.png",
        "ic_fifth_sel.png"
    )

    /**
     * The response is both subscribed and observed on the IO scheduler, so update and the
     * permission request start off the main thread. Failures are only logged, and the stored model
     * and icons stay as they were.
     */
    fun checkTabIconVersions(ac: Activity){
        HttpClient.getClient().get("/platform-support/[api_version]/pb/upgrades/action/index-icon")
            .asObject(TabIconModel::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                Consumer {
                    debugLogI("download_icon","fetch tab success")
                    tabIconModel = it.data
                    update(tabIconModel,ac)
                },
                Consumer {
                    debugLogI("download_icon","fetch tab failed")
                }
            )
    }

    internal fun update(tabIconModel: TabIconModel?, ac: Activity) {
        val localResult = Gson().fromJson<TabIconModel>(tabIconInfo, TabIconModel::class.java)
        // A null stored model counts as version -1, so any remote version of 0 or more triggers a
        // first download; with stored version 3, remote 4 downloads and remote 3 does nothing.
        if (tabIconModel != null && tabIconModel.version > (localResult?.version ?: -1)) {
            val tabs = tabIconModel.configs ?: return
            // Fewer than five configs abort the update, and more than five are cut to the first
            // five, matching the five file-name slots.
            if (tabs.size < 5) {
                return
            }
            val subList = tabs.subList(0, 5)

            // The download runs only if the permission result is true; both a denial and an error
            // from the permission request show the same short toast.
            Ydk.getPermissions(ac, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe({
                    if (it) {
                        executeDownload(subList)
                    } else {
                        ToastUtils.showShort("请开启存储权限")
                    }
                }, {
                    ToastUtils.showShort("请开启存储权限")
                })
        }
    }

    /**
     * Returns true only when the Tab directory listing contains every one of the ten expected
     * names; extra files are ignored, and a null listing yields false.
     */
    private fun checkLocalIconsExists(): Boolean {
        val totalSize = ArrayList<String>().apply {
            addAll(defaultIconName)
            addAll(selectedIconName)
        }

        debugLogI("download_icon", "totalSize:${totalSize.size}")

        // all downloaded icons
        FileUtils.listFilesInDir(getTabDownloadDir(), false)?.let {
            debugLogI("download_icon", "allDownloadedIcons:${it.size}")

            val allDownloadedIcons = ArrayList<String>(it.size)
            for (file in it) {
                allDownloadedIcons.add(file.name)
            }
            if (allDownloadedIcons.containsAll(totalSize)) {
                return true
            }
        }

        return false
    }

    /**
     * Returns the stored configs with defaultPath and selectedPath filled in from local files, or
     * null when any icon file is missing. The stored JSON may hold more than five configs because
     * executeDownload saves the full model, but only the first five get paths.
     */
    fun getIconsIfExists(): MutableList<Config>? {
        if (checkLocalIconsExists()) {
            val localResult = Gson().fromJson<TabIconModel>(tabIconInfo, TabIconModel::class.java)
            localResult?.configs?.let {
                // minOf keeps a stored list shorter than five from indexing past its end.
                for (index in 0 until minOf(it.size, defaultIconPaths.size)) {
                    it[index].defaultPath = defaultIconPaths[index]
                    it[index].selectedPath = selectedIconPaths[index]
                }
            }
            return localResult?.configs
        } else {
            return null
        }
    }

    /**
     * The model is saved before the downloads start, so a later update carrying the same version
     * will not download again. Each index ties a config to its file name, so tabs must hold at
     * most five entries.
     */
    internal fun executeDownload(tabs: List<Config>) {
        tabIconInfo = Gson().toJson(tabIconModel)
        for (index in tabs.indices) {
            // getTabDownloadPath deletes and recreates each target file before the download writes
            // to it.
            val defPath = getTabDownloadPath(defaultIconName.get(index))
            ImageLoader.downloadImage(Ydk.getApplicationContext(),
                tabs.get(index).defaultImageUrl, object : IDownloadResult(defPath) {
                    override fun onResult(filePath: String?) {
                        debugLogI("download_icon","def:index:"+index+"  path:"+filePath+"   thread:"+Thread.currentThread().name)
                    }
                })

            val selPath = getTabDownloadPath(selectedIconName.get(index))

            ImageLoader.downloadImage(Ydk.getApplicationContext(),
                tabs.get(index).selectedImageUrl, object : IDownloadResult(selPath) {
                    override fun onResult(filePath: String?) {
                        debugLogI("download_icon","sel:index:"+index+"  path:"+filePath+"   thread:"+Thread.currentThread().name)
                    }
                })
        }
    }

    /**
     * Makes sure the Tab directory exists, replaces any existing file with a new empty one and
     * returns its absolute path, whether or not creating the file succeeded.
     */
    private fun getTabDownloadPath(fileName: String): String {
        val downDir = getTabDownloadDir()
        val downDirFile = File(downDir)
        if (!downDirFile.exists()) {
            downDirFile.mkdirs()
        }
        val file = File(downDirFile, fileName)
        if (file.exists()) {
            file.delete()
        }
        try {
            file.createNewFile()
        } catch (e: IOException) {

        }

        return file.absolutePath
    }

    /**
     * Prefers the external cache directory plus Tab, and falls back to the external storage root
     * plus Tab when there is no external cache directory or resolving its canonical path throws.
     */
    private fun getTabDownloadDir(): String {
        var dirPath = ""
        try {
            val cacheDir = Ydk.getApplicationContext().externalCacheDir
            if (cacheDir != null) {
                dirPath = cacheDir.canonicalPath + File.separator + "Tab"
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if (TextUtils.isEmpty(dirPath)) {
            dirPath = Environment.getExternalStorageDirectory().toString() + File.separator + "Tab"
        }
        return dirPath
    }
}
