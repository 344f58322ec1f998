package com.valdaren.api.entity

/**
 * @param durationTime 资源时长 单位s
 * @param resourceUrl path格式
 * @param fileSize 文件大小 字节
 * @param resourceUrlWithSign url带域名和签名等特殊字符
 * @param coverImage 视频封面 path格式
 * @param coverImageWithSign 视频封面 url 带域名和签名等特殊字符
 * @param cutResourceUrlWithSign 视频截取原始文件 url 带域名和签名等特殊字符
 * @param resourceName 资源名称 kt_111111111.mp4
 * @param cutResourceUrl 视频截取原始文件 path格式
 */
data class UploadResult(var durationTime: Long? = null, var resourceUrl: String? = null, var fileSize: Long? = null, var resourceUrlWithSign: String? = null, var coverImage: String? = null, var coverImageWithSign: String? = null, var cutResourceUrlWithSign: String? = null, var resourceName: String? = null, var cutResourceUrl: String? = null ) {
}
