/*
 * Immutable record of six string values and one Boolean flag; data-class equality and copy cover
 * all seven properties.
 */
package com.app.dream11.chat.rncjhelper

data class ContestJoinEventParams(
	val source: String,
	val flow: String,
	val channelUrl: String,
	val contestPage: String,
	val joinedViaInvite: Boolean,
	val srcScreen: String,
	val previousScreenName: String,
)
