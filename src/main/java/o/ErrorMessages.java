package o;

import java.util.HashMap;

/** Maps operation names to the generic error message shown to the user when that operation fails. */
public final class ErrorMessages {
    public static final ErrorMessages  INSTANCE  = new ErrorMessages();
    private ErrorMessages () {
    }
    /**
     * The map is built from these pairs on every call and is not cached here. A caller can keep
     * the result or look up one operation name. Lookups are case-sensitive and exact, and an
     * unlisted name yields null from get.
     */
    public static HashMap<String, String> errorMessages() {
        // Most messages are listed twice, under the operation's query name and under its other
        // name, so either key finds the same text. Names must match exactly; note
        // "teamCompareQuery" begins with a lowercase letter, unlike its "TeamCompare" pair. The
        // wallet entries ask for another payment mode, and the save-team entries ask for a retry.
        // The rest say the issue will be resolved. Keep paired keys in sync when editing a
        // message.
        return Maps.hashMapOf(
        Pairs.of("ShmeHomeSiteQuery", "There seems to be an issue in displaying matches. Relax, this will be resolved soon!"),
        Pairs.of("ShmeUpcomingMatches", "There seems to be an issue in displaying matches. Relax, this will be resolved soon!"),
        Pairs.of("ContestHomeQuery", "There seems to be an issue in displaying contests for this match. Relax, this will be resolved soon!"),
        Pairs.of("ContestHomeData", "There seems to be an issue in displaying contests for this match. Relax, this will be resolved soon!"),
        Pairs.of("ContestSectionDetailsQuery", "There seems to be an issue in loading more contests for this match. Relax, this will be resolved soon!"),
        Pairs.of("ContestSectionDetails", "There seems to be an issue in loading more contests for this match. Relax, this will be resolved soon!"),
        Pairs.of("WinningBreakup", "There seems to be an issue in displaying the winner breakup for this match. Relax, this will be resolved soon!"),
        Pairs.of("JoinLeague", "You may be unable to join contests at the moment. Relax, this will be resolved soon!"),
        Pairs.of("JoinDryRun", "You may be unable to join contests at the moment. Relax, this will be resolved soon!"),
        Pairs.of("ShmeNewMyTeamsQuery", "There seems to be an issue in displaying teams for this match. Relax, this will be resolved soon!"),
        Pairs.of("ShmeMyTeams", "There seems to be an issue in displaying teams for this match. Relax, this will be resolved soon!"),
        Pairs.of("JoinedContestsQuery", "There seems to be an issue in displaying your joined contests for this match. Relax, this will be resolved soon!"),
        Pairs.of("JoinedContest", "There seems to be an issue in displaying your joined contests for this match. Relax, this will be resolved soon!"),
        Pairs.of("ContestsPostLockQuery", "There seems to be an issue in displaying your joined contests for this match. Relax, this will be resolved soon!"),
        Pairs.of("ContestsJoinedAfterRoundLock", "There seems to be an issue in displaying your joined contests for this match. Relax, this will be resolved soon!"),
        Pairs.of("TeamCompare", "There seems to be an issue in displaying the Team Compare option. Relax, this will be resolved soon!"),
        Pairs.of("teamCompareQuery", "There seems to be an issue in displaying the Team Compare option. Relax, this will be resolved soon!"),
        Pairs.of("ContestLeaderboardPageQuery", "There seems to be an issue in displaying the leaderboard for this match. Relax, this will be resolved soon!"),
        Pairs.of("ContestLeaderboardPage", "There seems to be an issue in displaying the leaderboard for this match. Relax, this will be resolved soon!"),
        Pairs.of("ContestStatsQuery", "There seems to be an issue in displaying stats for this match. Relax, this will be resolved soon!"),
        Pairs.of("ShowContestStatsKey", "There seems to be an issue in displaying stats for this match. Relax, this will be resolved soon!"),
        Pairs.of("FetchDreamTeam", "There seems to be an issue in displaying the Dream Team for this match. Relax, this will be resolved soon!"),
        Pairs.of("ShmeCreateTeamQuery", "There seems to be an issue in displaying players for this match. Relax, this will be resolved soon!"),
        Pairs.of("ShmeCreateTeam", "There seems to be an issue in displaying players for this match. Relax, this will be resolved soon!"),
        Pairs.of("PlayerInfo", "There seems to be an issue in displaying this player's stats. Relax, this will be resolved soon!"),
        Pairs.of("ShmeSaveTeamQuery", "There was an issue in saving your team. Please try again!"),
        Pairs.of("ShmeCreateUserTeam", "There was an issue in saving your team. Please try again!"),
        Pairs.of("MyContestsQuery", "There seems to be an issue in displaying your joined matches. Relax, this will be resolved soon!"),
        Pairs.of("MyMatches", "There seems to be an issue in displaying your joined matches. Relax, this will be resolved soon!"),
        Pairs.of("MyProfileQuery", "There seems to be an issue in displaying your profile. Relax, this will be resolved soon!"),
        Pairs.of("MyProfile", "There seems to be an issue in displaying your profile. Relax, this will be resolved soon!"),
        Pairs.of("WalletOptionQuery", "There seems to be an issue with payment wallets. Please try another mode of payment."),
        Pairs.of("WalletOption", "There seems to be an issue with payment wallets. Please try another mode of payment.")
        );
    }
}
