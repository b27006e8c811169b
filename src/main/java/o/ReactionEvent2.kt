package o

/**
 * One reaction of the chat reaction set: its position in the set, name, image url, the key a
 * message stores it under and the icon drawn for it.
 */
data class ReactionEvent2(
    val id: Int,
    val name: String,
    val imageUrl: String,
    val key: String,
    val resId: Int
)
