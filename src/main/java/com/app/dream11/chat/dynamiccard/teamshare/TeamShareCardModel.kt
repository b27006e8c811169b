package com.app.dream11.chat.dynamiccard.teamshare

/**
 * A shared team as the team-share message carries it: the snapshot id and its code, the caption,
 * how it was made, the players in special roles and the match (status updated from live data;
 * the card shows its site tag and picture, each squad's flag and selected-player count).
 */
data class TeamShareCardModel(
    val id: String,
    val uniCode: String,
    val caption: String,
    val creationFlow: String?,
    val role: List<TeamShareRole>,
    val match: TeamShareMatch
)

data class TeamShareRole(val roleId: Int, val roleName: String, val playerName: String, val squadId: Int)

data class TeamShareMatch(
    val id: Int,
    val site: String,
    val startTime: String,
    var matchStatus: String?,
    val tour: TeamShareTour,
    val squad: List<TeamShareSquad>,
    val siteTag: String? = null,
    val siteImgSrc: String? = null
)

data class TeamShareTour(val id: String, val name: String)

data class TeamShareSquad(val id: Int, val shortName: String, val flagSrc: String? = null, val selectedPlayersCount: Int = 0)
