// Replaces OkGo 3 (com.lzy.okgo.cache.CacheMode): written from the project's calls; this stand-in keeps no cache.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
