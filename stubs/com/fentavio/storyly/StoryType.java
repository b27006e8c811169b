// Stand-in for the stories SDK's story type (the SDK is not served); o.StoryMedia holds one and
// reads no member of it.
package com.fentavio.storyly;

public final class StoryType {
}
