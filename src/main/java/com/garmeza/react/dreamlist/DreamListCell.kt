/*
 * Holds one row of a React Native list and links named keys to views built from their tags.
 * setBinding reads each key's tag and viewName and fills bindingViews through ViewCreator.
 * sendBindIndexEvent tells JavaScript which list index this cell now shows.
 */
package com.garmeza.react.dreamlist

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.events.RCTEventEmitter
import shared.ViewCreator
import java.util.HashMap

@SuppressLint("ViewConstructor")
class DreamListCell(context: ReactContext) : FrameLayout(context) {

    private val reactContext: ReactContext = context
    /**
     * setBinding overwrites entries with matching keys but never removes keys left over from
     * earlier bindings.
     */
    val bindingViews: MutableMap<String, View> = HashMap()
    var cellBindings: ReadableMap? = null
    var uiManager: UIManagerModule? = context.getNativeModule(UIManagerModule::class.java)

    /**
     * The width always matches the parent; only the height is set by the caller.
     */
    fun setHeight(height: Int) {
        layoutParams = ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, height)
    }

    fun setBinding(binding: ReadableMap) {
        cellBindings = binding
        // uiManager must be non-null here, or the cast throws.
        val viewCreator = ViewCreator(uiManager as UIManagerModule)
        val keyIterator = binding.keySetIterator()
        while (keyIterator.hasNextKey()) {
            val key = keyIterator.nextKey()
            // Each binding value must be a map holding an int "tag"; a missing "viewName" becomes
            // an empty string.
            val map = binding.getMap(key)!!

            val tag = map.getInt("tag")
            val viewName = map.getString("viewName") ?: ""
            bindingViews[key] = viewCreator.create(tag, viewName)
        }
    }

    fun sendBindIndexEvent(index: Int) {
        val event = Arguments.createMap()
        event.putInt("index",index)
        // The event goes to this cell's own view id as "onBindIndex" with the index in its
        // payload.
        reactContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(id, "onBindIndex", event)
    }
}
