/*
 * Holds a fixed table that maps operation names to the message shown when that operation fails.
 * Callers get the whole table from one static method and look up the failing operation's name in
 * it. Several names, such as a query and the data key it fills, share one message, so the same
 * failure text appears whether the query or its result is named. Most messages promise the issue
 * will be resolved, while the save-team messages ask the user to retry and the wallet messages
 * suggest another payment mode.
 */
package o;

import java.util.HashMap;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/** Maps operation names to the generic error message shown to the user when that operation fails. */
public final class ErrorMessages {
    /**
     * Shared singleton. The table does not depend on it, because the table is built by a static
     * method.
     */
    public static final ErrorMessages  INSTANCE  = new ErrorMessages();
    /**
     * The constructor is private, so INSTANCE is the only object of this class.
     */
    private ErrorMessages () {
    }
    /**
     * Builds a new HashMap on every call, so a caller that adds or removes entries does not change
     * what other callers receive. Lookups are exact and case-sensitive: "TeamCompare" and
     * "teamCompareQuery" are separate keys with the same text. For a name that is not listed,
     * HashMap.get returns null, so callers need their own fallback message.
     */
    public static HashMap<String, String> errorMessages() {
        // Each TuplesKt.to builds a key-value pair and hashMapOf inserts them in order, so if a
        // key appeared twice the later message would replace the earlier one.
        return MapsKt.hashMapOf(
        TuplesKt.to("ShmeHomeSiteQuery", "There seems to be an issue in displaying matches. Relax, this will be resolved soon!"),
        TuplesKt.to("ShmeUpcomingMatches", "There seems to be an issue in displaying matches. Relax, this will be resolved soon!"),
        TuplesKt.to("ContestHomeQuery", "There seems to be an issue in displaying contests for this match. Relax, this will be resolved soon!"),
        TuplesKt.to("ContestHomeData", "There seems to be an issue in displaying contests for this match. Relax, this will be resolved soon!"),
        TuplesKt.to("ContestSectionDetailsQuery", "There seems to be an issue in loading more contests for this match. Relax, this will be resolved soon!"),
        TuplesKt.to("ContestSectionDetails", "There seems to be an issue in loading more contests for this match. Relax, this will be resolved soon!"),
        TuplesKt.to("WinningBreakup", "There seems to be an issue in displaying the winner breakup for this match. Relax, this will be resolved soon!"),
        TuplesKt.to("JoinLeague", "You may be unable to join contests at the moment. Relax, this will be resolved soon!"),
        TuplesKt.to("JoinDryRun", "You may be unable to join contests at the moment. Relax, this will be resolved soon!"),
        TuplesKt.to("ShmeNewMyTeamsQuery", "There seems to be an issue in displaying teams for this match. Relax, this will be resolved soon!"),
        TuplesKt.to("ShmeMyTeams", "There seems to be an issue in displaying teams for this match. Relax, this will be resolved soon!"),
        TuplesKt.to("JoinedContestsQuery", "There seems to be an issue in displaying your joined contests for this match. Relax, this will be resolved soon!"),
        TuplesKt.to("JoinedContest", "There seems to be an issue in displaying your joined contests for this match. Relax, this will be resolved soon!"),
        TuplesKt.to("ContestsPostLockQuery", "There seems to be an issue in displaying your joined contests for this match. Relax, this will be resolved soon!"),
        TuplesKt.to("ContestsJoinedAfterRoundLock", "There seems to be an issue in displaying your joined contests for this match. Relax, this will be resolved soon!"),
        TuplesKt.to("TeamCompare", "There seems to be an issue in displaying the Team Compare option. Relax, this will be resolved soon!"),
        TuplesKt.to("teamCompareQuery", "There seems to be an issue in displaying the Team Compare option. Relax, this will be resolved soon!"),
        TuplesKt.to("ContestLeaderboardPageQuery", "There seems to be an issue in displaying the leaderboard for this match. Relax, this will be resolved soon!"),
        TuplesKt.to("ContestLeaderboardPage", "There seems to be an issue in displaying the leaderboard for this match. Relax, this will be resolved soon!"),
        TuplesKt.to("ContestStatsQuery", "There seems to be an issue in displaying stats for this match. Relax, this will be resolved soon!"),
        TuplesKt.to("ShowContestStatsKey", "There seems to be an issue in displaying stats for this match. Relax, this will be resolved soon!"),
        TuplesKt.to("FetchDreamTeam", "There seems to be an issue in displaying the Dream Team for this match. Relax, this will be resolved soon!"),
        TuplesKt.to("ShmeCreateTeamQuery", "There seems to be an issue in displaying players for this match. Relax, this will be resolved soon!"),
        TuplesKt.to("ShmeCreateTeam", "There seems to be an issue in displaying players for this match. Relax, this will be resolved soon!"),
        TuplesKt.to("PlayerInfo", "There seems to be an issue in displaying this player's stats. Relax, this will be resolved soon!"),
        TuplesKt.to("ShmeSaveTeamQuery", "There was an issue in saving your team. Please try again!"),
        TuplesKt.to("ShmeCreateUserTeam", "There was an issue in saving your team. Please try again!"),
        TuplesKt.to("MyContestsQuery", "There seems to be an issue in displaying your joined matches. Relax, this will be resolved soon!"),
        TuplesKt.to("MyMatches", "There seems to be an issue in displaying your joined matches. Relax, this will be resolved soon!"),
        TuplesKt.to("MyProfileQuery", "There seems to be an issue in displaying your profile. Relax, this will be resolved soon!"),
        TuplesKt.to("MyProfile", "There seems to be an issue in displaying your profile. Relax, this will be resolved soon!"),
        TuplesKt.to("WalletOptionQuery", "There seems to be an issue with payment wallets. Please try another mode of payment."),
        TuplesKt.to("WalletOption", "There seems to be an issue with payment wallets. Please try another mode of payment.")
        );
    }
}
