package com.app.dream11.chat.gif

import com.giphy.sdk.core.models.Media

/** What the GIF sheet tells the screen that opened it: a picked media and the searches made. */
interface IGifBottomSheetListener {
    fun onItemSelect(media: Media)
    fun onMediaTypeSelected(mediaType: String)
    fun onMediaSearch(mediaType: String, searchType: String, searchKeyword: String, searchResult: Int)
}
