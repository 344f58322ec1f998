// Stub: replaces the NetEase UIKit class com.netease.nim.uikit.common.util.string.StringUtil.
package com.netease.nim.uikit.common.util.string;

import java.util.UUID;

public class StringUtil {
    /** Length where each character outside ASCII counts twice. */
    public static int counterChars(String str) {
        if (str == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            count += str.charAt(i) < 128 ? 1 : 2;
        }
        return count;
    }

    /** The text without spaces, tabs and line breaks. */
    public static String removeBlanks(String content) {
        if (content == null) {
            return null;
        }
        return content.replaceAll("[ \\t\\r\\n]", "");
    }

    /** A random UUID as 32 hex digits. */
    public static String get32UUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
