/*
 * Holds kid, chName and firstSpell, which default to 0 and empty strings but accept null.
 */
package com.valdaren.discover.model

class FoodsChildItem {
    var kid : Long? = 0L

    var chName : String? = ""

    var firstSpell : String? = ""
}
