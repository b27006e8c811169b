package events

import com.dream.sports.pluggermodule.base.CoreClient
import sdk.EventsConfig

/** The events module's configuration and the plugger core its data source stores and sends through. */
class ModuleProviderImpl(val coreClient: CoreClient, val config: EventsConfig) : ModuleProvider {

    override fun getGlobalPropsConfig(): Any = globalPropsConfigOf(config)

    companion object {
        /** What the mediator does under [config]: persistence, global props, batching. */
        fun globalPropsConfigOf(config: EventsConfig): GlobalPropsConfig {
            val batching = config.batchingConfig
            val persist = config.persistEventsConfig
            return GlobalPropsConfig(
                config.enableFeatureFlag,
                persist != null,
                config.shouldAddGlobalProps,
                batching?.let { BatchConfig(it.batchSize(), it.batchInterval()) },
                BatchConfig(0, persist?.interval ?: 30_000L)
            )
        }
    }
}
