/*
 * Appends OSS video snapshot parameters to a URL, adding "?" unless the string already ends with
 * one.
 */
package com.bravavel.module_imui.common

/**
 * 拼接 OSS 视频截帧参数，生成缩略图地址
 */
fun String.getThumbnail(width : Int, height : Int) : String {
    if (endsWith("?")){
        return "${this}x-oss-process=video/snapshot,t_1000,f_jpg,w_${width},h_${height},m_fast"
    }else {
        return "${this}?x-oss-process=video/snapshot,t_1000,f_jpg,w_${width},h_${height},m_fast"
    }
}
