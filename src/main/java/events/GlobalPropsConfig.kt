package events

/** What EventsMediator does: fetch a client config, persist pending events, merge global props, batch. */
class GlobalPropsConfig(
    private val clientConfigEnabled: Boolean = false,
    private val persistenceEnabled: Boolean = false,
    private val globalPropsEnabled: Boolean = false,
    private val batchConfig: BatchConfig? = null,
    private val persistenceConfig: BatchConfig = BatchConfig(0, 30_000L)
) {
    fun isClientConfigEnabled() = clientConfigEnabled
    fun isPersistenceEnabled() = persistenceEnabled
    fun isGlobalPropsEnabled() = globalPropsEnabled
    fun isBatchingEnabled() = batchConfig != null
    fun getBatchConfig(): BatchConfig = batchConfig ?: BatchConfig(1, 0L)
    fun getPersistenceConfig(): BatchConfig = persistenceConfig
}

/** A batch of batchSize events, or whatever is waiting every interval milliseconds. */
class BatchConfig(private val batchSize: Int, private val interval: Long) {
    fun batchSize() = batchSize
    fun interval() = interval
}
