/*
 * Returns the text after a filename's last dot, or an empty string when there is none.
 */
package com.valdaren.im.utils;

public class StringUtil {

    /**
     * 文件名的扩展名(不含点)，没有扩展名时为空串
     */
    public static String getExtension(String filename) {
        if (filename == null) {
            return "";
        }
        int dot = filename.lastIndexOf('.');
        // a.tar.gz gives gz and .bashrc gives bashrc; notes. and README give an empty string.
        if (dot < 0 || dot == filename.length() - 1) {
            return "";
        }
        return filename.substring(dot + 1);
    }
}
