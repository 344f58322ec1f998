/*
 * Holds a single mutable imgUrl, which defaults to an empty string.
 */
package com.valdaren.module_group.model

class GroupPersonInfo {
    var imgUrl :String = ""
}
