/*
 * Wraps a single token string.
 */
package com.app.dream11.model

data class Meta(
    val token: String
)
