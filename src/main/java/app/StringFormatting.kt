package app

/**
 * Trims and lower-cases the string, then capitalizes each space-separated word.
 */
@Suppress("DEPRECATION")
fun String.normalizeWords(): String {
    // Splitting on a single space keeps empty words, so runs of spaces survive: "  a  B " becomes
    // "A  B".
    return trim().toLowerCase().split(" ").joinToString(separator = " ") { word ->
        word.capitalize()
    }
}

/**
 * Formats the string in sentence case: the first character of the string and the first character
 * after each '.' (ignoring whitespace) are upper case, all other characters are lower case.
 * @return The string in sentence case.
 */
fun String.titleCase(): String {
    val builder = StringBuilder(this)
    var capitalise = true
    for (i in 0 until builder.length) {
        if (capitalise && !Character.isWhitespace(builder[i])) {
            builder.setCharAt(i, builder[i].uppercaseChar())
        } else if (!capitalise && !Character.isWhitespace(builder[i])) {
            builder.setCharAt(i, builder[i].lowercaseChar())
        }
        // A '.' sets the flag and whitespace keeps it, so "hello.  WORLD" becomes "Hello.  World".
        capitalise = builder[i] == '.' || (capitalise && Character.isWhitespace(builder[i]))
    }
    return builder.toString()
}
