package o

/**
 * One span over text[start, end): a text appearance, a colour, a click action and an underline,
 * each optional.
 */
data class TextSpanParams(
    val text: CharSequence,
    val start: Int,
    val end: Int,
    val textAppearance: Int?,
    val color: Int?,
    val onClick: (() -> Unit)?,
    val isUnderlined: Boolean
)
