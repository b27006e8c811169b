package sdk

/** Makes a plugin from its configuration. */
interface PluginInstance {
    fun create(config: Any?): Any
}

/** A plugin the plugger is asked to host: its maker, its name and its configuration. */
class PluginDescriptor(val instance: PluginInstance, val name: String, val config: Any?)
