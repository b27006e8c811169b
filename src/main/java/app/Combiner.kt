package app

/** A two-argument function whose result [QueueRunCombiner] hands on unchanged. */
fun interface Combiner {
    operator fun invoke(first: Any?, second: Any?): Any?
}
