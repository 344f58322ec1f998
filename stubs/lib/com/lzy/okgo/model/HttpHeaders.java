// Replaces OkGo 3 (com.lzy.okgo.model.HttpHeaders): written from the project's calls.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/** Headers added to every request (OkGo.addCommonHeaders). */
public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        headersMap.put(key, value);
    }
}
