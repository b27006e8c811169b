@file:JvmName("ChatFeatureContantsKt")

package com.app.dream11.chat

import com.app.dream11.chat.models.ChatType
import com.app.dream11Pro.R
import com.sendbird.android.GroupChannel
import o.ReactionEvent2

fun GroupChannel.isOneOnOneChat(): Boolean = customType == ChatType.DM.name && memberCount >= 2

fun GroupChannel.isGroupChat(): Boolean = customType != ChatType.DM.name

/** A direct-message channel the other person has left. */
fun GroupChannel.isOnOnOneGhostChannel(): Boolean = customType == ChatType.DM.name && memberCount < 2

/** The reaction set: each reaction key the chat knows, with its drawable, in picker order. */
val chatReactionMap: Map<String, Int> = linkedMapOf(
    "trophy" to R.drawable.ic_chat_reaction_trophy,
    "clap" to R.drawable.ic_chat_reaction_clap,
    "fire" to R.drawable.ic_chat_reaction_fire
)

/** The reaction set as the picker's list (o.SocialChatManager.getReactions and the chat windows). */
val chatReactions: List<ReactionEvent2> by lazy {
    val list = ArrayList<ReactionEvent2>()
    // Each entry's id is its position in chatReactionMap's iteration order, so reordering the
    // map renumbers every reaction; the list is built once, on first use, and shared by every
    // later getReactions call.
    chatReactionMap.entries.forEachIndexed { i, it ->
        list.add(
            ReactionEvent2(
                i,
                "",
                "",
                it.key,
                it.value
            )
        )
    }
    list
}
