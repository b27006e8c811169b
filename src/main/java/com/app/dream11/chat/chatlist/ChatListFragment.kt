/*
 * Shows the chat list as one RecyclerView. The adapter it builds has a pending-requests carousel,
 * a promotion banner and the group list, and it later inserts or removes an empty-state section
 * and a suggested-people section. The adapters are built once, when the page view model first
 * arrives with no adapter attached. After that, integer-coded view events from the presenter drive
 * popups, scrolling, section visibility and navigation to React routes. The presenter observes the
 * lifecycle and subscribes to realtime updates after it starts; both are undone in onDestroyView.
 */
package com.app.dream11.chat.chatlist

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.dream11.R
import com.app.dream11.chat.ChatNotificationHelper
import com.app.dream11.chat.viewmodels.ChatEmptyStateVM
import com.app.dream11.core.ui.PaginationRecyclerView
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.social.ui.PopupMenuBottomSheet
import com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationView
import com.garmeza.feature.react.ReactRoute
import common.ChatListPresenterProvider
import common.CompositeAdapter
import common.FlowListener
import common.StreamObservable as FlowResultRequest
import common.GroupDividerAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding as ItemBinder
import common.LayoutAdapter
import common.PopupMenuItem
import common.ViewEvent
import com.app.dream11.R as ViewIds
import shared.ArgumentConverter

class ChatListFragment : BaseFragmentMVP<ChatListVM>() {

  /**
   * Passed to the presenter. Result flows go through the base activity. Plain flow operations open
   * the state's "url" and do nothing when the host is not a ReactHomeActivity.
   */
  private val myPromotionViewListener = object : FlowListener {
    override fun performFlowOperationForResult(flowState: FlowState): FlowResultRequest<FlowStateResult> {
      return baseActivity.performFlowOperationForResult(flowState)
    }

    override fun performFlowOperation(flowState: FlowState) {
      (baseActivity as? ReactHomeActivity)?.openUrl(flowState.getString("url"), "WEBVIEW".lowercase())
    }
  }

  /**
   * Created on first use and kept for the fragment's whole life, so it outlives view recreation.
   */
  private val chatListPresenter: ChatListPresenter by lazy {
    ChatListPresenterProvider.get().createPresenter(myPromotionViewListener)
  }
  /**
   * These view-bound fields are cleared in onDestroyView and rebuilt by onPageVMUpdate.
   */
  private var mainAdapter: CompositeAdapter? = null
  private var layoutManager: LinearLayoutManager? = null
  private var popupMenuBottomSheet: PopupMenuBottomSheet<PopupMenuItem>? = null
  private var emptyStateAdapter: LayoutAdapter<ChatEmptyStateVM>? = null
  private var suggestedPeopleAdapter: LayoutAdapter<ChatListSuggestedPeopleVM>? = null
  /**
   * Set in onStop and read in onStart, so a list that was at the top is put back at the top.
   */
  private var isScrolledTopTop: Boolean = false
  /**
   * Passed to the RecyclerView's pagination when the adapters are built.
   */
  private val PAGINATION_THRESHOLD: Int = 2


  override fun getFragmentLayout(): Int {
    return R.layout.community_list
  }

  override fun getPresenter(): ChatListPresenter {
    return chatListPresenter
  }

  override fun postViewCreated(restored: Boolean, savedInstanceState: Bundle?) {
    setTitle(getString(R.string.chat_title))
    // Paired with removeObserver in onDestroyView.
    lifecycle.addObserver(chatListPresenter)
  }

  override fun postPresenterStart() {
    super.postPresenterStart()
    // Paired with unsubscribeForRealtimeUpdates in onDestroyView.
    presenter.subscribeForRealtimeUpdates()
  }

  fun onNewGroupInviteFlowState(flowState: FlowState?) {
    flowState?.let { presenter.onNewGroupInviteFlowState(it) }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The animation view is paused only when the empty-state section is currently in the adapter.
    if (emptyStateAdapter?.let { mainAdapter?.contains(it) } == true) {
      requireView().findViewById<Dream11PagerAnimationView>(ViewIds.id.empty_state_view)?.pause()
    }
    presenter.unsubscribeForRealtimeUpdates()
    lifecycle.removeObserver(chatListPresenter)
    mainAdapter = null
    layoutManager = null
    // Allowing state loss lets this run after the state has been saved.
    popupMenuBottomSheet?.let {
      if (it.isAdded) {
        it.dismissAllowingStateLoss()
      }
    }
    popupMenuBottomSheet = null
    suggestedPeopleAdapter = null
    emptyStateAdapter = null
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_chat, menu)
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    // Runs before each display of the menu, so the info item follows the current DM setting.
    menu.findItem(butterknife.R.id.info)?.isVisible = chatListPresenter.isDMEnabled
    super.onPrepareOptionsMenu(menu)
  }

  override fun onStart() {
    super.onStart()
    if (isScrolledTopTop) {
      scrollToTop()
    }
    // Mirrors onStop: the animation is re-enabled only while the empty state is part of the list.
    if (true == emptyStateAdapter?.let { mainAdapter?.contains(it) }) {
      presenter.setAnimationActive(true)
    }
  }

  /**
   * Lets callers outside the fragment stop or restart the presenter's screen work.
   */
  fun disconnectSenbird(){
    chatListPresenter.onScreenStopped()
  }

  fun refreshPage(){
    chatListPresenter.onScreenStarted()
  }

  override fun onResume() {
    super.onResume()
    ChatNotificationHelper.clearNotifications(baseActivity)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setHasOptionsMenu(true)
  }

  /**
   * Answers false for every group id.
   */
  override fun shouldShowChatNotification(groupId: String): Boolean {
    return false
  }

  override fun onStop() {
    super.onStop()
    if (true == emptyStateAdapter?.let { mainAdapter?.contains(it) }) {
      presenter.setAnimationActive(false)
    }
    // Captured here, while the layout manager still exists.
    isScrolledTopTop = isScrolledTop()
  }

  private fun isScrolledTop(): Boolean{
    // When the layout manager is null, the comparison is null == 0, which gives false.
    return layoutManager?.findFirstVisibleItemPosition() == 0

  }

  private fun scrollToTop(){
    // Both require calls throw when the view or id is missing, so the scroll is best effort and
    // errors are only printed.
    try {
      requireView().requireViewById<PaginationRecyclerView>(ViewIds.id.rvChatGroups).scrollToPosition(0)
    }catch (e:Exception) { e.printStackTrace()}

  }

  override fun onPageVMUpdate(dataObj: ChatListVM?) {
    // 6: binding variable id of the page view model
    rootBinding.setVariable(6, dataObj)
    // The null-adapter check builds the adapters once; later updates only rebind the variable. The
    // resulting order is 0 carousel, 1 banner, 2 group list.
    if (dataObj != null && requireView().requireViewById<PaginationRecyclerView>(ViewIds.id.rvChatGroups).adapter == null) {
      layoutManager = LinearLayoutManager(baseActivity)
      requireView().requireViewById<PaginationRecyclerView>(ViewIds.id.rvChatGroups).layoutManager = layoutManager
      val dynamicAdapter = GroupDividerAdapter<Any>()
      dynamicAdapter.setItems(dataObj.chatListLiveVM.getChatList())
      dynamicAdapter.setItemBinding(dataObj.itemBinding)

      // Built here but not added; view events 2 and 7 add or remove them.
      emptyStateAdapter = LayoutAdapter(R.layout.layout_chat_empty_state, dataObj.emptyStateVM)
      suggestedPeopleAdapter = LayoutAdapter(R.layout.layout_chat_suggested_people, dataObj.suggestedPeopleVM)

      mainAdapter = CompositeAdapter()
      mainAdapter?.add(LayoutAdapter(R.layout.layout_chat_pending_requests_carousal, dataObj.pendingRequestCarousalVM))
      mainAdapter?.add(LayoutAdapter(R.layout.adapter_chat_list_banner, dataObj.promotionBannerVM))
      mainAdapter?.add(dynamicAdapter)

      mainAdapter?.let {
        requireView().requireViewById<PaginationRecyclerView>(ViewIds.id.rvChatGroups).setPaginatedAdapter(it, dataObj.paginationVM)
        requireView().requireViewById<PaginationRecyclerView>(ViewIds.id.rvChatGroups).setPaginationThreshold(PAGINATION_THRESHOLD)
      }
    }
  }

  override fun onDataViewEvent(obj: Any?) {
    super.onDataViewEvent(obj)
    (obj as? FlowState)?.let {
      onFlowStateChange(it)
    }

    // After a FlowState is handled, only ViewEvent values go further.
    if (obj !is ViewEvent) return
    val viewEvent = obj
    // Codes: 6 popup menu, 1 scroll, 2 empty state, 7 suggested people, 3 dismiss menu, 8 group
    // chat, 9 DM chat, 10 user picker. Unknown codes, and values of the wrong type, are ignored.
    when (viewEvent.type) {
      // Because of erasure, the cast checks only that the value is a List.
      6 -> (viewEvent.value as? List<PopupMenuItem>)?.let {
        fab: List<PopupMenuItem> ->
        showPopupMenuBottomSheet(fab)
      }

      1 -> {
        // Scrolls only when the first visible row is 0 or 1, so a user scrolled further down is
        // not pulled back up.
        if (isScrolledTop() || layoutManager?.findFirstVisibleItemPosition() == 1) {
          scrollToTop()
        }
      }

      2 -> (viewEvent.value as? Boolean)?.let {
        shouldShow: Boolean ->
        handleEmptyStateVisibility(shouldShow)
      }

      7 -> (viewEvent.value as? Boolean)?.let {
        shouldShow: Boolean ->
        handleSuggestedPeopleVisibility(shouldShow)
      }
      3 -> popupMenuBottomSheet?.dismiss()
      // The state's extras Bundle is turned into a map and the chat window is pushed on the React
      // stack.
      8 -> (viewEvent.value as? FlowState)?.let {
        flowState: FlowState ->
        (activity as? ReactHomeActivity)?.navigate(ArgumentConverter.bundleToMap(flowState.getExtras()), ReactRoute.GroupChatWindow.name, FlipNavigate.PUSH)
      }
      9 -> (viewEvent.value as? FlowState)?.let {
        flowState: FlowState ->
        (activity as? ReactHomeActivity)?.navigate(ArgumentConverter.bundleToMap(flowState.getExtras()), ReactRoute.DMChatWindow.name, FlipNavigate.PUSH)
      }
      10 -> (viewEvent.value as? Map<String, Any?>)?.let {
        navParams: Map<String, Any?> ->
        (activity as? ReactHomeActivity)?.navigate(navParams, ReactRoute.UserPicker.name, FlipNavigate.PUSH)
      }
    }
  }

  private fun handleEmptyStateVisibility(shouldShow: Boolean) {
    if (shouldShow && emptyStateAdapter != null) {
      // The contains check prevents a duplicate. Index 2 puts the empty state after the banner and
      // before the group list, because suggested people is always appended after that list.
      if (emptyStateAdapter?.let { mainAdapter?.contains(it) } == false) {
        emptyStateAdapter?.let { mainAdapter?.addAt(it, 2) }
        requireView().findViewById<Dream11PagerAnimationView>(ViewIds.id.empty_state_view)?.show()
        presenter.setAnimationActive(true)
      }
    } else if (emptyStateAdapter != null) {
      // The animation is turned off before the view is hidden and paused.
      if (true == emptyStateAdapter?.let { mainAdapter?.contains(it) }) {
        emptyStateAdapter?.let { mainAdapter?.remove(it) }
        presenter.setAnimationActive(false)
        requireView().findViewById<Dream11PagerAnimationView>(ViewIds.id.empty_state_view)?.hide()
        requireView().findViewById<Dream11PagerAnimationView>(ViewIds.id.empty_state_view)?.pause()
      }
    }
  }

  private fun handleSuggestedPeopleVisibility(shouldShow: Boolean) {
    if (shouldShow && suggestedPeopleAdapter != null) {
      // Already shown, so nothing is done; otherwise the section is appended after the group list.
      if (true == suggestedPeopleAdapter?.let { mainAdapter?.contains(it) }) {
        return
      }
      suggestedPeopleAdapter?.let { mainAdapter?.add(it) }
    } else if (suggestedPeopleAdapter != null) {
      if (suggestedPeopleAdapter?.let { mainAdapter?.contains(it) } == true) {
        suggestedPeopleAdapter?.let { mainAdapter?.remove(it) }
      }
    }
  }

  private fun showPopupMenuBottomSheet(list: List<PopupMenuItem>) {
    // A new sheet is made on each call. The field keeps the latest one so event 3 and teardown can
    // dismiss it.
    popupMenuBottomSheet = PopupMenuBottomSheet()
    popupMenuBottomSheet?.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    // 58: binding variable id of the menu row item
    popupMenuBottomSheet?.setMenuItems(list, ItemBinder.of<PopupMenuItem> { itemBinding, _, _ -> itemBinding.set(58, R.layout.layout_popup_menu_row_item) })
    popupMenuBottomSheet?.show(baseActivity.supportFragmentManager, "group_list_fab_action_dialog")
  }

  override fun onDestroy() {
    // Dismissed before super.onDestroy; state loss is allowed because the state may already be
    // saved.
    popupMenuBottomSheet?.let {
      if (it.isAdded) {
        it.dismissAllowingStateLoss()
      }
    }
    super.onDestroy()
  }
}
