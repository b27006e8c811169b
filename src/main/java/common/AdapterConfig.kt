package common

/** How the passes list is laid out: whether the terms and help footer ends it. */
data class AdapterConfig(val showFooter: Boolean)

object AdapterConfigs {
    @JvmStatic
    fun defaultConfig(): AdapterConfig = AdapterConfig(showFooter = true)
}
