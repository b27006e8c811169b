package events

/** Hands the events module its configuration. */
interface ModuleProvider {
    fun getGlobalPropsConfig(): Any
}
