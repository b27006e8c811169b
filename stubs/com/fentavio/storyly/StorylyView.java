// Stand-in for the stories SDK's view (the SDK is not served); o.StorylyEventListener's callbacks
// pass it and read no member of it.
package com.fentavio.storyly;

public class StorylyView {
}
