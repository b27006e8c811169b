/*
 * Bundles a team name with self and opponent integer scores.
 */
package com.app.dream11.chat.chatlist

data class ChatH2HModel(
  val opponentScore: Int,
  val selfScore: Int,
  val teamName: String,
)
