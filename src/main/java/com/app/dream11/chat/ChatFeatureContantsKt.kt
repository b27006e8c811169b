@file:JvmName("ChatFeatureContantsKt")

package com.app.dream11.chat

import com.app.dream11.chat.models.ChatType
import com.sendbird.android.GroupChannel

fun GroupChannel.isOneOnOneChat(): Boolean = customType == ChatType.DM.name && memberCount >= 2

fun GroupChannel.isGroupChat(): Boolean = customType != ChatType.DM.name

/** A direct-message channel the other person has left. */
fun GroupChannel.isOnOnOneGhostChannel(): Boolean = customType == ChatType.DM.name && memberCount < 2
