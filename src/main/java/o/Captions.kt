package o

/** The caption of a shared-card message: its text after the card's prefix ("AB12 | "). */
fun String.formatCaption(prefix: String): String = removePrefix(prefix)
