package shared

/** A React route to open and the initial props it starts with. */
data class ReactRouteArgs(val route: String, val params: Map<String, Any?>)
