/*
 * Drives a group chat screen: it binds a GroupChatVM to the layout, creates a
 * GroupChatWindowPresenter on first use and forwards menu taps, back presses, rank band scrolls
 * and dialog choices to it. Events arriving through onDataViewEvent are split two ways.
 * ActionEvent codes open bottom sheets, dialogs or React routes. ChatNavigationEvent ids build
 * route extras through GroupRouteResolver before pushing a route. The rank band adapter is
 * attached once, and onDestroyView removes its scroll listener and dismisses any open
 * exit-and-block sheet. A file-level helper builds a string under a shared lock by reversing
 * pairwise rounds over a char array.
 */
package com.app.dream11.chat.ui

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.R
import com.app.dream11.chat.groups.IGroupJoinListener
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.presenters.BaseChatWindowPresenter
import com.app.dream11.chat.presenters.ChatNavigationEvent
import com.app.dream11.chat.presenters.GroupChatWindowPresenter
import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM
import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM
import com.app.dream11.chat.viewmodels.GroupChatVM
import com.app.dream11.chat.viewmodels.UserGlRankVm
import com.app.dream11.core.ui.BaseBottomSheetFragment
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.ui.DreamRecyclerView
import com.app.dream11.utils.FlowStates
import com.garmeza.design.textview.D11TextView
import com.garmeza.feature.react.ReactRoute
import java.io.Serializable
import common.ActionEvent
import common.ChoiceDialog
import common.DecoderState
import o.ObservableListAdapter as GroupRankAdapter
import common.GroupRouteResolver
import common.PresenterFactory
import common.convert

class GroupChatWindowFragment : BaseChatWindowFragment() {
    /**
     * Null until getChatWindowPresenter first runs; members reach it with ?., so calls made while
     * it is still null do nothing.
     */
    private var groupChatWindowPresenter: GroupChatWindowPresenter? = null
    /**
     * Passes on only real movement: a callback with dx and dy both zero, which RecyclerView can
     * send after a layout pass, is ignored.
     */
    private val bandScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (dx != 0 || dy != 0) {
                groupChatWindowPresenter?.onBandScrolled()
            }
        }
    }
    /**
     * Holds the sheet so onDestroyView can dismiss it; each showExitAndBlockBottomSheet call
     * replaces it, so only the latest sheet is tracked.
     */
    private var exitAndBlockBottomSheet: BaseBottomSheetFragment<ExitOrBlockUserVM>? = null
    override fun getFragmentLayout(): Int {
      return R.layout.fragment_group_chat_window
    }

    /**
     * The base class hands over the general interface; the cast expects a GroupChatVM and throws
     * ClassCastException for any other type.
     */
    override fun bindVM(vm: IChattableVM) {
      return bindVM(vm as GroupChatVM)
    }

    /**
     * Needs the view to exist, because requireView throws outside the view lifecycle.
     * LinkMovementMethod makes links in the mute message tappable, and 27 is passed as the data
     * binding variable id for the page VM.
     */
    fun bindVM(pageVM: GroupChatVM) {
        requireView().findViewById<D11TextView>(R.id.tv_mute_message)!!.movementMethod = LinkMovementMethod.getInstance()
        getRootBinding().setVariable(27, pageVM)
    }

    /**
     * Creates the presenter on the first call and returns the same instance afterwards; the !!
     * holds because the field was set just before when it was null.
     */
    override fun getChatWindowPresenter(): BaseChatWindowPresenter<GroupChatVM> {
      if (groupChatWindowPresenter == null) groupChatWindowPresenter = PresenterFactory.getInstance().createGroupChatWindowPresenter()
      return groupChatWindowPresenter!!
    }

    override fun getChatMessageRecyclerView(): RecyclerView = requireView().findViewById<DreamRecyclerView>(R.id.rvChatMessages)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      (baseActivity).setSupportActionBar(requireView().findViewById<Toolbar>(R.id.abc_toolbar))
      // The menu shows unless an existing presenter says otherwise; with no presenter yet it
      // defaults to true.
      setHasOptionsMenu(groupChatWindowPresenter?.isMenuVisible() ?: true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
      // Clearing first stops items from an earlier inflation from piling up beside this menu.
      menu.clear()
      inflater.inflate(R.menu.chat_group_single_window_menu, menu)
      super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the more item is handled here; returning true marks it consumed, and any other item
        // goes to the base class.
        if (item.itemId == R.id.chatMenuMore) {
          groupChatWindowPresenter?.onMoreOptionClicked()
          return true
      }
      return super.onOptionsItemSelected(item)
    }

    override fun onNewFlowState(state: FlowState?) {
      // onStart subscribes to the channel's events again: the earlier subscriptions go first.
      groupChatWindowPresenter?.compositeDisposable?.clear()
      groupChatWindowPresenter?.onStart(state)
      // Runs after onStart, so the new subscriptions are already in place when the channel
      // refreshes.
      groupChatWindowPresenter?.refreshChannel()
    }

    override fun onBackPressed(): Boolean {
      // The presenter is told in every case. When this activity is the task root there is no
      // activity beneath it, so the group list flow is opened and this activity finished, which
      // consumes the press; otherwise false lets the caller handle it.
      groupChatWindowPresenter?.onBackPressed()
      if (baseActivity.isTaskRoot) {
        baseActivity.performFlowOperation(FlowState(FlowStates.CHAT_GROUP_LIST))
        baseActivity.finish()
        return true
      }
      return false
    }

    override fun onDataViewEvent(o: Any?) {
      // Runs after the base class has seen the event. Most branches read the payload with as? and
      // do nothing when it has another type.
      super.onDataViewEvent(o)
      if (o is ActionEvent) {
          when (o.eventCode()) {
              // prompt to exit the group or block the invitor
              28 -> {
                  val invitorId = o.eventPayload as? ExitOrContinueGroupVM
                  if (invitorId != null) {
                      showExitAndBlockBottomSheet(invitorId.invitorId, invitorId.invitorName)
                  }
              }
              // close the group window
              33 -> {
                  baseActivity.onBackPressed()
              }
              // leaderboard detail for the tapped rank band
              301 -> {
                  val multiTourDetail = o.eventPayload as? HashMap<*, *>
                  if(multiTourDetail!=null) {
                      (baseActivity as? ReactHomeActivity)?.openRoute(multiTourDetail as Map<String, Any?>, ReactRoute.GROUP_LEADERBOARD_DETAIL.name, FlipNavigate.PUSH)
                  }
              }
              // fill the rank band
              41 -> {
                  // updateList builds the band only while it has no adapter, so repeated 41 events
                  // do nothing once it is set up.
                  updateList()
              }
              // multi tour bottom sheet for a channel
              43 -> {
                  val multiTourDetail = o.eventPayload as? String
                  if(multiTourDetail!=null) {
                      (baseActivity as? ReactHomeActivity)?.openRoute(
                          mapOf(
                              "channelUrl" to
                                  multiTourDetail),
                          ReactRoute.MultiTourBottomSheet.name, FlipNavigate.PUSH
                      )
                  }
              }
              // multi tour screen for a group
              42 -> {
                  val multiTourDetail = o.eventPayload as? String
                  if(multiTourDetail!=null) {
                      (baseActivity as? ReactHomeActivity)?.openRoute(
                          mapOf(
                              "groupId" to
                                  multiTourDetail,
                              decryptString(charArrayOf(), 6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).intern() to "group_chat_window"
                          ),
                          ReactRoute.GLmultiTour.name, FlipNavigate.PUSH
                      )
                  }
              }
              // grant or revoke group admin rights
              44 -> {
                  // isGroupAdmin is the user's current state, so it is negated: an admin gets the
                  // removal dialog and a non-admin the make-admin dialog. A missing userId or
                  // userName becomes the text null through toString.
                  val map = o.eventPayload as? Map<String, Any?>
                  if (map != null) {
                      showAddOrRemoveGroupAdminAlert(
                          map["userId"].toString(),
                          map["userName"].toString(),
                          !(map["isGroupAdmin"] as Boolean)
                      )
                  }
              }
              // reset to the route named in the flow state extras
              204 -> {
                  // Reads routeName from the fragment's own flowState extras, not from the event;
                  // if there is no such String, nothing opens.
                  val destination = flowState?.extras?.get("routeName") as? String
                  if (destination != null) {
                      (baseActivity as? ReactHomeActivity)?.openRoute(
                          mapOf<String, Any?>(), destination,
                          FlipNavigate.RESET
                      )
                  }
              }
          }
      } else if (o is ChatNavigationEvent) {
        // Each id picks how the route is resolved. Ids 1, 3 and 4 give GroupRouteResolver a fresh
        // extras map that is then passed as the route params. Id 2 converts the flow state's
        // extras directly. Id 13 asks the activity to join the group.
        when (o.id) {
            1 -> {
                val extras = hashMapOf<String, Serializable?>()
                val route = GroupRouteResolver.Routes.buildGroupRoute(extras, o.flowState)
                // If the activity is not a ReactHomeActivity, the flow state runs as a native flow
                // operation instead; ids 2, 3 and 4 have no such fallback and do nothing.
                reactHomeActivity?.openRoute(extras,
                    route.name,
                    FlipNavigate.PUSH) ?: baseActivity.performFlowOperation(o.flowState)
            }
            2 -> {
              reactHomeActivity?.openRoute(o.flowState.extras.convert(), ReactRoute.ShareGroupInvite.name, FlipNavigate.PUSH)
            }
            3 -> {
                val extras = hashMapOf<String?, Serializable?>()
                val route = GroupRouteResolver.Routes.buildChannelRoute(extras, o.flowState)
                reactHomeActivity?.openRoute(extras,
                    route.name,
                    FlipNavigate.PUSH)
            }
            4 -> {
                val extras = hashMapOf<String, Serializable?>()
                val route = GroupRouteResolver.Routes.buildRouteFromFlow(o.flowState, extras)
                reactHomeActivity?.openRoute(extras, route.name, FlipNavigate.PUSH)
            }
            // joinGroup receives this fragment as its IGroupJoinListener.
            13 -> {
                (baseActivity as? ReactHomeActivity)?.joinGroup(
                    o.flowState,
                    this as IGroupJoinListener
                )
            }
        }
      }
    }

  /**
   * Null whenever the host activity is some other type, which makes every reactHomeActivity?. call
   * in this class skip the route.
   */
  val reactHomeActivity: ReactHomeActivity?
    get() = baseActivity as? ReactHomeActivity

  private fun updateList() {
      // A non-null adapter means the band is already built. If the presenter or its row binding is
      // missing, the early return leaves no adapter, so a later 41 event tries again. The scroll
      // listener is added only together with the adapter, so it is registered once.
      if (requireView().findViewById<DreamRecyclerView>(R.id.glRankBand)!!.adapter == null) {
          val adapter = GroupRankAdapter<UserGlRankVm>()
          adapter.setLoader(groupChatWindowPresenter?.leaderboardRowItemBinding()
              ?: return)
          // With no presenter, the band starts with an empty list.
          adapter.setItems(groupChatWindowPresenter?.getLeaderBoardItems() ?: emptyList())
          requireView().findViewById<DreamRecyclerView>(R.id.glRankBand)!!.adapter = adapter
          requireView().findViewById<DreamRecyclerView>(R.id.glRankBand)!!
              .addOnScrollListener(bandScrollListener)
      }
  }


    /**
     * Shows a confirm dialog naming the user and the channel; only the positive button acts,
     * removing the user through the presenter. If the channel is unknown, String.format puts null
     * into the description.
     */
    fun showRemoveParticipantAlert(userId: String, userTeamName: String) {
        baseActivity?.let {
            ChoiceDialog(
                it,
                object : ChoiceDialog.Listener {
                    override fun onPositiveButtonClicked() {
                        groupChatWindowPresenter?.removeUser(userId)
                    }

                    override fun onNegativeButtonClicked() {
                    }

                    override fun onCrossButtonClicked() {
                    }
                },
                String.format(
                    it.resources.getString(R.string.remove_participant_title),
                    userTeamName
                ),
                String.format(
                    it.resources.getString(R.string.remove_participant_desc),
                    userTeamName,
                    groupChatWindowPresenter?.getGroupChatChannel()?.channelName
                ),
                it.resources.getString(R.string.chat_contest_leave_positive_button),
                it.resources.getString(R.string.action_cancel), null, 0, true
            ).show()
        }
    }

    /**
     * makeGroupAdmin chooses both the wording and the action: true gives the make-admin texts and
     * calls makeUserAdmin, false gives the removal texts and calls removeGroupAdmin.
     */
    fun showAddOrRemoveGroupAdminAlert(
        userId: String,
        userTeamName: String,
        makeGroupAdmin: Boolean
    ) {
        baseActivity?.let {
            val title: String
            val message: String
            var positiveBtnString: String
            val negativeBtnString = it.resources.getString(R.string.cancel)
            if (makeGroupAdmin) {
                title = String.format(
                    it.resources.getString(R.string.make_group_admin_alert_title),
                    userTeamName
                )
                message = String.format(
                    it.resources.getString(R.string.make_group_admin_alert_desc),
                    userTeamName
                )
                positiveBtnString =
                    it.resources.getString(R.string.make_group_admin_alert_positive_btn)
            } else {
                title = String.format(
                    it.resources.getString(R.string.remove_group_admin_alert_title),
                    userTeamName
                )
                message = String.format(
                    it.resources.getString(R.string.remove_group_admin_alert_desc),
                    userTeamName
                )
                positiveBtnString =
                    it.resources.getString(R.string.yes_remove)
            }

            ChoiceDialog(
                it, object : ChoiceDialog.Listener {
                    override fun onPositiveButtonClicked() {
                        if (makeGroupAdmin) {
                            groupChatWindowPresenter?.makeUserAdmin(userId, userTeamName)
                        } else {
                            groupChatWindowPresenter?.removeGroupAdmin(userId, userTeamName)
                        }
                    }

                    override fun onNegativeButtonClicked() {
                        // Cancel sends a cancel event tagged with the flow name that matches the
                        // dialog; the cross button does nothing.
                        groupChatWindowPresenter?.sendGroupAdminConfirmationPopupEvent("cancel",if(makeGroupAdmin) "GroupAdminAdditionFlow" else "GroupAdminRemovalFlow")
                    }

                    override fun onCrossButtonClicked() {
                    }
                }, title, message, positiveBtnString, negativeBtnString, null, 0, true
            ).show()
        }
    }

    /**
     * Builds a new sheet on each call and records it for onDestroyView. Each of the three buttons
     * calls the presenter; only exit-and-block needs the invitor id, which the listener captures
     * here.
     */
    private fun showExitAndBlockBottomSheet(invitorId: Int, invitorName: String) {
        val exitAndBlockSheet = ExitOrBlockUserBottomSheet()
        exitAndBlockSheet.invitorName = invitorName
        exitAndBlockSheet.actionListener = (object : ExitOrBlockUserBottomSheet.ActionListener {
            override fun onExitClicked() {
                groupChatWindowPresenter?.onExitGroupClicked()
            }

            override fun onExitAndBlockedClicked() {
                groupChatWindowPresenter?.onExitAndBlockClicked(invitorId)
            }

            override fun onCancelClicked() {
                groupChatWindowPresenter?.onPopUpCancelClicked()
            }

        })
        exitAndBlockBottomSheet = exitAndBlockSheet
        exitAndBlockSheet.show(childFragmentManager, "exit_block_group")
    }

    override fun onDestroyView() {
      // super.onDestroyView runs last, so the band view still exists here; removing the listener
      // drops the band's reference back to this fragment.
      requireView().findViewById<DreamRecyclerView>(R.id.glRankBand)!!
          .removeOnScrollListener(bandScrollListener)
      // Dismisses only a sheet that is still attached; dismissAllowingStateLoss does not throw
      // when the state has already been saved.
      if (exitAndBlockBottomSheet?.isAdded == true) {
        exitAndBlockBottomSheet?.dismissAllowingStateLoss()
      }
      super.onDestroyView()
    }
}

/**
 * The four key characters mixed into every round of decryptString.
 */
private val keyOne = '\u25d3'
private val keyTwo = '\u8c3b'
private val keyThree = '\uB84d'
private val keyFour = '\u6930'

// Decodes an encoded char array pairwise with 16 TEA-style rounds
private fun decryptString(text: CharArray, len: Int): String {
    // DecoderState.index is shared, so the whole decode runs under DecoderState.lock, and a second
    // thread cannot move the position mid-pass. Input is consumed in pairs into a buffer of the
    // same size, and the result keeps the first len chars, so len must lie between 0 and
    // text.size.
    synchronized(DecoderState.lock) {
        val buffer = CharArray(text.size)
        DecoderState.index = 0
        val block = CharArray(2)
        while (DecoderState.index < text.size) {
            block[0] = text[DecoderState.index]
            block[1] = text[DecoderState.index + 1]
            // Each round uses the current sum and then lowers it by 40503: round 0 uses 58224,
            // round 1 uses 17721, and round 15 uses -549321. The toChar calls keep every result to
            // 16 bits.
            var sum = 58224
            for (round in 0 until 16) {
                // The second char is updated before the first, and the first then uses the new
                // second value, so the order of these two lines matters.
                block[1] = (block[1].code - ((block[0].code + sum) xor ((block[0].code shl 4) + keyOne.code) xor ((block[0].code ushr 5) + keyFour.code))).toChar()
                block[0] = (block[0].code - ((block[1].code + sum) xor ((block[1].code shl 4) + keyTwo.code) xor ((block[1].code ushr 5) + keyThree.code))).toChar()
                sum -= 40503
            }
            buffer[DecoderState.index] = block[0]
            buffer[DecoderState.index + 1] = block[1]
            DecoderState.index += 2
        }
        return String(buffer, 0, len)
    }
}
