// Stand-in for the stories SDK's data source (the SDK is not served); o.StorylyEventListener's
// onLoaded passes it and reads no member of it.
package com.fentavio.storyly;

public final class StorylyDataSource {
}
