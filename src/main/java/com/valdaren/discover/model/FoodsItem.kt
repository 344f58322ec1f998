/*
 * Groups FoodsChildItem entries under one firstSpell; the list stays null until assigned.
 */
package com.valdaren.discover.model

class FoodsItem {
    var firstSpell : String? = ""
    var foodListVOS : List<FoodsChildItem>? = null
}
