package common

/**
 * A styled part of a text: where spanText occurs in text it gets the style and colour, an
 * optional click action, and optionally a background and an underline.
 */
data class StyledText(
    val text: CharSequence,
    val spanText: String,
    val onClick: (() -> Unit)?,
    val style: Int,
    val color: Int,
    val withBackGround: Boolean = false,
    val shouldUnderline: Boolean = false
)
