package com.fentavio.storyly.storylypresenter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import o.LayerItem
import o.LayerItemLocal
import o.LayerItemView
import o.StoryGroupItem
import o.StoryItem
import o.StorylyTracker

/**
 * Plays one story group: keeps the current story's index, moves through the group on taps and
 * when a story completes, and holds playback while paused. The group's end goes to onCompleted,
 * a layer's action value to onActionClicked.
 */
internal class StorylyPresenter(
    context: Context,
    private val stories: List<StoryItem>,
    val tracker: StorylyTracker = StorylyTracker(),
) {

    internal enum class State { Initial, Started, Paused, Completed }

    var state = State.Initial
        private set

    var currentIndex = 0
        private set

    val currentStoryItem: StoryItem?
        get() = stories.getOrNull(currentIndex)

    /** How far playback is into the current story, in milliseconds. */
    var sessionTime = 0L
        private set

    val loadingView = LoadingView(context)

    val optionsSheet = OptionsSheet(context)

    /** Whether the story's header and footer controls are shown; a toggle hides or shows them. */
    var controlsVisible = true
        private set
    var onControlsVisibilityChanged: (Boolean) -> Unit = {}

    /** Gets true when the group ended by a tap on its last story, false when it played out. */
    var onCompleted: (Boolean) -> Unit = {}
    var onStoryShown: (Int, StoryItem) -> Unit = { _, _ -> }
    var onActionClicked: (String?, LayerItem) -> Unit = { _, _ -> }
    var onLayersShown: (LayerItemLocal, List<LayerItem>?) -> Unit = { _, _ -> }

    /** Layer events go through the sink to the tracker. */
    val layerEventSink = LayerEventSink(tracker)

    /** The played group and the view its story's layers are drawn in; null until the host sets them. */
    var analyticsClient: AnalyticsClient? = null

    /** Draws a layer's view over the story's picture in the container. */
    val layerRenderer: (ViewGroup, Drawable, LayerItemView) -> Unit = { container, picture, layerView ->
        container.background = picture
        if (layerView.parent !== container) container.addView(layerView)
    }

    /** Called when what the footer shows may have changed (after a layer event was drawn). */
    var onFooterUpdate: () -> Unit = {}

    fun updateFooter() {
        onFooterUpdate()
    }

    /** Starts at the given story of the group (the first by default). */
    fun start(index: Int = 0) {
        if (index in stories.indices) show(index)
    }

    private fun show(index: Int) {
        currentIndex = index
        sessionTime = 0L
        state = State.Started
        loadingView.hide()
        onStoryShown(index, stories[index])
    }

    fun pauseStory() {
        if (state == State.Started) state = State.Paused
    }

    fun resume() {
        if (state == State.Paused) state = State.Started
    }

    fun onNextClick(byUser: Boolean) {
        if (state == State.Initial || state == State.Completed) return
        if (currentIndex < stories.size - 1) {
            show(currentIndex + 1)
        } else {
            state = State.Completed
            onCompleted(byUser)
        }
    }

    /** On the first story, the story starts again. */
    fun onPreviousClick() {
        if (state == State.Initial || state == State.Completed) return
        show(maxOf(currentIndex - 1, 0))
    }

    fun onItemCompleted() {
        onNextClick(false)
    }

    fun onSeek(position: Long) {
        sessionTime = position
    }

    /** A null time leaves the last known one. */
    fun onItemSessionTimeUpdated(time: Long?) {
        sessionTime = time ?: return
    }

    /** A sheet shown over the story holds it until the sheet is gone. */
    fun onOverlayVisibilityChange(visible: Boolean) {
        if (visible) pauseStory() else resume()
    }

    fun onControlsVisibilityToggle() {
        controlsVisible = !controlsVisible
        onControlsVisibilityChanged(controlsVisible)
    }

    fun handleEvent(value: String?, layerItem: LayerItem) {
        onActionClicked(value, layerItem)
    }

    fun showLayers(action: LayerItemLocal, items: List<LayerItem>?) {
        pauseStory()
        onLayersShown(action, items)
    }

    internal class AnalyticsClient(val storyGroup: StoryGroupItem?, val container: ViewGroup)

    internal class LoadingView(context: Context) : ProgressBar(context) {
        init {
            visibility = View.GONE
        }

        fun show() {
            visibility = View.VISIBLE
        }

        fun hide() {
            visibility = View.GONE
        }
    }

    /** The story's options: a list over the sheet's root, both hidden until the options are opened. */
    internal class OptionsSheet(context: Context) {
        val optionsList = OptionsList(context)
        val root = FrameLayout(context).apply {
            visibility = View.GONE
            addView(optionsList, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        }
        var onOptionsSheetPresent: () -> Unit = {}
    }

    internal class OptionsList(context: Context) : LinearLayout(context) {
        init {
            orientation = VERTICAL
            visibility = View.GONE
        }

        fun show() {
            visibility = View.VISIBLE
        }
    }
}
