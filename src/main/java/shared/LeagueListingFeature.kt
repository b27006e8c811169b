package shared

/** The league listing feature the JSI module holds; JS calls none of its members yet. */
object LeagueListingFeature {
    /** The video height the user chose for the stream; 0 until one is chosen (auto). */
    var selectedHeight: Int = 0
}
