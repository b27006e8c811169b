/*
 * Shows a bottom sheet listing who reacted to a chat message, as pages in a ViewPager with a tab
 * row of reaction counts above them. The presenter, taken from ChatPresenters, supplies the
 * reactions, tabs, message id, channel url and sender id, and sends view-model updates and view
 * events back to this fragment. The first view-model update builds the pager adapter and, outside
 * DM channels, replaces the generated tabs with custom ones, tightens their spacing and selects
 * the first; later updates only rebind the VM. Tab selection recolors the count labels and reports
 * the tab tag to the presenter, while presenter events rewrite one tab's count or dismiss the
 * sheet.
 */
package com.app.dream11.chat.reaction

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.app.dream11.R
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import common.PresenterFactory as ChatPresenters
import common.Presenter as PagePresenter
import common.ViewEvent as ReactionEvent
import o.ChatReactionPagerAdapter
import o.TabHelper

class ChatReactionViewAllBottomSheet : NewBottomSheetFragment<ReactionViewAllBottomSheetVM>(),
    TabLayout.OnTabSelectedListener {
    /**
     * Taken from ChatPresenters.getInstance() when the fragment is constructed, so setListener,
     * getPresenter and getReactionBottomSheetListener all work on this one object, even before the
     * view exists.
     */
    val reactionViewAllPresenter: ChatReactionViewAllPresenter =
        ChatPresenters.getInstance().chatReactionViewAllPresenter
    /**
     * Stays null until the first onPageVMUpdate, and doubles as the guard that keeps the pager and
     * tabs from being built more than once.
     */
    private var adapter: ChatReactionPagerAdapter? = null

    fun setListener(listener: IReactionBottomSheetListener) {
        reactionViewAllPresenter.setListener(listener)
    }

    override fun getPresenter(): PagePresenter<ReactionViewAllBottomSheetVM> = reactionViewAllPresenter

    override fun getFragmentLayout(): Int = R.layout.layout_reaction_view_all_bottomsheet

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super so that the binding root exists and already sits inside the sheet's
        // parent layout.
        setBottomSheetHeight()
    }

    override fun onPageVMUpdate(pageVM: ReactionViewAllBottomSheetVM) {
        binding?.setVariable(BR.vm, pageVM)
        if (adapter == null) {
            adapter = ChatReactionPagerAdapter(childFragmentManager)
            val reactions: ArrayList<ChatReactionModel> = reactionViewAllPresenter.getChatReactionList()
            val reactionTabs = reactionViewAllPresenter.getReactionTabs()
            // In a DM channel one page gets the whole reaction list with the flag true; otherwise
            // each reaction gets its own page wrapping a one-item list with the flag false, so
            // three reactions give pages at positions 0, 1 and 2.
            if (reactionViewAllPresenter.isDMChannel()) {
                adapter?.addFragment(
                    ChatReactionUserListingFlowState(
                        reactionViewAllPresenter.getChatReactionList(),
                        reactionViewAllPresenter.getMessageId(),
                        reactionViewAllPresenter.getChannelUrl(),
                        reactionViewAllPresenter.getSenderId(),
                        true
                    ), 0
                )
            } else {
                for ((i, reaction) in reactions.withIndex()) {
                    val userReactions: ArrayList<ChatReactionModel> = arrayListOf(reaction)
                    adapter?.addFragment(
                        ChatReactionUserListingFlowState(
                            userReactions,
                            reactionViewAllPresenter.getMessageId(),
                            reactionViewAllPresenter.getChannelUrl(),
                            reactionViewAllPresenter.getSenderId(),
                            false
                        ), i
                    )
                }
            }
            // The VM can arrive inside onCreateView, before the fragment's view is set: the views
            // are looked up in the binding's root, which exists by then.
            binding?.root?.apply {
                val viewPager = findViewById<ViewPager>(R.id.viewpager)
                if (viewPager != null) {
                    viewPager.adapter = adapter
                    if (!reactionViewAllPresenter.isDMChannel()) {
                        val tabLayout = findViewById<TabLayout>(R.id.reactionsTabs)
                        if (tabLayout != null) {
                            // setupWithViewPager comes first to tie page changes to tab selection;
                            // removeAllTabs then drops the tabs it generated, so only the tabs
                            // built from getReactionTabs are shown.
                            tabLayout.setupWithViewPager(viewPager)
                            tabLayout.removeAllTabs()
                            for ((index, reactionTab) in reactionTabs.withIndex()) {
                                val tabTag = reactionTab.key
                                // Each tab's tag is the reaction key, which onTabSelected reports
                                // and updateReactionCount later matches on; its text is the count
                                // formatted through reaction_count.
                                TabHelper.addTab(
                                    tabLayout, index, tabTag,
                                    this@ChatReactionViewAllBottomSheet.resources.getString(
                                        R.string.reaction_count,
                                        reactionTab.count
                                    ), reactionTab.drawable
                                )
                            }
                            // margin_normal_24 goes on the outer edges and margin_small_10 between
                            // tabs.
                            setCustomMarginBetweenTabs(
                                tabLayout,
                                this@ChatReactionViewAllBottomSheet.resources.getDimensionPixelOffset(R.dimen.margin_normal_24),
                                this@ChatReactionViewAllBottomSheet.resources.getDimensionPixelOffset(
                                    R.dimen.margin_small_10
                                )
                            )
                            // The listener is added before the first tab is selected so that this
                            // initial selection reaches the fragment's tab callbacks; the tabCount
                            // check skips selection when getReactionTabs returned no tabs.
                            tabLayout.addOnTabSelectedListener(this@ChatReactionViewAllBottomSheet)
                            if (tabLayout.tabCount > 0) {
                                tabLayout.getTabAt(0)?.select()
                            }
                        }
                    }
                }
            }
        }
    }

    fun getReactionBottomSheetListener(): IChatReactionBottomSheetListener {
        // A plain cast, so it throws ClassCastException if the presenter does not implement
        // IChatReactionBottomSheetListener.
        return reactionViewAllPresenter as IChatReactionBottomSheetListener
    }

    /**
     * The TabLayout's first child holds the tab views; zeroing each tab's minimum width and
     * horizontal padding lets the margins alone set the spacing. With three tabs, tab 0 gets
     * marginStart = start and marginEnd = end, tab 1 gets marginEnd = end, and tab 2 gets
     * marginEnd = start, so both outer edges match. Children whose params are not
     * MarginLayoutParams are left as they are.
     */
    private fun setCustomMarginBetweenTabs(tabLayout: TabLayout, start: Int, end: Int) {
        val tabsContainer = tabLayout.getChildAt(0)
        if (tabsContainer is ViewGroup) {
            val childCount: Int = tabsContainer.childCount
            for (index in 0..<childCount) {
                val tab = tabsContainer.getChildAt(index)
                tab.minimumWidth = 0
                tab.setPadding(0, tab.paddingTop, 0, tab.paddingBottom)
                val layoutParams = tab.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    if (index == 0) {
                        layoutParams.marginStart = start
                    }
                    layoutParams.marginEnd = if (index < childCount - 1) end else start
                }
            }
            // Margins changed in place on existing params take effect only after a new layout
            // pass.
            tabLayout.requestLayout()
        }
    }

    override fun onViewEvent(event: Any?) {
        super.onViewEvent(event)
        if (event is ReactionEvent) {
            // 1 carries a (tag, count) pair, 0 closes the sheet
            when (event.type) {
                1 -> {
                    val pair = event.value as? Pair<*, *>
                    if (pair != null) {
                        updateReactionCount(
                            pair.first as String?,
                            (pair.second as Number).toInt()
                        )
                    }
                }

                0 -> dismiss()
            }
        }
    }

    override fun setSheetStyle() {
        setStyle(STYLE_NORMAL, R.style.ReactionDialog)
    }

    private fun setBottomSheetHeight() {
        try {
            val displayMetrics = resources.displayMetrics
            // Multiplying before dividing keeps integer precision; a screen 2000 px high gives
            // 1200.
            val height = displayMetrics.heightPixels.times(60) / 100
            context?.let {
                // A null parent or a failed cast to CoordinatorLayout.LayoutParams or
                // BottomSheetBehavior throws here; the catch below prints it, and the sheet keeps
                // its default size.
                val parentLayout = binding?.root?.parent as View
                val params = parentLayout.layoutParams as CoordinatorLayout.LayoutParams
                run {
                    binding?.root?.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, height
                    )
                    val behavior = params.behavior as BottomSheetBehavior<*>
                    // A peek height equal to the content height makes the sheet open at the full
                    // 60% instead of partly collapsed.
                    behavior.peekHeight = height
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        changeTabTextColor()
        // A tab without a String tag reports null.
        reactionViewAllPresenter.sendTabSelectedEvent(tab?.tag as? String)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * The count label of the selected tab becomes white_100 and every other tab's becomes
     * white_70; tabs with no custom view or no tvTabCountValue are skipped.
     */
    private fun changeTabTextColor() {
        binding?.root?.apply {
            val tabLayout = findViewById<TabLayout>(R.id.reactionsTabs)
            if (tabLayout != null) {
                val selectedPosition = tabLayout.selectedTabPosition
                val tabCount = tabLayout.tabCount

                for (i in 0..<tabCount) {
                    val tab = tabLayout.getTabAt(i)
                    if (tab != null && tab.customView != null) {
                        tab.customView?.findViewById<TextView>(R.id.tvTabCountValue)?.apply {
                            if (i == selectedPosition) {
                                setTextColor(
                                    ContextCompat.getColor(
                                        this.context,
                                        R.color.white_100
                                    )
                                )
                            } else {
                                setTextColor(
                                    ContextCompat.getColor(
                                        this.context,
                                        R.color.white_70
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the first tab whose tag equals the given tag gets its count text rewritten. If no tab
     * matches, or the fragment's view is not yet set, nothing changes.
     */
    private fun updateReactionCount(tag: String?, count: Int) {
        view?.apply {
            val tabLayout = findViewById<TabLayout>(R.id.reactionsTabs)
            if (tabLayout != null) {
                val tabCount = tabLayout.tabCount
                for (i in 0..<tabCount) {
                    val tab = tabLayout.getTabAt(i)
                    if (tab != null && tab.customView != null && tab.tag != null && tab.tag == tag) {
                        tab.customView?.findViewById<TextView>(R.id.tvTabCountValue)?.apply {
                            this.text =
                                this@ChatReactionViewAllBottomSheet.resources.getString(R.string.reaction_count, count)
                        }
                        break
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The listener is removed before super.onDestroyView so the view can still be looked up;
        // this stops a retained fragment from being called by a destroyed TabLayout.
        view?.apply {
            val tabLayout = findViewById<TabLayout>(R.id.reactionsTabs)
            if (tabLayout != null) {
                tabLayout.removeOnTabSelectedListener(this@ChatReactionViewAllBottomSheet)
            }
        }
        super.onDestroyView()
    }
}
