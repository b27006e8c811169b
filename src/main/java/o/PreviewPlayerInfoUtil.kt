package o

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareRole
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo

/** Builds a team-preview player row from a shared team's role entry. */
object PreviewPlayerInfoUtil {
    @JvmStatic
    fun getPreviewPlayerInfo(role: TeamShareRole, homeSquadId: Int): PreviewPlayerInfo =
        PreviewPlayerInfo(role.playerName, role.roleName, role.squadId == homeSquadId)
}
