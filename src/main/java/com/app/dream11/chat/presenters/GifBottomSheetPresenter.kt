/*
 * Drives a GIF and sticker picker bottom sheet: it builds the view model, loads search tags, and
 * turns tag picks, tab changes and typed text into Giphy content queries whose results reach the
 * view as events. Typed text goes through searchSubject and waits out the debounce before calling
 * getGiphyContent, while tag and tab choices call it directly. Each new query cancels the one
 * still running, so only the latest result is posted. Back presses, the keyboard and the
 * search-back button toggle shouldShowSearchBack and post the companion event codes to show or
 * hide the recent tab, expand the sheet or dismiss it.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.gif.IGifBottomSheetListener
import com.app.dream11.chat.viewmodels.GifBottomSheetVM
import com.app.dream11.chat.viewmodels.SearchTagVM
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.core.models.enums.RatingType
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.Giphy
import common.BasePresenter
import common.SocialFeature
import common.ViewEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import o.GPHContent
import java.util.concurrent.TimeUnit

class GifBottomSheetPresenter(val socialFeature: SocialFeature) : BasePresenter<GifBottomSheetVM>(),
     GifBottomSheetVM.GifBottomSheetHandler {
    /**
     * Receives item picks, search results and tab changes; while null, those notifications are
     * skipped.
     */
    var gifBottomSheetListener: IGifBottomSheetListener? = null

    /**
     * Held apart from compositeDisposable so that each new query can cancel the running one.
     */
    private var searchDisposable: Disposable? = null

    private val searchSubject: PublishSubject<String> = PublishSubject.create<String>()

    /**
     * Milliseconds of typing quiet needed before a typed search fires.
     */
    private val DEBOUNCE_TIME: Long = 500

    override fun initializeVM(): GifBottomSheetVM {
        val gifBottomSheetVM = GifBottomSheetVM(this)
        setUpSearchObservable()
        getSearchTags(gifBottomSheetVM)
        return gifBottomSheetVM
    }


    /**
     * Must be subscribed before onSearchStart is called, because a PublishSubject drops any text
     * pushed while nothing is subscribed.
     */
    fun setUpSearchObservable() {
        compositeDisposable.add(
            searchSubject.debounce(DEBOUNCE_TIME, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // This search is sent after DEBOUNCE_TIME with no new text. A box left
                        // blank searches the tag selected by now, not the one it held when cleared.
                        getGiphyContent(if (pageVM.typedText.isBlank()) pageVM.selectedSearchTag else it, true)
                    }, {
                        // errors of the search stream are ignored
                    }
                )
        )
    }

    /**
     * The fetch runs on the io thread, but the mapping runs on the main thread because map follows
     * observeOn. On error the tag list stays empty and only its visibility is refreshed.
     */
    fun getSearchTags(vm: GifBottomSheetVM) {
        compositeDisposable.add(
            socialFeature.getSearchTagsFor(SearchTag.GIF)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map({
                    mapSearchTag(it.getSearchTags?.values)
                })
                .subscribe(
                    {
                        onSearchTagSuccess(vm, it)
                    }, {
                        vm.updateSearchTagsVisibility()
                    }
                )
        )
    }

    /**
     * The first tag is queried only if it differs from the current selection. For example, tags
     * ["funny", "love"] with "funny" already selected add the tags but start no query.
     */
    fun onSearchTagSuccess(vm: GifBottomSheetVM, tagList: List<SearchTagVM>) {
        vm.searchTags.addAll(tagList)
        vm.updateSearchTagsVisibility()
        tagList.firstOrNull()?.let {
            if (it.tagName != vm.selectedSearchTag) {
                vm.selectedSearchTag = it.tagName
                getGiphyContent(vm.selectedSearchTag)
            }
        }
        postViewEvent(ViewEvent(SET_SEARCH_TAG, tagList))
    }

    /**
     * Null and blank entries are dropped. For example, ["hi", null, " "] yields one SearchTagVM
     * for "hi".
     */
    fun mapSearchTag(tags: List<String?>?): List<SearchTagVM> {
        val searchTagList = arrayListOf<SearchTagVM>()
        tags?.filter { it.isNullOrBlank() == false }
            ?.map { s -> s?.let { searchTagList.add(SearchTagVM(it)) } }
        return searchTagList
    }

    /**
     * Inside search mode, a press clears any text, leaves search mode and shows the recent tab
     * again. Outside search mode, a press dismisses the sheet.
     */
    fun onBackPressed() {
        if (pageVM.shouldShowSearchBack.get() == true) {
            if (!pageVM.typingTextField.get().isNullOrBlank())
                pageVM.clearSearchText()
            pageVM.shouldShowSearchBack.set(false)
            postViewEvent(ViewEvent(SHOW_RECENT_EMOJI_TAB, null))
        } else {
            postViewEvent(ViewEvent(DISMISS_DIALOG, null))
        }
    }

    override fun onSearchBackClicked() {
        pageVM.shouldShowSearchBack.set(false)
        postViewEvent(ViewEvent(SHOW_RECENT_EMOJI_TAB, null))
    }

    override fun onSearchStart(text: String) {
        searchSubject.onNext(text)
    }


    override fun onGiphyItemSelected(media: Media) {
        Giphy.recents.addMedia(media)
        gifBottomSheetListener?.onItemSelect(media)
        postViewEvent(ViewEvent(DISMISS_DIALOG, null))
    }

    override fun onSearchMediaSuccess(mediaType: String, searchType: String, searchKeyword: String, searchResult: Int) {
        gifBottomSheetListener?.onMediaSearch(mediaType, searchType, searchKeyword, searchResult)
    }

    fun onBottomTabSelect(selectedOption: GPHContentType) {
        gifBottomSheetListener?.onMediaTypeSelected(selectedOption.name)
        pageVM.selectedMediaType.set(selectedOption)
        pageVM.updateSearchTagsVisibility()
        pageVM.hideEmptyView()
        // Trimmed typed text wins over the selected tag, so switching tabs repeats the current
        // search for the new media type.
        getGiphyContent(
            if (pageVM.typedText.isNullOrBlank()) pageVM.selectedSearchTag else pageVM.typedText.trim()
        )
    }

    /**
     * Positions past the end of the list are ignored. Setting isSearchTagSelected stops later
     * typed results from overwriting searchedText.
     */
    fun onSearchTagSelected(adapterPosition: Int) {
        if (adapterPosition < pageVM.searchTags.size) {
            pageVM.selectedSearchTag = pageVM.searchTags[adapterPosition].tagName
            pageVM.hideEmptyView()
            pageVM.isSearchTagSelected = true
            getGiphyContent(pageVM.selectedSearchTag)
        }
    }

    /**
     * isTypedText is true only for calls from the debounced stream. searchedText is updated only
     * for those calls, and only while no tag selection is flagged.
     */
    fun getGiphyContent(searchText: String, isTypedText: Boolean = false) {
        searchDisposable?.let {
            if (!(it.isDisposed)) it.dispose()
        }
        // isLoading is set on subscribe; on the success path it is not cleared here, but the error
        // path clears it.
        searchDisposable = getSearchObservable(searchText)
            .doOnSubscribe { pageVM.isLoading.set(true) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (!pageVM.isSearchTagSelected && isTypedText) {
                    pageVM.searchedText = searchText
                }
            }
            .subscribe({
                postViewEvent(ViewEvent(SHOW_SEARCH_CONTENT, it))
            }, {
                /*handle error */
                pageVM.isLoading.set(false)
            })


    }

    /**
     * The query is built inside fromCallable, so the media type is read on the io thread when the
     * query is subscribed. Emoji and recents ignore the text, and every query gets the g rating.
     */
    private fun getSearchObservable(text: String): Observable<GPHContent> {
        return Observable.fromCallable {
            when (pageVM.selectedMediaType.get()) {
                GPHContentType.sticker -> GPHContent.searchQuery(
                    text,
                    MediaType.sticker
                )
                GPHContentType.emoji -> GPHContent.emoji()
                GPHContentType.recents -> GPHContent.recents()
                else -> GPHContent.searchQuery(text, MediaType.gif)
            }.apply { withRatingType(RatingType.g) }
        }
    }

    /**
     * Passes through the span count held by the view model.
     */
    fun getSpanCount(): Int {
        return pageVM.spanCount
    }

    /**
     * Entering search mode hides the recent tab only the first time. The sheet is expanded on
     * every keyboard opening.
     */
    fun onKeyboardOpened() {
        if (pageVM.shouldShowSearchBack.get() == false) {
            pageVM.shouldShowSearchBack.set(true)
            postViewEvent(ViewEvent(HIDE_RECENT_EMOJI_TAB, null))
        }
        postViewEvent(ViewEvent(EXPAND_BOTTOM_SHEET, null))
    }

    /**
     * The running query is disposed here because it is not part of compositeDisposable.
     */
    override fun onDestroy() {
        searchDisposable?.let {
            if (!(it.isDisposed)) it.dispose()
        }
        super.onDestroy()
    }

    /**
     * Codes carried by ViewEvent to tell the view which action to take.
     */
    companion object {
        const val SET_SEARCH_TAG = 1
        const val SHOW_RECENT_EMOJI_TAB = 2
        const val HIDE_RECENT_EMOJI_TAB = 3
        const val DISMISS_DIALOG = 4
        const val SHOW_SEARCH_CONTENT = 5
        const val EXPAND_BOTTOM_SHEET = 6
    }
}
