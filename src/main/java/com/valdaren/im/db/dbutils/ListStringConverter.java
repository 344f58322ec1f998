/*
 * Stores a list of strings in one database column as a greenDAO property converter. Each non-null
 * element is Base64-encoded without wrapping and followed by a comma; reading splits on commas and
 * decodes each part as UTF-8.
 */
package com.valdaren.im.db.dbutils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ListStringConverter implements PropertyConverter<ArrayList<String>, String> {

    private String encode(String str) {
        return Base64.encodeToString(str.getBytes(), Base64.NO_WRAP);
    }

    private String decode(String str) {
        byte[] b = Base64.decode(str, Base64.NO_WRAP);
        return new String(b, Charset.forName("utf8"));
    }

    @Override
    public ArrayList<String> convertToEntityProperty(String databaseValue) {
        ArrayList<String> list = new ArrayList<>();
        // Splitting an empty string gives one empty part, which would become a list holding a
        // single empty string.
        if (databaseValue.isEmpty()) return list;
        String[] arr = databaseValue.split(",");
        for (String s : arr) {
            list.add(decode(s));
        }
        return list;
    }

    @Override
    public String convertToDatabaseValue(ArrayList<String> entityProperty) {
        StringBuilder builder = new StringBuilder();
        for (String str : entityProperty) {
            if (str == null) continue;
            builder.append(encode(str));
            builder.append(",");
        }
        return builder.toString();
    }

}
