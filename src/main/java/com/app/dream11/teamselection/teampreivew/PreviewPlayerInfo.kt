package com.app.dream11.teamselection.teampreivew

/** One player row of a team preview: the player's name, the role badge and which side he plays for. */
class PreviewPlayerInfo(
    val title: String,
    val highlight: String,
    val isHomeTeam: Boolean
) {
    var shouldShowSubtitle: Boolean = true
}
