/*
 * Pairs each news layout with the integer view type that its provider and getViewType both report.
 */
package com.valdaren.discover.ui.adapter.newsadapter

enum class NewsViewType(val type:Int , val desc:String) {
    TYPE_TOP(1 , "置顶新闻"),
    TYPE_VIDEO(2 ,"视频"),
    TYPE_WITH_ONE_PIC(3 , "单图"),
    TYPE_WITH_TWO_PIC(4 , "两图"),
    TYPE_WITH_THREE_PIC(5 , "三图") ,
    TYPE_WITH_BIG_PIC(6 ,"大图")
}
