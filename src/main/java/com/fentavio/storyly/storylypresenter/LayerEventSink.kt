package com.fentavio.storyly.storylypresenter

import com.fentavio.storyly.analytics.a
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import o.LayerItem
import o.LayerItemView
import o.Story
import o.StoryItem
import o.StorylyTracker

/**
 * Takes the events of a story's layers to the tracker, with the played group, the story and the
 * layer they happened on.
 */
internal class LayerEventSink(private val tracker: StorylyTracker) {
    fun send(
        event: a,
        client: StorylyPresenter.AnalyticsClient?,
        storyItem: StoryItem?,
        layerItem: LayerItem?,
        layerView: LayerItemView?,
        story: Story?,
        callback: ((Any?) -> Unit)?,
    ) {
        tracker.trackEvent(event, client?.storyGroup, storyItem, buildJsonObject {
            layerItem?.let { put("layer_id", it.id) }
            story?.let { put("story_id", it.id) }
        })
        callback?.invoke(null)
    }
}
