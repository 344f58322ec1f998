/*
 * Stores a string-to-string map in one database column as a greenDAO property converter. Each
 * entry whose key and value are both non-null is written as Base64 key, colon, Base64 value, then
 * a comma. Reading splits on commas, then on colons, and decodes both halves as UTF-8 into a
 * HashMap.
 */
package com.valdaren.im.db.dbutils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.greendao.converter.PropertyConverter;

public class MapConverter implements PropertyConverter<Map<String, String>, String> {

    private String encode(String str) {
        return Base64.encodeToString(str.getBytes(), Base64.NO_WRAP);
    }

    private String decode(String str) {
        byte[] b = Base64.decode(str, Base64.NO_WRAP);
        return new String(b, Charset.forName("utf8"));
    }

    @Override
    public Map<String, String> convertToEntityProperty(String databaseValue) {
        Map<String, String> map = new HashMap<>();
        String[] arr = databaseValue.split(",");
        for (String s : arr) {
            // Skips the empty part that split returns for an empty column.
            if (TextUtils.isEmpty(s)) continue;
            String[] items = s.split(":");
            // Base64 output has no colon, so a well-formed entry splits into exactly two parts;
            // any other count is dropped.
            if (items != null && items.length == 2) {
                map.put(decode(items[0]), decode(items[1]));
            }
        }

        return map;
    }

    @Override
    public String convertToDatabaseValue(Map<String, String> map) {

        StringBuilder builder = new StringBuilder();

        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (key == null || value == null) continue;
            builder.append(String.format("%s%s%s", encode(key), ":", encode(value)));
            builder.append(",");
        }

        return builder.toString();
    }

}
