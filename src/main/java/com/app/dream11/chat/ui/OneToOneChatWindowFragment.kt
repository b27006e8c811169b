/*
 * Hosts the one-to-one chat screen: it binds OneToOneChatVM into the layout, sets up the toolbar
 * menu, and hands a single shared OneToOneChatWindowPresenter to the base chat fragment. Events
 * from the view model come back through onViewEvent and onDataViewEvent and are routed by numeric
 * id. They can open confirmation dialogs or the block-user bottom sheet, toggle the overflow menu
 * item, or navigate to React routes through the host ReactHomeActivity. Dialog buttons call
 * straight back into the presenter, which performs the chat action or reports the cancel.
 */
package com.app.dream11.chat.ui

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.chat.presenters.BaseChatWindowPresenter
import com.app.dream11.chat.presenters.ChatNavigationEvent
import com.app.dream11.chat.presenters.OneToOneChatWindowPresenter
import com.app.dream11.chat.viewmodels.OneToOneChatVM
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheet
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheetFlowState
import com.app.dream11.utils.FlowStates
import com.garmeza.feature.react.ReactRoute
import java.io.Serializable
import java.util.HashMap
import java.util.Locale
import common.BottomSheetVM
import common.ConfirmDialog
import common.DataEvent
import common.RouteResolver
import common.Session
import common.UiEvent
import o.FragmentController

/**
 * The base class drives the message list and presenter wiring through getChatMessageRecyclerView
 * and getChatWindowPresenter, which this subclass supplies.
 */
class OneToOneChatWindowFragment : BaseChatWindowFragment<OneToOneChatVM>() {
    /**
     * Captured in onPrepareOptionsMenu and null until then, so visibility events that arrive
     * before the menu is prepared change nothing.
     */
    private var menuItem: MenuItem? = null
    /**
     * Each showBlockUserDialog call replaces this with a new sheet instance.
     */
    private var blockUserBottomSheet: NewBottomSheetFragment<BottomSheetVM>? = null
    /**
     * Fragment tag used when the block-user sheet is shown on the child fragment manager.
     */
    private val popupBlockUser = "block_user"
    /**
     * Looked up from the Session singleton on first access; the base class, dialogs and event
     * handlers then all use this one instance.
     */
    private val oneToOneChatWindowPresenter: OneToOneChatWindowPresenter by lazy {
        Session.getInstance().provideOneToOneChatWindowPresenter()
    }

    override fun bindVM(pageVM: OneToOneChatVM) {
        // Binding variable id of the page view model
        rootBinding.setVariable(69, pageVM)
    }

    override val fragmentLayout: Int
        get() = R.layout.fragment_activity_one_one_chat_window

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.abc_toolbar)
        // The layout's toolbar becomes the activity's action bar, and setHasOptionsMenu makes the
        // menu callbacks below reach this fragment.
        baseActivity.setSupportActionBar(toolbar)
        setHasOptionsMenu(true)
    }

    /**
     * The presenter is notified on every back press. If this activity is the task root, with
     * nothing beneath it, the chat group list flow is launched, the activity finishes and true
     * consumes the press. Otherwise false lets normal back handling continue.
     */
    override fun onBackPressed(): Boolean {
        oneToOneChatWindowPresenter.onBackPressed()
        if (baseActivity.isTaskRoot) {
            FlowState(
                FlowStates.CHAT_GROUP_LIST
            ).also {
                baseActivity.performFlowOperation(it)
                baseActivity.finish()
            }
            return true
        }
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // Clearing first drops entries already in the menu, so only the chat menu items show and
        // none are duplicated.
        menu.clear()
        menuInflater.inflate(R.menu.chat_window_menu, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menuItem = menu.findItem(R.id.chat_menu_action_moreoption)
        // The item is hidden every time the menu is prepared. A DataEvent with id 5 and a Boolean
        // payload reveals it, but any later re-preparation hides it again until another such event
        // arrives.
        menuItem?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.chat_menu_action_moreoption) {
            oneToOneChatWindowPresenter.onMoreOptionClicked()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only UiEvent instances are handled: id 7 opens the exit-chat confirmation and id 8 the
     * block-user sheet. Other ids and event types are ignored.
     */
    override fun onViewEvent(event: Any?) {
        if (event is UiEvent) {
            when (event.id) {
                7 -> {
                    showExitChatDialog()
                }
                8 -> {
                    showBlockUserDialog()
                }
            }
        }
    }

    private fun showBlockUserDialog() {
        // The sheet is built only when both the channel and its opponent are non-null; otherwise
        // nothing is shown. A missing user guid is passed as an empty string.
        oneToOneChatWindowPresenter.oneToOneChatChannel?.opponent?.let {
            blockUserBottomSheet = BlockUserBottomSheet(oneToOneChatWindowPresenter.getBlockUserResultCallback())
            blockUserBottomSheet?.flowState = BlockUserBottomSheetFlowState(
                it.dream11UserId,
                oneToOneChatWindowPresenter.userGuid ?: "",
                it.teamName,
                oneToOneChatWindowPresenter.getSourceFromFlowState()
            )
            blockUserBottomSheet?.show(childFragmentManager, popupBlockUser)
        }
    }

    override fun getChatMessageRecyclerView(): RecyclerView {
        return requireView().findViewById(R.id.rvChatMessages)
    }

    override fun getChatWindowPresenter(): BaseChatWindowPresenter<OneToOneChatVM> {
        return oneToOneChatWindowPresenter
    }

    override fun onDataViewEvent(event: Any?) {
        // The base class handles the event first. DataEvent ids then open dialogs, toggle the menu
        // item or navigate, and ChatNavigationEvent ids open or resolve flow states.
        super.onDataViewEvent(event)
        if (event is DataEvent) {
            when (event.id) {
                201 -> showBlockUserPopupDialog(requireContext())
                202 -> {
                    showDismissMessageRequestPopupDialog(requireContext())
                }
                5 -> {
                    // Non-Boolean payloads are skipped, so the menu item keeps its current
                    // visibility.
                    if (event.payload is Boolean) {
                        menuItem?.isVisible = event.payload as Boolean
                    }
                }
                40 -> {
                    // The payload is taken as a map of serializable values and passed as route
                    // parameters to the head-to-head bottom sheet, which is pushed onto the React
                    // stack.
                    val payload = event.payload as Map<String, Serializable>
                    getRNHomeActivity()?.navigate(
                        payload,
                        ReactRoute.Head2HeadBottomSheet.name,
                        FlipNavigate.PUSH
                    )
                }
                33 -> {
                    baseActivity.onBackPressed()
                }
                204 -> {
                    // The route name comes from the flow state's extras. If it is absent or not a
                    // String, nothing happens; otherwise the navigation stack is reset to that
                    // route.
                    val map = getFlowState()?.extras?.get("routeName") as? String
                    map?.let { (baseActivity as? ReactHomeActivity)?.navigate(FragmentController.Instrument(), it, FlipNavigate.RESET) }
                }
            }
        } else if (event is ChatNavigationEvent) {
            when (event.id) {
                13 -> {
                    (baseActivity as? ReactHomeActivity)?.let { it.open(event.flowState) }
                }

                5 -> {
                    val map = HashMap<String, Serializable>()
                    // RouteResolver fills the map with the route's parameters. Navigation is
                    // skipped when no route is resolved.
                    val route = RouteResolver.resolve(event.flowState, map)
                    if (route != null) {
                        getRNHomeActivity()?.navigate(map, route.name, FlipNavigate.PUSH)
                    }
                }

                7 -> {
                    val map = HashMap<String, Serializable>()
                    // The flow state is cast to MessageRequestFormFlowstate so that overload of
                    // resolve fills the map before the route is pushed.
                    val route = RouteResolver.resolve(event.flowState as MessageRequestFormFlowstate, map)
                    getRNHomeActivity()?.navigate(map, route.name, FlipNavigate.PUSH)
                }
            }
        }
    }

    /**
     * Returns null when the fragment is detached or hosted elsewhere; callers use safe calls, so
     * navigation is then silently skipped.
     */
    fun getRNHomeActivity(): ReactHomeActivity? {
        return activity as? ReactHomeActivity
    }

    /**
     * Confirming exits the chat through the presenter, while cancelling reports a cancel tagged
     * exit_chat. The dialog is built only while a context is attached, and its message formats the
     * opponent's name with the default locale.
     */
    private fun showExitChatDialog() {
        val alertDialogListener = object : ConfirmDialog.Listener {
            override fun onPositiveButtonClicked() {
                oneToOneChatWindowPresenter.exitChat()
            }

            override fun onNegativeButtonClicked() {
                oneToOneChatWindowPresenter.sendRequestConfirmationPopUpEventEvent("cancel", "exit_chat")
            }

            override fun onCrossButtonClicked() {
                // No action
            }
        }
        val confirmDialog = context?.let { context ->
            ConfirmDialog(
                context = context,
                listener = alertDialogListener,
                title = context.resources.getString(R.string.exit_chat),
                message = context.resources.getString(R.string.exit_chat_desc)
                    .format(Locale.getDefault(), oneToOneChatWindowPresenter.opponentName),
                positiveButton = context.resources.getString(R.string.exit_chat),
                negativeButton = context.resources.getString(R.string.str_cancel)
            )
        }
        confirmDialog?.show()
    }

    /**
     * Confirming rejects the channel invitation, cancelling reports a cancel tagged
     * reject_message, and the cross button only closes the dialog.
     */
    private fun showDismissMessageRequestPopupDialog(context: Context) {
        val alertDialogListener = object : ConfirmDialog.Listener {
            override fun onPositiveButtonClicked() {
                oneToOneChatWindowPresenter.rejectChannelInvitation()
            }

            override fun onNegativeButtonClicked() {
                oneToOneChatWindowPresenter.sendRequestConfirmationPopUpEventEvent("cancel", "reject_message")
            }

            override fun onCrossButtonClicked() {
                // No action
            }
        }
        val dismissRequestPopUp = ConfirmDialog(
            context,
            alertDialogListener,
            title = context.resources.getString(R.string.dismiss_request),
            message = context.resources.getString(R.string.chat_message_request_action_will_not_reversible),
            positiveButton = context.resources.getString(R.string.str_dismiss),
            negativeButton = context.resources.getString(R.string.str_cancel)
        )
        dismissRequestPopUp.show()
    }

    /**
     * Confirming rejects the request and blocks the opponent, whose name is formatted into the
     * title; cancelling reports a cancel tagged block_message.
     */
    private fun showBlockUserPopupDialog(context: Context) {
        val alertDialogListener = object : ConfirmDialog.Listener {
            override fun onPositiveButtonClicked() {
                oneToOneChatWindowPresenter.rejectAndBlockOpponent()
            }

            override fun onNegativeButtonClicked() {
                oneToOneChatWindowPresenter.sendRequestConfirmationPopUpEventEvent("cancel", "block_message")
            }

            override fun onCrossButtonClicked() {
                //No Action
            }
        }
        val blockRequestPopUp = ConfirmDialog(
            context,
            alertDialogListener,
            title = context.resources.getString(R.string.block_message, oneToOneChatWindowPresenter.opponentName),
            message = context.resources.getString(2131887270),
            positiveButton = context.resources.getString(R.string.str_block),
            negativeButton = context.resources.getString(R.string.str_cancel)
        )
        blockRequestPopUp.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
