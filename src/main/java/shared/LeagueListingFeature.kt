package shared

/** The league listing feature the JSI module holds; JS calls none of its members yet. */
object LeagueListingFeature
