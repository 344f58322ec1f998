/*
 * Mutable holder pairing a Long kid with a member name, both null by default.
 */
package com.valdaren.discover.model

class EvaluateReportCollectInfo {
    var kid: Long? = null

    var memberName: String? = null
}
