/*
 * Holds a statement's key, display name and content URL, all nullable.
 */
package com.valdaren.discover.model

data class Statement(
    var contentUrl: String? = null,
    var statementKey: String? = null,
    var statementName: String? = null
)
