/*
 * Holds the state of a Giphy picker bottom sheet and relays grid events to a
 * GifBottomSheetHandler. Setting typedText trims it, refreshes the tag and empty-state flags, and
 * asks the handler to start a search. The grid answers through giphyCallback, which sets the
 * loading, empty and grid flags and reports a finished search once. Several visibility fields are
 * mapped from the selectedMediaType or typingTextField streams.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import com.app.dream11.ui.databinding.RxObservableField
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.Giphy
import com.giphy.sdk.ui.views.GPHGridCallback

class GifBottomSheetVM(handler: GifBottomSheetHandler?) : BaseObservable() {

    interface GifBottomSheetHandler {
        fun onSearchMediaSuccess(typeId: String,  searchType: String, text: String, result: Int)
        fun onSearchStart(name: String)
        fun onSearchBackClicked()
        fun onGiphyItemSelected(media: Media)
    }

    val handler = handler
    val selectedMediaType = RxObservableField(GPHContentType.gif)
    var searchTags = ArrayList<SearchTagVM>()
    var selectedSearchTag = "Dream11"
    var searchedText = ""

    @get:Bindable
    public var typedText = ""
        set(value) {
            field = value
            notifyPropertyChanged(111)
            val trimmed = value.trim()
            typingTextField.set(trimmed)
            updateSearchTagsVisibility()
            hideEmptyView()
            // A blank entry searches the selected tag instead, so "  cats " searches "cats" but "
            // " searches selectedSearchTag.
            handler?.onSearchStart(if (trimmed.isNotEmpty()) trimmed else selectedSearchTag)
        }

    val typingTextField = RxObservableField("")
    val showCloseField = RxObservableField(typingTextField
            .asObservable()
            .map {
                // The emitted value is ignored and the untrimmed typedText is read instead, so the
                // close control appears even for whitespace-only input.
                return@map (typedText.isNotEmpty())
            })

    val onSearchBackClick: () -> Unit = {

        shouldShowSearchBack.set(false)

        if (typingTextField.get()?.isNotBlank() == true) {
            // Clearing goes through the typedText setter, so it also triggers a new search with
            // the selected tag.
            clearSearchText()
        }

        handler?.onSearchBackClicked()
    }

    val onSearchCancelClick: () -> Unit = {
        clearSearchText()
    }

    val giphyCallback = object : GPHGridCallback {

        override fun contentDidUpdate(resultCount: Int) {
            isLoading.set(false)
            // Recents are judged by Giphy's stored recents count, not by resultCount.
            if (selectedMediaType.get() == GPHContentType.recents) {
                shouldShowRecentEmptyState.set(Giphy.recents.count == 0)
            } else {
                shouldShowEmptyState.set(resultCount == 0)
            }
            // The grid is visible only when neither empty-state flag is true.
            shouldShowGiphyView.set(shouldShowRecentEmptyState.get() != true && shouldShowEmptyState.get() != true)

            // A tag selection takes precedence over typed text. Both markers are reset after
            // reporting, so later updates are not reported until a new search sets them again.
            if (isSearchTagSelected || (searchedText.isNotEmpty())) {
                val searchType = (if (isSearchTagSelected) { "quick" } else { "manual" });
                val text = (if (isSearchTagSelected) { selectedSearchTag } else { searchedText });
                handler?.onSearchMediaSuccess(selectedMediaType.get()?.name
                        ?: GPHContentType.gif.name, searchType, text, resultCount)
                isSearchTagSelected = false
                searchedText = ""
            }
        }

        override fun didSelectMedia(media: Media) {
            handler?.onGiphyItemSelected(media)
        }
    }

    val shouldShowSearch = RxObservableField(selectedMediaType.asObservable().map {
        return@map (it == GPHContentType.gif || it == GPHContentType.sticker)
    })
    val shouldShowSearchTags = ObservableField(false)
    val shouldShowSearchBack = ObservableField(false)
    var isSearchTagSelected = false
    val shouldShowRecentEmptyState = ObservableField(false)
    val shouldShowEmptyState = ObservableField(false)
    val shouldShowGiphyView = ObservableField(false)
    val isLoading = ObservableField(false)
    val isEmojiORStickerSelected = RxObservableField(selectedMediaType.asObservable().map {
        return@map (it == GPHContentType.emoji || it == GPHContentType.sticker)
    })

    /**
     * The grid uses 2 columns for gif and any other type, and 3 columns for sticker and emoji.
     */
    val spanCount: Int
        get() = when (selectedMediaType.get()) {
            GPHContentType.gif -> 2
            GPHContentType.sticker -> 3
            GPHContentType.emoji -> 3
            else -> 2
        }

    fun updateSearchTagsVisibility() {
        // Tags show only with no typed text, at least one tag, and gif or sticker selected.
        shouldShowSearchTags.set(typedText.isEmpty() && searchTags.isNotEmpty() &&
                (selectedMediaType.get() == GPHContentType.gif ||
                    selectedMediaType.get() == GPHContentType.sticker))
    }

    /**
     * Each empty flag is cleared only if it is currently true.
     */
    fun hideEmptyView() {
        if (shouldShowEmptyState.get() == true) {
            shouldShowEmptyState.set(false)
        }
        if (shouldShowRecentEmptyState.get() == true) {
            shouldShowRecentEmptyState.set(false)
        }
    }

    fun clearSearchText() {
        typedText = ""
    }

}
