package shared

/** Names the native module a class is, as JS looks it up. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class PlatformModule(val name: String)
