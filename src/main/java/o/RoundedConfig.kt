package o

/** How the reaction tray behind a message is drawn: its fill colour, corner radius and the reactions it holds. */
data class RoundedConfig(
    val color: Int,
    val cornerRadius: Float,
    val items: List<ReactionEvent2>
)
