package o

import com.app.dream11.core.service.graphql.api.type.MatchStatus

/**
 * Match status checks the chat contest cards share.
 */
object MatchStatusUtils {
   /** A match is live while it is being played. */
   @JvmStatic
   fun isLive(status: MatchStatus?): Boolean = status == MatchStatus.IN_PROGRESS
}
