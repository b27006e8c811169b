package common

/** The screen identity a presenter attaches to its performance events. */
data class PerformanceCommonParams(
    val loadInstanceId: String,
    val prevScreenName: String,
    val activeScreenName: String,
)
