@file:JvmName("ChatFeatureContantsKt")

package com.app.dream11.chat

import com.app.dream11.chat.models.ChatType
import com.sendbird.android.GroupChannel

fun GroupChannel.isOneOnOneChat(): Boolean = customType == ChatType.DM.name && memberCount >= 2

fun GroupChannel.isGroupChat(): Boolean = customType != ChatType.DM.name

/** A direct-message channel the other person has left. */
fun GroupChannel.isOnOnOneGhostChannel(): Boolean = customType == ChatType.DM.name && memberCount < 2

/**
 * The reaction set: each reaction key the chat knows, with its drawable, in picker order. The
 * keys are not in this copy of the app, so it is empty here: every reaction a message carries
 * shows the placeholder drawable (the callers' fallback) and the picker offers none.
 */
val chatReactionMap: Map<String, Int> = linkedMapOf()
