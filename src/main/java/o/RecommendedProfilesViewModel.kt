/*
 * Backs the recommended-profiles section of a chat page by turning user actions into one of three
 * things: view events posted to the base class, calls on the listener, or analytics events sent
 * through socialFeature. Clicks on "view all" and on a profile each enqueue a tracking task on
 * ThirdPartyFeaturesImpl. That task builds a NewEvents with source() and the count stored by
 * setChannelCount, so the count should be set before clicks arrive. Two property names come from
 * file-level decode helpers, which read fixed character tables and hold a lock while they change
 * shared index state.
 */
package o

import android.view.KeyEvent
import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.ProfileHolderFlowState
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.FlowState
import com.app.dream11.model.NewEvents

// Opaque counters updated by the tracking lambdas; the branches they guard are never taken.
private var viewAllCounter = 1

private var viewAllSeed = 0

private var profileClickCounter = 0

private var profileClickSeed = 1

// Key tables and settings for the encoded event property names.
private val viewAllKey = charArrayOf('y', '\u00f0', '\u00f1', '\u00f2', '\u00e9', '\u00e3')

private var profileClickBase = 158

private var profileClickUsesBytes = true

private var profileClickUsesChars = true

private val profileClickKey = charArrayOf('\u0111', '\u010d', '\u0113', '\u0110', '\u0101', '\u0103')

class RecommendedProfilesViewModel(
  private val recommendedProfileListener: BaseProfileListViewModel.RecommendedProfileListener,
  private val resourceProvider: ResourceProvider,
  val socialFeature: SocialFeature,
) : BaseProfileListViewModel<ChatPageViewModel>(recommendedProfileListener, resourceProvider, socialFeature) {
  // Zero until setChannelCount runs. bindPage reads it to choose the title, and both tracking
  // events send it as noOfChannels.
  private var channelCount = 0
  override val viewLimit: Int = 3

  // Warnings reach the attached presenter and are dropped when none is attached. DM-chat and
  // message-request flow states become view events with codes 2 and 4.
  val callback: RecommendedProfileActions.PageCallback =
    object : RecommendedProfileActions.PageCallback {
      override fun showWarning(msg: String) {
        presenter?.showWarningMessage(msg)
      }

      override fun openDMChat(channelState: FlowState) {
        postViewEvent(ViewEvent(2, channelState))
      }

      override fun openMessageRequestForm(flowState: FlowState) {
        postViewEvent(ViewEvent(4, flowState))
      }
    }

  override fun initializeVM(): ChatPageViewModel {
    // Keeps the model built by the base class and only adds the event binding before returning it.
    return super.initializeVM().apply {
      // Every event the page model raises goes to socialFeature under the IXTELIN tracker.
      bindEvents(
        EventMask(
          { event ->
            socialFeature.trackEvent(event, EventTracker.IXTELIN)
          },
        ),
      )
    }
  }

  override fun bindPage(response: ProfilesResponse) {
    super.bindPage(response)
    // A missing page model or loading field counts as not loading, which leaves the title set by
    // the base class in place.
    val isLoading = pageVM?.loadingField()?.get() ?: false
    if (isLoading && channelCount == 0) {
      pageVM?.titleField()?.set(resourceProvider.getString(R.string.start_dm))
    }
  }

  // Sends the tracking task first, then asks the listener to start a flow with a fixed source tag
  // and a flow name taken from resources.
  override fun onViewAllClick() {
    trackViewAllClick()
    recommendedProfileListener.startRnRecommendedProfileFlow(
      "chat_list_reco_view_all",
      resourceProvider.getString(R.string.chat_create_channel_rn_flow),
    )
  }

  // The profile id and reco reason go into the analytics event. The same id, the holder's flow id
  // and source() form the flow state posted with view-event code 3.
  override fun onProfileClick(profileItem: ProfileItem) {
    trackRecommendedProfileClick(profileItem.profileId, profileItem.recoReason())

    postViewEvent(
      ViewEvent(
        3,
        ProfileHolderFlowState(
          profileItem.profileId,
          profileItem.holder.flow.flowId,
          source(),
        ),
      ),
    )
  }

  // Passes the click straight to the listener and records no analytics event.
  override fun onMessageClick(profileItem: ProfileItem) {
    recommendedProfileListener.messageButtonClick(profileItem, source())
  }

  // Enqueues the DM web-view task, then posts view-event code 1 with a start-DM map whose
  // channelUrl is empty and whose isDeeplink is false.
  override fun onStartDmClick() {
    openDmWebView()
    postViewEvent(
      ViewEvent(
        1,
        hashMapOf(
          "flow" to "startDm",
          "channelUrl" to "",
          "isDeeplink" to false,
          "addParticipantsSource" to source(),
        ),
      ),
    )
  }

  // The event goes out only when ThirdPartyFeaturesImpl runs the enqueued block, not during the
  // click itself. The counter arithmetic keeps each value in the range 0 to 127.
  private fun trackViewAllClick() {
    ThirdPartyFeaturesImpl.enqueue {
      viewAllCounter = (viewAllSeed + 1) % 128
      sendViewAllEvent()
      val step = viewAllSeed + 47
      viewAllCounter = step % 128
      if (step % 2 == 0) {
        52 / 0
      }
    }
  }

  // The first property name is decoded from the six-character view-all table starting at index 0,
  // with reversal off, and then interned.
  private fun sendViewAllEvent() {
    socialFeature.sendEvent(
      NewEvents("RecommendedProfileViewAllClicked")
        .addProperty(
          decodeViewAllString(intArrayOf(0, 6, 127, 6), false, byteArrayOf(0, 0, 0, 1, 1, 0)).intern(),
          source(),
        )
        .addProperty("noOfChannels", channelCount),
    )
    viewAllCounter = (viewAllSeed + 115) % 128
  }

  private fun trackRecommendedProfileClick(otherUserId: Int, reason: String) {
    ThirdPartyFeaturesImpl.enqueue {
      val step = profileClickSeed + 61
      profileClickCounter = step % 128
      sendProfileClick(otherUserId, reason)
      if (step % 2 != 0) {
        throw NullPointerException()
      }
    }
  }

  // normalizeMetaState(0) adds nothing for an empty meta state, so the offset is 127. Only the
  // byte array is passed, which matches the branch the decoder takes while profileClickUsesBytes
  // is true.
  private fun sendProfileClick(otherUserId: Int, reason: String) {
    socialFeature.sendEvent(
      NewEvents("RecommendedProfilesClicked")
        .addProperty(
          decodeProfileClickString(
            KeyEvent.normalizeMetaState(0) + 127,
            null,
            null,
            byteArrayOf(-122, -123, -124, -125, -126, -127),
          ).intern(),
          source(),
        )
        .addProperty("noOfChannels", channelCount)
        .addProperty("other_user_id", otherUserId)
        .addProperty("reco_reason", reason),
    )
    profileClickSeed = (profileClickCounter + 35) % 128
  }

  // The task is handed this view model and runs whenever ThirdPartyFeaturesImpl schedules it.
  private fun openDmWebView() {
    ThirdPartyFeaturesImpl.enqueue(StartDmClickFunction(this))
  }

  fun setPresenter(presenter: ChatPresenter) {
    attachPresenter(presenter)
  }

  fun setLoading(loading: Boolean) {
    // Has no effect before pageVM exists; the loading flag then stays unset.
    pageVM?.loadingField()?.set(loading)
  }

  fun setChannelCount(channelCount: Int) {
    // bindPage only picks up a new count the next time a page is bound.
    this.channelCount = channelCount
  }

  fun isInitSettings() = socialFeature.initSettings
}

// Decodes a string from the view-all key table: optional bit step, rotation, reversal and shift.
private fun decodeViewAllString(params: IntArray, reverse: Boolean, bits: ByteArray?): String {
  synchronized(StringDecoderState.lock) {
    val start = params[0]
    val length = params[1]
    val shift = params[2]
    val rotation = params[3]
    var chars = CharArray(length)
    // Throws when start plus length runs past the six-character table.
    System.arraycopy(viewAllKey, start, chars, 0, length)
    if (bits != null) {
      val decoded = CharArray(length)
      StringDecoderState.index = 0
      var previous = '\u0000'
      while (StringDecoderState.index < length) {
        val position = StringDecoderState.index
        if (bits[position].toInt() == 1) {
          // Each output character is twice the input code, plus the bit, minus the previous output
          // character. For example, code 10 with bit 1 and a previous value of 3 gives 20 + 1 - 3
          // = 18.
          decoded[position] = ((chars[position].code shl 1) + 1 - previous.code).toChar()
        } else {
          decoded[position] = ((chars[position].code shl 1) - previous.code).toChar()
        }
        previous = decoded[position]
        StringDecoderState.index++
      }
      chars = decoded
    }
    // Moves the first rotation characters to the end. With length 6 and rotation 2, abcdef becomes
    // cdefab.
    if (rotation > 0) {
      val copy = CharArray(length)
      System.arraycopy(chars, 0, copy, 0, length)
      val split = length - rotation
      System.arraycopy(copy, 0, chars, split, rotation)
      System.arraycopy(copy, rotation, chars, 0, split)
    }
    if (reverse) {
      val reversed = CharArray(length)
      StringDecoderState.index = 0
      while (StringDecoderState.index < length) {
        reversed[StringDecoderState.index] = chars[length - StringDecoderState.index - 1]
        StringDecoderState.index++
      }
      chars = reversed
    }
    // Subtracts params[2] from every code; a zero or negative shift leaves the characters as they
    // are.
    if (shift > 0) {
      StringDecoderState.index = 0
      while (StringDecoderState.index < length) {
        chars[StringDecoderState.index] = (chars[StringDecoderState.index].code - params[2]).toChar()
        StringDecoderState.index++
      }
    }
    return String(chars)
  }
}

// Decodes a string by looking up reversed indices in the profile-click key table.
private fun decodeProfileClickString(offset: Int, chars: CharArray?, codes: IntArray?, bytes: ByteArray?): String {
  synchronized(TableDecoderState.lock) {
    val table = profileClickKey
    val base = profileClickBase
    if (profileClickUsesBytes) {
      TableDecoderState.length = bytes!!.size
      val decoded = CharArray(TableDecoderState.length)
      TableDecoderState.index = 0
      while (TableDecoderState.index < TableDecoderState.length) {
        // Byte mode adds the offset to the byte. For example, -8 with offset 10 selects table
        // index 2.
        decoded[TableDecoderState.index] =
          (table[bytes[TableDecoderState.length - 1 - TableDecoderState.index] + offset].code - base).toChar()
        TableDecoderState.index++
      }
      return String(decoded)
    }
    if (profileClickUsesChars) {
      TableDecoderState.length = chars!!.size
      val decoded = CharArray(TableDecoderState.length)
      TableDecoderState.index = 0
      while (TableDecoderState.index < TableDecoderState.length) {
        decoded[TableDecoderState.index] =
          (table[chars[TableDecoderState.length - 1 - TableDecoderState.index].code - offset].code - base).toChar()
        TableDecoderState.index++
      }
      return String(decoded)
    }
    TableDecoderState.length = codes!!.size
    val decoded = CharArray(TableDecoderState.length)
    TableDecoderState.index = 0
    while (TableDecoderState.index < TableDecoderState.length) {
      decoded[TableDecoderState.index] =
        (table[codes[TableDecoderState.length - 1 - TableDecoderState.index] - offset].code - base).toChar()
      TableDecoderState.index++
    }
    return String(decoded)
  }
}
