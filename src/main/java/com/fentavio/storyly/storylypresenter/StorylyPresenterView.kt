package com.fentavio.storyly.storylypresenter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * The story screen of one presenter: swiping it down drags it along (initSettings gets the
 * offset), and letting go either brings it back or dismisses it.
 */
@SuppressLint("ViewConstructor")
class StorylyPresenterView internal constructor(
    context: Context,
    internal val presenter: StorylyPresenter,
) : FrameLayout(context) {

    var visibilityListener: (Boolean) -> Unit = {}
    var initSettings: (Float) -> Unit = {}
    var onDismiss: () -> Unit = {}

    /** The story's footer; its parts (counts and actions under the story) go to the parts listener. */
    val footer = Footer()

    init {
        addView(presenter.loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(presenter.optionsSheet.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun pause() {
        presenter.pauseStory()
    }

    fun resume() {
        presenter.resume()
    }

    fun onSwipeDownCancel() {
        initSettings(0f)
        y = 0f
        resume()
    }

    fun dismiss() {
        visibility = View.GONE
        onDismiss()
    }

    class Footer {
        var partsListener: PartsListener? = null
    }

    fun interface PartsListener {
        fun update(parts: List<Any>)
    }
}
