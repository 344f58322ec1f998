package com.valdaren.network.http.config

/**
 * What HttpClient is built from: the backend address, the API version put in place of
 * [api_version], and the headers every request carries.
 */
interface HttpConfiguration {
    val baseUrl: String
    val apiVersion: String
    val publicaHeader: Map<String, String>
}
