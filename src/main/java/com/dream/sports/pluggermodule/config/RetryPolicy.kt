package com.dream.sports.pluggermodule.config

/** How the wait between a plugin's HTTP retries grows with each attempt. */
enum class RetryPolicy {
    /** The same wait before every retry. */
    LINEAR,
    /** The wait times the attempt number. */
    INCREMENTAL,
    /** The wait times the square of the attempt number. */
    QUADRATIC;

    /** The wait before retry number [attempt] (1 for the first retry). */
    fun delayFor(baseMillis: Long, attempt: Int): Long = when (this) {
        LINEAR -> baseMillis
        INCREMENTAL -> baseMillis * attempt
        QUADRATIC -> baseMillis * attempt * attempt
    }
}
