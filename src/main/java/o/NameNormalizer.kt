package o

/**
 * Turns an operation class's name into the name its endpoint path uses: the Query, Mutation or
 * Subscription suffix is dropped and the first letter lower-cased ("LoginGetOTPMutation" gives
 * "loginGetOTP").
 */
object NameNormalizer {
    private val suffixes = listOf("Query", "Mutation", "Subscription")

    fun normalize(name: String): String {
        var base = name
        for (suffix in suffixes) {
            if (base.length > suffix.length && base.endsWith(suffix)) {
                base = base.removeSuffix(suffix)
                break
            }
        }
        return base.replaceFirstChar { it.lowercaseChar() }
    }
}
