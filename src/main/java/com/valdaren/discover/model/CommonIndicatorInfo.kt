/*
 * Mutable title and channel code, both starting empty; as a plain class it has no data-class
 * equality.
 */
package com.valdaren.discover.model

class CommonIndicatorInfo {
    var title: String = ""
    var channelCode: String = ""

}
