// Stand-in for the stories SDK's analytics event (the SDK is not served); o.StorylyEventListener's
// onEvent passes it and reads no member of it.
package com.fentavio.storyly.analytics;

public final class StorylyEvent {
}
