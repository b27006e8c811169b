/*
 * Shows a bottom-sheet dialog for browsing and searching content in a GiphyGridView, and passes
 * user actions to a presenter that is built lazily from PresenterFactory. The presenter drives the
 * sheet back through two paths: onPageVMUpdate binds the view model and wires the grid, and
 * onDataViewEvent uses integer event types to add search tags, toggle the recent and emoji tabs,
 * swap grid content, expand the sheet or dismiss it. A row of four bottom tabs is inflated in
 * onShow and attached to the dialog's container, so the tab helpers act only after the dialog has
 * shown. Keyboard state is shared between KeyboardPaddingHelper callbacks and the grid's scroll
 * callback through one flag.
 */
package com.app.dream11.chat.gif

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat

import com.app.dream11.chat.viewmodels.GifBottomSheetVM
import com.app.dream11.chat.viewmodels.SearchTagVM
import com.app.dream11.core.ui.BaseBottomSheetFragment
import com.app.dream11.ui.CustomEditTextView
import com.app.dream11.ui.CustomTabLayout
import com.app.dream11Pro.R
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.views.GPHSearchGridCallback
import com.giphy.sdk.ui.views.GifView
import com.giphy.sdk.ui.views.GiphyGridView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout

import com.google.android.material.bottomsheet.BottomSheetDialog
import common.BasePresenter
import common.KeyboardPaddingHelper
import common.PresenterFactory
import common.ViewEvent
import common.ViewUtils
import o.GiphyLoadingProvider
import o.GPHContent
import common.DataViewEvent

class GifBottomSheet : BaseBottomSheetFragment<GifBottomSheetVM>(),
    DialogInterface.OnShowListener, DialogInterface.OnKeyListener, KeyboardPaddingHelper.KeyboardListener {
    /**
     * Copied into the presenter only when the lazy presenter is first built, so a value assigned
     * after that never reaches the presenter.
     */
    var mListener: IGifBottomSheetListener? = null
    override fun getPresenter(): BasePresenter<GifBottomSheetVM> {
        return gifBottomSheetPresenter
    }

    private var keyboardUtil: KeyboardPaddingHelper? = null
    private var tlBottom: CustomTabLayout? = null
    /**
     * Built on first access from getPresenter, a listener or a key event, and apply copies
     * mListener at that moment.
     */
    private val gifBottomSheetPresenter by lazy {
        PresenterFactory.getInstance().createGifBottomSheetPresenter().apply {
            gifBottomSheetListener = mListener
        }
    }
    /**
     * Set by onKeyboardOpen and cleared by the grid scroll callback, so scrolling hides the
     * keyboard at most once per opening.
     */
    private var isKeyboardOpen = false


    /**
     * Registering this fragment as key and show listener routes back presses through onKey and
     * adds the bottom tabs once the dialog is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener(this)
        dialog.setOnShowListener(this)
        return dialog
    }

    // layout resource of the sheet
    override fun getFragmentLayout(): Int =
        2131558537

    /**
     * Runs for each new page view model. After binding, it sizes the sheet and re-attaches the
     * loading provider and search callback to the grid; the !! calls throw if the fragment view
     * does not exist yet.
     */
    override fun onPageVMUpdate(pageVM: GifBottomSheetVM) {
        // data binding variable id of the page view model
        binding?.setVariable(24, pageVM)
        setBottomSheetHeight()
        view!!.findViewById<GiphyGridView>(R.id.giphy_view)!!.apply {
            setGiphyLoadingProvider(loadingProviderClient)
            setSearchCallback(giphySearchCallback)
        }
    }

    override fun setSheetStyle() {
        setStyle(0, 2131951935)
    }


    override fun onShow(dialogInterface: DialogInterface?) {
        // If the dialog is not a BottomSheetDialog, nothing is added and tlBottom stays null. The
        // tab show and hide calls then do nothing.
        val dialog = dialogInterface as? BottomSheetDialog
        if (dialog != null) {
            val parent: CoordinatorLayout? =
                dialog.findViewById(com.instabug.all.R.id.coordinator)
            val button: FrameLayout? =
                dialog.findViewById(com.instabug.all.R.id.container)
            // bottom tabs layout pinned to the bottom of the sheet
            val view = dialog.layoutInflater.inflate(2131558821, null)
            tlBottom = view.findViewById(R.id.tlBottom)
            // Full width, wrap-content height and bottom gravity pin the tab row to the bottom
            // edge of the container frame.
            val mParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )

            mParams.gravity = Gravity.BOTTOM
            view.layoutParams = mParams
            // If the container is not found, the row is not attached, but its tabs are still
            // filled in below.
            button?.addView(view)
            setBottomTabs()

            // The helper watches the inflated tab row and reports to this fragment; it is
            // unregistered in viewDismissed.
            activity?.let { keyboardUtil = KeyboardPaddingHelper(it, view, this, true) }
        }
    }

    /**
     * Detaches both tab listeners, hides the keyboard and unregisters the keyboard helper before
     * the base class tears the view down.
     */
    override fun onDestroyView() {
        view?.findViewById<CustomTabLayout>(R.id.tl_tags)
            ?.removeOnTabSelectedListener(searchTagSelectedListener)
        tlBottom?.removeOnTabSelectedListener(bottomTabSelectedListener)
        viewDismissed()
        super.onDestroyView()
    }

    override fun onKeyboardOpen() {
        isKeyboardOpen = true
        gifBottomSheetPresenter.onKeyboardOpened()
    }

    private fun viewDismissed() {
        ViewUtils.hideKeyboard(activity, view?.findViewById<CustomEditTextView?>(R.id.et_search))
        keyboardUtil?.unregister()
    }

    /**
     * Makes the sheet as tall as the screen and sets the peek height to the screen height minus
     * ViewUtils.dpToPx of a dimension resource. For example, a 2000 px screen and a 150 px result
     * give peekHeight 1850. It does nothing when the parent has no CoordinatorLayout params, and
     * the behavior cast throws if that parent has no BottomSheetBehavior.
     */
    private fun setBottomSheetHeight() {
        val parent = binding?.root?.parent
        val parentView = parent as? View

        val layoutParams: CoordinatorLayout.LayoutParams? =
            parentView?.layoutParams as? CoordinatorLayout.LayoutParams
        if (layoutParams != null) {
            layoutParams.height = resources.displayMetrics.heightPixels
            val behavior = layoutParams.behavior as BottomSheetBehavior<*>
            behavior.peekHeight =
                (resources.displayMetrics.heightPixels - ViewUtils.dpToPx(
                    context,
                    resources.getDimension(2131165390)
                )).toInt()
        }
    }

    /**
     * Driven by event type 6; it forces the sheet to STATE_EXPANDED under the same parent-params
     * conditions as setBottomSheetHeight.
     */
    private fun expandBottomSheet() {
        val parent = binding?.root?.parent
        val parentView = parent as? View

        val layoutParams: CoordinatorLayout.LayoutParams? =
            parentView?.layoutParams as? CoordinatorLayout.LayoutParams
        if (layoutParams != null) {
            val behavior = layoutParams.behavior as BottomSheetBehavior<*>
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Adds four tabs in a fixed order: recents, gif, sticker, emoji. Each tab is tagged with its
     * GPHContentType for the selection listener, and the hide and show helpers rely on this order
     * through indexes 0 and 3.
     */
    private fun setBottomTabs() {
        tlBottom?.apply {
            newTab().apply {
                icon = ContextCompat.getDrawable(context, R.drawable.selector_chat_gif_recent)
                tag = GPHContentType.recents
            }.also {
                addTab(it)
            }

            newTab().apply {
                icon = ContextCompat.getDrawable(context, R.drawable.selector_chat_gif)
                tag = GPHContentType.gif
            }.also {
                addTab(it)
            }

            newTab().apply {
                icon = ContextCompat.getDrawable(context, R.drawable.selector_chat_sticker)
                tag = GPHContentType.sticker
            }.also {
                addTab(it)
            }

            newTab().apply {
                icon = ContextCompat.getDrawable(context, R.drawable.selector_chat_emoji)
                tag = GPHContentType.emoji
            }.also {
                addTab(it)
            }
            // The listener is added only after the tabs, so any selection made while adding them
            // does not reach the presenter; the explicit select of index 1 does.
            addOnTabSelectedListener(bottomTabSelectedListener)
            getTabAt(1)?.select() //gif by default
        }

    }


    /**
     * Inflates one tag view per SearchTagVM and adds it as a custom tab to tl_tags, so each tab
     * position equals its list index, which the tag listener forwards to the presenter.
     */
    private fun setSearchTags(searchTags: List<SearchTagVM>?) {
        val padding =
            ViewUtils.dpToPx(context, resources.getDimension(2131165380)).toInt()

        searchTags?.forEachIndexed { i, tagVM ->
            // layout of a single search tag
            val view =
                LayoutInflater.from(context).inflate(2131558805, null)
            (view as? LinearLayout)?.apply {
                findViewById<TextView>(R.id.txt_name)?.let { textView ->
                    textView.text = tagVM.tagName
                    // The first tag gets padding on both sides and the rest only on the right, so
                    // three tags give padding, tag, padding, tag, padding, tag, padding.
                    if (i == 0) {
                        setPadding(padding, 0, padding, 0)
                    } else {
                        setPadding(0, 0, padding, 0)
                    }
                    this@GifBottomSheet.view!!.findViewById<CustomTabLayout>(R.id.tl_tags)!!
                        .addTab(
                            this@GifBottomSheet.view!!.findViewById<CustomTabLayout>(R.id.tl_tags)!!.newTab()
                                .setCustomView(view)
                        )
                }
            }
        }
        view!!.findViewById<CustomTabLayout>(R.id.tl_tags)!!
            .addOnTabSelectedListener(searchTagSelectedListener)
    }


    /**
     * Dispatches presenter events by ViewEvent type; other objects and unknown types are ignored.
     */
    override fun onDataViewEvent(event: Any?) {
        when (event) {
            is ViewEvent -> {
                when (event.type) {
                    // Type 1 carries the search tags; a value that is not a list is skipped.
                    1 -> {
                        val data = event.value
                        // The element type cannot be checked at runtime, so only the list itself
                        // is verified here.
                        val searchTags = (data as? List<SearchTagVM>)
                        searchTags?.let {
                            setSearchTags(it)
                        }
                    }
                    // Type 2 clears search focus, hides the keyboard and brings back the recent
                    // and emoji tabs.
                    2 -> {
                        view!!.findViewById<CustomEditTextView>(R.id.et_search)!!.clearFocus()
                        if (activity != null) {
                            ViewUtils.hideKeyboard(
                                activity,
                                view?.findViewById<CustomEditTextView?>(R.id.et_search)
                            )
                        }
                        showRecentAndEmojiTab()
                    }
                    3 -> {
                        hideRecentAndEmojiTab()
                    }
                    4 -> {
                        dismiss()
                    }
                    // Type 5 sets the presenter's span count before the new content, so the grid
                    // lays out that content with the current count.
                    5 -> {
                        val data = event.value
                        val gridContent = (data as? GPHContent)
                        gridContent?.let {
                            view!!.findViewById<GiphyGridView>(R.id.giphy_view)!!
                                .setSpanCount(gifBottomSheetPresenter.getSpanCount())
                            view!!.findViewById<GiphyGridView>(R.id.giphy_view)!!.setContent(it)
                        }
                    }
                    6 -> {
                        expandBottomSheet()
                    }
                }
            }
        }
    }


    /**
     * If recents (0) or emoji (3) is selected, gif (1) is selected first, so a hidden tab is never
     * left selected. The tab views are then reached as children of the layout's first child,
     * indexed like the tabs.
     */
    private fun hideRecentAndEmojiTab() {
        tlBottom?.apply {
            kotlin.run {
                val tabIndex = selectedTabPosition
                if (tabIndex == 0 || tabIndex == 3) {
                    getTabAt(1)?.select()
                }
            }
            (getChildAt(0) as? ViewGroup)?.apply {
                kotlin.run {
                    getChildAt(0)?.apply {
                        visibility = View.GONE
                    }
                    getChildAt(3)?.apply {
                        visibility = View.GONE
                    }
                }
            }
        }

    }

    /**
     * Makes the tab views at indexes 0 and 3 visible again and leaves the current selection as it
     * is.
     */
    private fun showRecentAndEmojiTab() {
        tlBottom?.apply {
            (getChildAt(0) as? ViewGroup)?.apply {
                kotlin.run {
                    getChildAt(0)?.apply {
                        visibility = View.VISIBLE
                    }
                    getChildAt(3)?.apply {
                        visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Consumes both the down and up events of the back key but forwards only the up event, so the
     * presenter sees one back press per key press. Returning true keeps the dialog from handling
     * back itself; other keys return false.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                gifBottomSheetPresenter.onBackPressed()
            }
            return true
        }
        return false
    }

    /**
     * Returns the same placeholder drawable for every grid position.
     */
    private val loadingProviderClient = object : GiphyLoadingProvider {
        override fun getLoadingDrawable(position: Int): Drawable {
            return resources.getDrawable(R.drawable.bg_gif_loading, null)
        }
    }

    private val searchTagSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        // A null tab is reported as position 0.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            gifBottomSheetPresenter.onSearchTagSelected(tab?.position ?: 0)
        }

    }

    private val giphySearchCallback = object : GPHSearchGridCallback {
        override fun didTapUsername(username: String) {

        }

        override fun didLongPressCell(cell: GifView) {

        }

        // Only vertical scrolling while the keyboard is flagged open hides the keyboard;
        // horizontal scrolls leave it as it is.
        override fun didScroll(dx: Int, dy: Int) {
            if (dy != 0 && isKeyboardOpen) {
                isKeyboardOpen = false
                ViewUtils.hideKeyboard(
                    activity,
                    view?.findViewById<CustomEditTextView?>(R.id.et_search)
                )
            }
        }

    }

    private val bottomTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        // Tabs whose tag is not a GPHContentType are ignored, so only the four bottom tabs reach
        // the presenter.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.tag?.apply {
                if (this is GPHContentType) { //allow only supported tags
                    gifBottomSheetPresenter.onBottomTabSelect(this)
                }
            }
        }


    }
}
