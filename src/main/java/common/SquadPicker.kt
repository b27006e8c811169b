package common

/** The two sides of a match from its squad list: the first entry is team one, the second team two. */
object SquadPicker {
    @JvmStatic
    fun <T> teamOne(squads: List<T>): T? = squads.getOrNull(0)

    @JvmStatic
    fun <T> teamTwo(squads: List<T>): T? = squads.getOrNull(1)
}
