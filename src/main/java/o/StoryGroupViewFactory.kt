/*
 * Creates STStoryGroupView instances and keeps them in creation order, so an index means the order
 * in which createView produced them. Each view reports its updates to onUpdateView, which sends an
 * "onUpdateCustomView" event with the view's index and the mapped story group to the listener.
 * Creating a view also sends "onCreateCustomView", so the listener must be set before createView
 * for creation events to arrive.
 */
package o

import android.content.Context
import android.view.View
import com.fentavio.storyly.config.styling.group.StoryGroupView
import com.fentavio.storyly.reactnative.STStoryGroupView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

internal class StoryGroupViewFactory(private val context: Context, private val layoutId: Int, private val themeId: Int) : ViewFactory() {
    private var onCustomViewUpdate: ((String, WritableMap?) -> Unit)? = null
    /**
     * A view's position here is the index used by addViewToGroup and onUpdateView, and nothing is
     * ever removed from this list.
     */
    private val views: MutableList<STStoryGroupView> = ArrayList()

    fun setOnCustomViewUpdate(listener: ((String, WritableMap?) -> Unit)?) {
        onCustomViewUpdate = listener
    }

    override fun createView(): StoryGroupView {
        val view = STStoryGroupView(context, layoutId, themeId)
        view.onViewUpdate = ::onUpdateView
        views.add(view)
        onCustomViewUpdate?.invoke("onCreateCustomView", null)
        return view
    }

    fun addViewToGroup(view: View, index: Int) {
        // An out-of-range index, or a null `$values`() result, makes this call do nothing.
        val parentGroup = views.getOrNull(index)?.`$values`() ?: return
        parentGroup.addView(view)
    }

    private fun onUpdateView(view: STStoryGroupView, storyGroup: StoryGroup?) {
        // indexOf gives -1 for a view that is not in the list.
        val indexOf = views.indexOf(view)
        val listener = onCustomViewUpdate ?: return
        val map = Arguments.createMap()
        map.putInt("index", indexOf)
        // A null storyGroup is sent as a null map under "storyGroup".
        map.putMap("storyGroup", storyGroup?.let { StoryGroupMapper.toMap(it) })
        listener.invoke("onUpdateCustomView", map)
    }
}
