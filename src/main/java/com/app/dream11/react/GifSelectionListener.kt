/*
 * Turns a GIF bottom-sheet pick into a map that resolves the React Native promise, and reports
 * media-type choices and searches to the app feature as analytics. The promise is resolved only in
 * onItemSelect, and the two tracking methods never touch it. A search event gets its shared chat
 * properties from the bridge before the search fields are added.
 */
package com.app.dream11.react

import com.app.dream11.chat.gif.IGifBottomSheetListener
import com.app.dream11.model.NewEvents
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableNativeMap
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType

import common.ChatEventTracker
import common.FeatureRegistry
import common.onMediaTypeSelected

/**
 * Listener for the GIF bottom sheet that resolves the selected media to React Native
 * and tracks media type and search events.
 */
class GifSelectionListener(
    private val promise: Promise,
    private val groupId: String,
    private val messageIdString: String?,
    private val sourceType: String,
    private val position: Int,
    private val isFromChat: Boolean,
    private val bridge: Dream11ReactBridge,
        private val isEditable: Boolean
) : IGifBottomSheetListener {
    /**
     * A missing original rendition falls back to zero sizes and an empty URL, so the JS side
     * always receives every key.
     */
    override fun onItemSelect(media: Media) {
        val result = WritableNativeMap().apply {
            putString("giphyMediaId", media.id)
            putString("groupId", groupId)
            putInt("height", media.images.original?.height ?: 0)
            putInt("width", media.images.original?.width ?: 0)
            // A null media type is sent as gif.
            putString("mediaType", media.type?.name ?: MediaType.gif.name)
            putString("mediaUrl", media.images.original?.gifUrl ?: "")
            
            // Caption based on media type
            val caption =
                when (media.type?.name) {
                    // Only gif, sticker and emoji get a fixed caption. Any other type, or a null
                    // type, gets an empty caption.
                    MediaType.gif.name -> "GIF"
                    MediaType.sticker.name -> "Sticker"
                    MediaType.emoji.name -> "Emoji"
                    else -> ""
                }
            
            putString("caption", caption)
        }
        
        promise.resolve(result)
    }

    /**
     * The app feature is cast to ChatEventTracker, so a feature that does not implement it throws
     * ClassCastException. An absent or non-numeric message id is sent as -1.
     */
    override fun onMediaTypeSelected(mediaType: String) {
        (FeatureRegistry.instance().appFeature() as ChatEventTracker).onMediaTypeSelected(
                mediaType,
                groupId,
                sourceType,
                position,
                messageIdString?.toLongOrNull() ?: -1L,
                isFromChat
        )
    }

    override fun onMediaSearch(mediaType: String, searchType: String, searchKeyword: String, resultCount: Int) {
        val event = NewEvents("SearchTagSelected")
        // The bridge adds the shared chat properties first, and the search fields are appended
        // before the single trackEvent call.
        bridge.addCommonEvents(event, groupId, isFromChat, position, sourceType, isEditable, messageIdString)

        event.addProperty("media_type", mediaType)
        event.addProperty("search_type", searchType)
        event.addProperty("search_keyword", searchKeyword)
        event.addProperty("search_result_count", resultCount)
        FeatureRegistry.instance().appFeature().trackEvent(event)
    }

}
