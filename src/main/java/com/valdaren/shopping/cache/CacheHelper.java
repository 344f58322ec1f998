/*
 * Stores shopping-screen lists as JSON strings in the app's default SharedPreferences and reads
 * them back. One lazily created instance holds a single Gson and the preferences handle. prepare
 * must run first, since every cache and load call dereferences sp. Each typed cache method
 * serializes a list under a fixed key, and the matching load method reads that key back, returning
 * null when nothing or an empty string is stored. cacheData and loadData do the same for a key the
 * caller supplies.
 */
package com.valdaren.shopping.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valdaren.module_ui.model.CommonBannerInfo;
import com.valdaren.shopping.api.CategoryClassInfo;
import com.valdaren.shopping.api.GoodsItem;
import com.valdaren.shopping.api.SerialInfo;
import com.valdaren.shopping.api.StoryItem;

import java.util.List;

public class CacheHelper {
    /**
     * Public, unlike the keys below, so it can be used from outside with cacheData and loadData;
     * loadSerialInfoCache reads it, but no typed cache method here writes it.
     */
    public static final String KEY_SHOPPING_MARKABLE_SERIAL = "key_shopping_markable_serial";
    public static final String KEY_SHOPPING_SERIAL = "key_shopping_serial_info";
    private final String KEY_SHOPPING_RECOMMEND = "key_shopping_recommend";
    private final String KEY_SHOPPING_STORY = "key_shopping_story";
    private final String KEY_SHOPPING_CATEGORY = "key_shopping_category";
    private final String KEY_SHOPPING_BANNER = "key_shopping_banner";
    private final String KEY_SHOPPING_ACTIVE_BANNER = "key_shopping_active_banner";
    /**
     * Null until prepare is called.
     */
    private SharedPreferences sp;
    private Gson gson;
    private static CacheHelper sInstance = null;

    private CacheHelper() {
        gson = new Gson();
    }

    /**
     * The check and the creation happen under the class lock, so two threads can't each build an
     * instance.
     */
    public static CacheHelper getInstance() {
        synchronized (CacheHelper.class) {
            if (sInstance == null) {
                sInstance = new CacheHelper();
            }
        }
        return sInstance;
    }

    public void prepare(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void cacheBannerData(List<CommonBannerInfo> data) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a load right afterwards already sees the new value.
        sp.edit().putString(KEY_SHOPPING_BANNER, gson.toJson(data)).apply();
    }

    public void cacheActiveBannerData(List<CommonBannerInfo> data) {
        sp.edit().putString(KEY_SHOPPING_ACTIVE_BANNER, gson.toJson(data)).apply();
    }

    public void cacheCategoryData(List<CategoryClassInfo> data) {
        sp.edit().putString(KEY_SHOPPING_CATEGORY, gson.toJson(data)).apply();
    }

    public void cacheStoryData(List<StoryItem> data) {
        sp.edit().putString(KEY_SHOPPING_STORY, gson.toJson(data)).apply();
    }

    public void cacheRecommendsData(List<GoodsItem> data) {
        sp.edit().putString(KEY_SHOPPING_RECOMMEND, gson.toJson(data)).apply();
    }

    public List<CommonBannerInfo> loadBannerCache() {
        String ret = sp.getString(KEY_SHOPPING_BANNER, "");
        if (!TextUtils.isEmpty(ret)) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // CommonBannerInfo objects rather than untyped maps.
            return gson.fromJson(ret, new TypeToken<List<CommonBannerInfo>>() {
            }.getType());
        }
        return null;
    }
    public List<CommonBannerInfo> loadActiveBannerCache() {
        String ret = sp.getString(KEY_SHOPPING_ACTIVE_BANNER, "");
        if (!TextUtils.isEmpty(ret)) {
            return gson.fromJson(ret, new TypeToken<List<CommonBannerInfo>>() {
            }.getType());
        }
        return null;
    }

    public List<SerialInfo> loadSerialInfoCache() {
        String ret = sp.getString(KEY_SHOPPING_SERIAL, "");
        if (!TextUtils.isEmpty(ret)) {
            return gson.fromJson(ret, new TypeToken<List<SerialInfo>>() {
            }.getType());
        }
        return null;
    }

    public List<CategoryClassInfo> loadCategoryData() {
        String ret = sp.getString(KEY_SHOPPING_CATEGORY, "");
        if (!TextUtils.isEmpty(ret)) {
            return gson.fromJson(ret, new TypeToken<List<CategoryClassInfo>>() {
            }.getType());
        }
        return null;
    }

    public List<StoryItem> loadStoryData() {
        String ret = sp.getString(KEY_SHOPPING_STORY, "");
        if (!TextUtils.isEmpty(ret)) {
            return gson.fromJson(ret, new TypeToken<List<StoryItem>>() {
            }.getType());
        }
        return null;
    }

    public List<GoodsItem> loadRecommendsData() {
        String ret = sp.getString(KEY_SHOPPING_RECOMMEND, "");
        if (!TextUtils.isEmpty(ret)) {
            return gson.fromJson(ret, new TypeToken<List<GoodsItem>>() {
            }.getType());
        }
        return null;
    }

    /**
     * Takes only a Class token, which can't express the element type of a generic list; the list
     * loaders above use TypeToken for that.
     */
    public <T> T loadData(String key, Class<T> tClass) {
        String ret = sp.getString(key, "");
        if (!TextUtils.isEmpty(ret)) {
            return gson.fromJson(ret, tClass);
        }
        return null;
    }

    public <T> void cacheData(String key, T data) {
        // A null value stores an empty string, which every loader treats as absent and answers
        // with null; for example, cacheData(KEY_SHOPPING_SERIAL, null) makes loadSerialInfoCache
        // return null.
        if (data == null) {
            sp.edit().putString(key, "").apply();
        } else {
            sp.edit().putString(key, gson.toJson(data)).apply();
        }
    }
}
