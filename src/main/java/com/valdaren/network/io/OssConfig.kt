package com.valdaren.network.io

import ydk.annotations.YdkConfigNode
import ydk.annotations.YdkConfigValue

/**
 * File storage part of the app config: files go to the bucket and are read back under cdn.
 */
@YdkConfigNode
class OssConfig {
    @YdkConfigValue(name = "oss.bucketName")
    var bucketName: String = ""
    @YdkConfigValue(name = "oss.cdn")
    var cdn: String = ""
}
