/*
 * Mutable holder for the nimKey config value, which is null until it is set.
 */
package com.valdaren.module_chat

import ydk.annotations.YdkConfigNode
import ydk.annotations.YdkConfigValue

@YdkConfigNode
class NimKeyConfig {
    @YdkConfigValue(name = "nimKey")
    var nimKey:String?=null
}
