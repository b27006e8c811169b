package com.dream.sports.pluggermodule.network

/** One HTTP call of a plugin: the full URL, its method, headers and JSON body (none for a GET). */
data class RequestBuilder(
    val url: String,
    val method: String = "GET",
    val headers: Map<String, String> = emptyMap(),
    val body: String? = null
)
