/*
 * Holds one reaction tab's key, icon drawable resource and user count.
 */
package com.app.dream11.chat.reaction

data class ReactionTabVM(val key: String, val drawable: Int, val count: Int)
