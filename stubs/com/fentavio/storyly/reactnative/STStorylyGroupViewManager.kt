// Stand-in for npm storyly-react-native's custom story-group view manager (its sources need the
// stories SDK, which is not served): JS's "STStorylyGroupView", the container JS renders a custom
// story group into.
package com.fentavio.storyly.reactnative

import android.content.Context
import android.widget.FrameLayout
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager

class STStorylyGroupViewManager : ViewGroupManager<STStorylyGroupViewManager.STStorylyGroupView>() {

    override fun getName(): String = "STStorylyGroupView"

    override fun createViewInstance(context: ThemedReactContext): STStorylyGroupView = STStorylyGroupView(context)

    class STStorylyGroupView(context: Context) : FrameLayout(context)
}
