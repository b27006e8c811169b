package common

/** The text read as a whole number, else as a decimal one; the default when it is neither (or null). */
fun String?.toNumber(default: Number? = null): Number? = this?.toLongOrNull() ?: this?.toDoubleOrNull() ?: default

/** The text read as an Int; the default when it is not one (or null). */
fun String?.toIntValue(default: Int): Int = this?.toIntOrNull() ?: default
