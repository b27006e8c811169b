// Stand-in for npm storyly-react-native's stories view manager (its sources need the stories SDK,
// which is not served): JS's "STStoryly" view. The SDK would load the story groups from its server
// by the view's token; that server is not there, so JS hands the groups in (the storyGroups prop:
// [{id, stories: [{id}]}]), and the openStoryWithId and closeStory commands play a group on the
// app's story presenter (storylypresenter.StorylyPresenter) over the view.
package com.fentavio.storyly.reactnative

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.fentavio.storyly.storylypresenter.StorylyPresenter
import com.fentavio.storyly.storylypresenter.StorylyPresenterView
import o.StoryItem

class STStorylyManager : ViewGroupManager<STStorylyManager.STStorylyView>() {

    override fun getName(): String = "STStoryly"

    override fun createViewInstance(context: ThemedReactContext): STStorylyView = STStorylyView(context)

    @ReactProp(name = "storyGroups")
    fun setStoryGroups(view: STStorylyView, groups: ReadableArray?) {
        val byId = LinkedHashMap<String, List<StoryItem>>()
        for (i in 0 until (groups?.size() ?: 0)) {
            val group = groups!!.getMap(i)
            val stories = group.getArray("stories")
            byId[group.getString("id") ?: continue] =
                (0 until (stories?.size() ?: 0)).mapNotNull { stories!!.getMap(it).getString("id")?.let(::StoryItem) }
        }
        view.storyGroups = byId
    }

    override fun receiveCommand(root: STStorylyView, commandId: String, args: ReadableArray?) {
        when (commandId) {
            "openStoryWithId" -> root.openStory(args?.getString(0), if (args != null && args.size() > 1 && !args.isNull(1)) args.getString(1) else null)
            "closeStory" -> root.closeStory()
        }
    }

    /** The stories view: a group opened from it plays in a presenter view laid over it until the group ends or is closed. */
    @SuppressLint("ViewConstructor")
    class STStorylyView(context: Context) : FrameLayout(context) {
        var storyGroups: Map<String, List<StoryItem>> = emptyMap()

        var presenterView: StorylyPresenterView? = null
            private set

        /** An unknown group opens nothing; an unknown story opens the group at its first story. */
        fun openStory(groupId: String?, storyId: String?) {
            val stories = storyGroups[groupId]
            if (stories.isNullOrEmpty()) return
            closeStory()
            val presenter = StorylyPresenter(context, stories)
            val view = StorylyPresenterView(context, presenter)
            presenter.onCompleted = { view.dismiss() }
            view.onDismiss = {
                removeView(view)
                if (presenterView === view) presenterView = null
            }
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            presenterView = view
            presenter.start(stories.indexOfFirst { it.id == storyId }.coerceAtLeast(0))
        }

        fun closeStory() {
            presenterView?.dismiss()
        }
    }
}
