/*
 * Immutable holder for a single string identifier; data-class equality, hashing and copy all
 * derive from it.
 */
package com.app.dream11.chat.rncjhelper

data class ContestAwaitCallbacks(
    val awaitCallbackUuid: String,
)
