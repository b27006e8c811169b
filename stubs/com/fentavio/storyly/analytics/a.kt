// Stand-in for the stories SDK's analytics event names (the SDK is not served).
package com.fentavio.storyly.analytics

enum class a {
    BarViewed,
}
