/*
 * Registers the React Native view "NativeChatWindowView". It inflates each instance from a layout
 * and, if the layout has imgGroupAdmin, loads the chat background image into it.
 */
package com.app.dream11.react

import android.view.LayoutInflater
import android.widget.ImageView
import com.app.dream11.R
import com.app.dream11.chat.SocialController
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import common.loadImage

class NativeChatWindowViewGroupManager(var context: ReactApplicationContext) : NativeFragmentViewGroupManager(context) {
    /**
     * Created on first use, which happens only when an inflated view contains imgGroupAdmin.
     */
    private val socialController by lazy { SocialController() }
    override fun getName(): String {
        return "NativeChatWindowView"
    }

    override fun createViewInstance(reactContext: ThemedReactContext): NativeFrameLayout {
        // Inflated without a parent, so the cast needs the layout's root to be a
        // NativeFrameLayout.
        val view = LayoutInflater.from(reactContext).inflate(
            R.layout.material_timepicker_ok_button,
            null,
        ) as NativeFrameLayout
        view.findViewById<ImageView>(R.id.imgGroupAdmin)?.let { loadImage(socialController.getChatBackgroundImage(), it) }
        return view
    }
}
