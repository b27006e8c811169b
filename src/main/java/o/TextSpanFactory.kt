package o

/** Collects the spans to lay over one text. */
object TextSpanFactory {
    @JvmStatic
    fun create(vararg params: TextSpanParams): List<TextSpanParams> = params.toList()
}
