/*
 * Checks the CacheHelper singleton, once prepared with the application: a category list and a
 * keyed map read back equal to what was stored, nothing cached reads as null, and storing null for
 * a key clears it.
 */
package com.valdaren.shopping.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valdaren.shopping.api.CategoryClassInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CacheHelperTest {

    /** Cached lists and values come back equal; a null value reads back as absent. */
    @Test
    public void roundTrip() {
        CacheHelper cache = CacheHelper.getInstance();
        cache.prepare(RuntimeEnvironment.getApplication());
        // Before anything is stored, the category cache reads as null rather than an empty list.
        assertNull(cache.loadCategoryData());

        CategoryClassInfo cat = new CategoryClassInfo("水果", "icon", 0L, 12L, 3L, "鲜", null);
        cache.cacheCategoryData(Collections.singletonList(cat));
        List<CategoryClassInfo> loaded = cache.loadCategoryData();
        // The comparison relies on CategoryClassInfo's equals, because the loaded object is a new
        // instance.
        assertEquals(Collections.singletonList(cat), loaded);

        cache.cacheData("person", Collections.singletonMap("name", "a"));
        assertEquals("a", cache.loadData("person", Map.class).get("name"));
        cache.cacheData("person", null);
        // After null is stored under "person", loadData returns null, the same as a key never
        // written.
        assertNull(cache.loadData("person", Map.class));
    }
}
