/*
 * Holds three nullable string fields, amount, premium and kind_code, and each is null by default.
 */
package com.valdaren.api.entity

data class KindList(

        var amount: String? = null,
        /* 险种保费 */
        var premium: String? = null,
        /* 险别代码 */
        var kind_code: String? = null
)
