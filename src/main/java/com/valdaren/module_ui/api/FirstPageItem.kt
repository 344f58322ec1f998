package com.valdaren.module_ui.api

/** One page of the home waterfall (GET .../main-waterfalls/action/list-page). */
class FirstPageItem {
    var entities: MutableList<FirstPageItemInfo> = mutableListOf()
}

open class FirstPageItemInfo {
    var objectId: String = ""
    var objectName: String = ""
    var objectPic: String = ""
    var gotoType: Int = 0
    var ownerName: String = ""
    var tag: String = ""
}
