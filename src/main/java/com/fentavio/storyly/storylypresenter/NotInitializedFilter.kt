/*
 * Predicate that is true for story items whose isInitialized flag is false.
 */
package com.fentavio.storyly.storylypresenter

import o.StoryItem

internal object NotInitializedFilter : (StoryItem) -> Boolean {
    override fun invoke(item: StoryItem): Boolean {
        return !item.isInitialized
    }
}
