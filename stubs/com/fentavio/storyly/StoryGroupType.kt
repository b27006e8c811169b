// Stand-in for the stories SDK's story-group types (the SDK is not served).
package com.fentavio.storyly

enum class StoryGroupType {
    Default,
}
