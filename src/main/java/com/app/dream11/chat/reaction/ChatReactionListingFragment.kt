/*
 * Shows the users who reacted to a chat message in a paginated list, and turns the presenter's
 * action events into navigation, snackbars and message-button handling. The presenter comes from
 * ComponentHolder and gets the bottom sheet's reaction listener while the fragment is attached;
 * that listener is cleared on detach. onPageVMUpdate binds the page VM and builds the list adapter
 * once from its user list, item binding and pagination VM. onDataViewEvent switches on each
 * ActionEvent's code and reads a payload whose type depends on that code.
 */
package com.app.dream11.chat.reaction

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery
import com.app.dream11.core.ui.PaginationRecyclerView
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.social.SocialHelper
import com.garmeza.feature.react.ReactRoute

import java.io.Serializable
import java.util.HashMap

import kotlin.Pair

import o.ComponentHolder
import common.GroupDividerAdapter as DividerGroupAdapter
import com.app.dream11.model.ErrorModel as ErrorData
import common.MessageButtonConfig
import common.ProfileRouter
import common.R
import common.SocialMessageButtonHelper
import common.ActionEvent as ViewEvent
import common.toComponentParams

class ChatReactionListingFragment : BaseFragmentMVP<ChatReactionListingVM>() {

    /**
     * Created lazily on first use, which comes through getPresenter or onAttach.
     */
    private val userListingPresenter: ChatReactionListingPresenter by lazy { ComponentHolder.getComponent().provideChatReactionListingPresenter() }
    private val msgButtonHelper: SocialMessageButtonHelper = ComponentHolder.getComponent().provideMessageButtonHelper()
    /**
     * Given to the RecyclerView as its pagination threshold when the adapter is first built.
     */
    private val paginationThreshold = 2

    override fun getFragmentLayout() = R.layout.fragment_chat_reaction_user_listing

    override fun getPresenter() = userListingPresenter

    override fun onResume() {
        super.onResume()
        hideToolBar()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener is found only when the parent fragment is a ChatReactionViewAllBottomSheet;
        // any other parent passes null.
        userListingPresenter.setListener((parentFragment as? ChatReactionViewAllBottomSheet)?.getReactionBottomSheetListener())
    }

    override fun onDetach() {
        // Cleared before super.onDetach so the presenter keeps no listener from the bottom sheet
        // once the fragment leaves it.
        userListingPresenter.setListener(null)
        super.onDetach()
    }

    override fun onPageVMUpdate(pageVM: ChatReactionListingVM?) {
        // binding variable id of the page view model
        rootBinding?.setVariable(119, pageVM)
        // A null VM still reaches the binding but sets up no list.
        if (pageVM != null) {
            (requireView().findViewById<PaginationRecyclerView>(R.id.rvUsers))?.run {
                // The adapter is built only once, so later VM updates keep the existing adapter
                // with the first VM's userList and paginationVM.
                if (this.adapter == null) {
                    layoutManager = LinearLayoutManager(baseActivity)
                    val adapter = DividerGroupAdapter<Any>()
                    with(adapter) {
                        setItems(pageVM.userList)
                        setItemBinding(pageVM.itemBinding)
                    }
                    setPaginatedAdapter(adapter, pageVM.paginationVM)
                    setPaginationThreshold(paginationThreshold)
                }
            }
        }
    }

    override fun onDataViewEvent(viewEvent: Any?) {
        super.onDataViewEvent(viewEvent)
        when (viewEvent) {
            is ViewEvent -> {
                when (viewEvent.eventCode()) {
                    // Pushes the DM chat window React route, passing the flow state's extras
                    // converted to component params; nothing happens when the host is not a
                    // ReactHomeActivity.
                    5 -> {
                        with(viewEvent.eventPayload as? FlowState) {
                            if (this != null) {
                                (activity as? ReactHomeActivity)?.openRoute(
                                    toComponentParams(this.extras),
                                    ReactRoute.DMChatWindow.name, FlipNavigate.PUSH
                                )
                            }
                        }
                    }

                    3 -> {
                        with(viewEvent.eventPayload as? FlowState) {
                            if (this != null) {
                                // ProfileRouter.getRoute fills this map and returns the route;
                                // nothing is opened when it returns null.
                                val componentParams = HashMap<String, Serializable>()
                                val route = ProfileRouter.getRoute(this, componentParams)
                                if (route != null) {
                                    (activity as? ReactHomeActivity)?.openRoute(
                                        componentParams,
                                        route.name, FlipNavigate.PUSH
                                    )
                                }
                            }
                        }
                    }

                    4 -> {
                        // Only a FlowState payload passes this check; it is then read as a
                        // MessageRequestFormFlowstate, and ProfileRouter.getMessageRequestRoute
                        // fills the params for the pushed route.
                        if ((viewEvent.eventPayload as? FlowState) != null) {
                            val componentParams = HashMap<String, Any?>()
                            val flowState = viewEvent.eventPayload as MessageRequestFormFlowstate
                            val route = ProfileRouter.getMessageRequestRoute(flowState, componentParams)
                            (activity as? ReactHomeActivity)?.openRoute(
                                componentParams, route.name, FlipNavigate.PUSH
                            )
                        }
                    }
                    2 -> {
                        // A String payload is shown as a warning snackbar anchored to the parent
                        // of the parent fragment's view, and is skipped when that parent is not a
                        // View.
                        with(viewEvent.eventPayload as? String) {
                            if (this != null) {
                                (parentFragment?.view?.parent as? View)?.run {
                                    showWarningSnackBar(
                                        this,
                                        "",
                                        this@with
                                    )
                                }
                            }
                        }
                    }
                    0 -> {
                        // Uses the same anchor as the warning case to show the ErrorModel payload
                        // through showError.
                        with(viewEvent.eventPayload as? ErrorData) {
                            if (this != null) {
                                (parentFragment?.view?.parent as? View)?.run {
                                    showError(
                                        this,
                                        this@with
                                    )
                                }
                            }
                        }
                    }
                    1 -> {
                        // The payload pairs the StartChat result with the ChatReactionUserItemVM
                        // it was fetched for.
                        with(viewEvent.eventPayload as? Pair<*, *>) {
                            if (this != null) {
                                // Connection status, channel URL, team name, user id and guid come
                                // from the pair; a null userId becomes -1.
                                msgButtonHelper.setButtonData(
                                    MessageButtonConfig(
                                        SocialHelper.toConnectionStatus((this.first as ChannelAndConnectionInfoQuery.StartChat).connectionInfo),
                                        (this.first as ChannelAndConnectionInfoQuery.StartChat).channelInfo?.channelUrl,
                                        (this.second as ChatReactionUserItemVM).teamName,
                                        (this.second as ChatReactionUserItemVM).userId
                                            ?.toInt() ?: -1,
                                        (this.second as ChatReactionUserItemVM).userGuid, null,
                                        userListingPresenter.getMessageButtonClickHandler(),
                                        context, "reaction_bottom_sheet", "reaction_bottom_sheet"
                                    )
                                )
                                // The click is handled only after setButtonData, so it acts on the
                                // configuration built from this event.
                                msgButtonHelper.handleButtonClick()
                            }
                        }
                    }
                }
            }
        }
    }

}
