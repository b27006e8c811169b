/*
 * Drives a follow/unfollow button: bindData stores a FollowUnFollowInputData in followData and
 * copies its status into the FollowUnFollowVM obtained from getPageVM. A click either posts a
 * FollowViewEvent for following or blocked states, or calls changeConnection. changeConnection
 * shows the next status on screen at once and runs the socialFeature request on the io scheduler.
 * The result comes back on the main scheduler, where success stores the server's status and
 * failure restores or resets the shown one. Every analytics task submitted to TaskRunner reads
 * followData when it runs, and until bindData runs followData is null, so requests send UNKNOWN
 * with an empty user id.
 */
package o

import android.os.SystemClock
import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.dream11.AppConstants
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper
import o.ProfileItemCallback.FollowUnFollowVM

class ConnectionPresenter(val socialFeature: SocialFeature) :
    CustomViewBasePresenter(), FollowUnFollowVM.Handler {

    /**
     * Assigned only by bindData; holds the model status, the analytics fields and the callback
     * that receives results.
     */
    var followData: FollowUnFollowInputData? = null
        private set

    /**
     * Feeds status changes into the same applyConnectionStatus path as a request response, and
     * passes messages and errors to the bound callback.
     */
    val connectionListener: ConnectionListener = object : ConnectionListener {
        override fun onConnectionStatusChanged(status: MyConnectionStatus?) {
            followData?.callback
            val connectionStatus = SocialHelper.toConnectionStatus(status)
            applyConnectionStatus(connectionStatus)
        }

        override fun onMessage(message: String) {
            followData?.callback?.onFollowSuccess(message)
        }

        override fun onConnectionError(error: UiError) {
            followData?.callback?.onFollowError(error)
        }
    }

    /**
     * getPageVM results are cast to FollowUnFollowVM throughout this class, matching the type
     * created here.
     */
    override fun initializeVM(): Any? {
        return createFollowUnFollowVM()
    }

    fun createFollowUnFollowVM(): FollowUnFollowVM {
        return FollowUnFollowVM(this)
    }

    /**
     * showPendingStatus changes only the VM field and not socialConnectionData, so the second read
     * still returns the pre-click status. For a stored status X, the screen shows
     * getNextConnectionStatus(X) while the request is sent with X as the current status.
     */
    fun changeConnection() {
        val connectionStatus = followData?.socialConnectionData?.getConnectionStatus()
        showPendingStatus(connectionStatus)

        // With no bound data the request carries UNKNOWN and an empty user id.
        val currentStatus = followData?.socialConnectionData?.getConnectionStatus() ?: SocialHelper.ConnectionStatus.UNKNOWN
        val otherUserId = followData?.socialConnectionData?.getUserGuid() ?: ""
        // Work runs on io and results are delivered on main, so both handlers below touch the VM
        // on the main scheduler.
        socialFeature.changeConnectionStatus(currentStatus, otherUserId)
            .runOn(BackgroundScheduler.io())
            .deliverOn(UiScheduler.main())
            .subscribeWith({ response ->
                onConnectionResponse(response)
            }, { throwable ->
                handleConnectionError(throwable)
            })
    }

    /**
     * Only an ErrorModel carrying one of the two AppConstants codes counts as known. For those,
     * the stored status is applied again, which undoes the pending value shown by
     * showPendingStatus without logging a failure event. Any other error logs a failure with its
     * message and resets the field. In both cases the callback then receives
     * socialFeature.mapError(throwable).
     */
    private fun handleConnectionError(throwable: Throwable) {
        if (!isKnownConnectionError(throwable)) {
            onConnectionFailure(throwable)
        } else {
            followData?.let {
                applyConnectionStatus(it.socialConnectionData.getConnectionStatus())
            }
        }
        followData?.callback?.onFollowError(socialFeature.mapError(throwable))
    }

    /**
     * Touches only the VM, leaving the model status untouched; a null status leaves the field
     * unchanged.
     */
    fun showPendingStatus(connectionStatus: SocialHelper.ConnectionStatus?) {
        connectionStatus?.let {
            val field = getPageVM() as FollowUnFollowVM?
            field?.connectionStatus?.set(SocialHelper.getNextConnectionStatus(it))
        }
    }

    /**
     * Puts the model status back into the VM field, which undoes a pending value after a failed
     * request.
     */
    fun updateStatusField() {
        val field = getPageVM() as FollowUnFollowVM?

        val set = field?.connectionStatus
        set?.set(followData?.socialConnectionData?.getConnectionStatus())
    }

    /**
     * A null response still goes through toConnectionStatus(null) and sends an empty message.
     * Tracking runs after the status is applied, so the tracking task reads the new stored status.
     */
    fun onConnectionResponse(response: ConnectionResponse?) {
        val socialConnection = SocialHelper.toConnectionStatus(response?.getMyConnectionStatus())
        applyConnectionStatus(socialConnection)
        followData?.callback?.onFollowSuccess(response?.getMessage() ?: "")
        trackConnectionResult(true, null)
    }

    /**
     * Writes both the model and the VM field, so the two agree again after a response or a pushed
     * change.
     */
    private fun applyConnectionStatus(status: SocialHelper.ConnectionStatus?) {
        followData?.socialConnectionData?.setConnectionStatus(status)
        val field = getPageVM() as FollowUnFollowVM?
        field?.connectionStatus?.set(status)
    }

    /**
     * Runs later on TaskRunner and reads followData at that time. The event name comes from the
     * next status after the stored one, and after a success the stored status is already the
     * server's new one. Only the name "FollowButtonClient" gets the typed FollowResultEvent; any
     * other name becomes a generic NewEvents map.
     */
    private fun trackConnectionResult(success: Boolean, error: String?) {
        TaskRunner.submit {
            val connectionStatus = SocialHelper.getNextConnectionStatus(followData?.socialConnectionData?.getConnectionStatus())
            val eventName = SocialHelper.getResultEventName(connectionStatus)
            if (eventName == "FollowButtonClient") {
                val tracker: EventTracker = socialFeature
                val statusProperty = ConnectionStatusProperty(connectionStatus.name)
                val sourceProperty = SourceProperty(followData?.source ?: "")
                // Missing values fall back to -1 for position and user id, and to empty strings
                // for text fields.
                val positionProperty = SlotPositionProperty(followData?.position ?: -1)
                val otherUserIdProperty = OtherUserIdProperty(followData?.otherUserId?.toLong() ?: -1L)
                val userTypeProperty = OtherUserTypeProperty(followData?.userType?.getRawValue() ?: "")
                val successProperty = StatusProperty(success.toString())
                val errorProperty = ErrorProperty(error ?: "")
                // Unlike the other properties this one has no default: it is null when otherUserId
                // is absent.
                val otherUserIdText = followData?.otherUserId?.toString()?.let { OtherUserIdTextProperty(it) }
                tracker.trackEvent(
                    FollowResultEvent(
                        statusProperty,
                        errorProperty,
                        otherUserIdProperty,
                        userTypeProperty,
                        positionProperty,
                        sourceProperty,
                        successProperty,
                        otherUserIdText
                    )
                )
            } else {
                // The second key is built at runtime by decodeChars and interned; values are
                // passed as they are, nulls included.
                val event = NewEvents(eventName).addProperty("connectionStatus", connectionStatus)
                    .addProperty(decodeChars(intArrayOf(), false, byteArrayOf()).intern(), followData?.source)
                    .addProperty("slotPosition", followData?.position)
                    .addProperty("other_user_id", followData?.otherUserId)
                    .addProperty("other_user_type", followData?.userType?.getRawValue())
                    .addProperty("status", success)
                socialFeature.logEvent(event)
            }
        }
    }

    fun onConnectionFailure(throwable: Throwable?) {
        trackConnectionResult(false, throwable?.message)
        updateStatusField()
    }

    /**
     * The click is tracked first, using the model status, and the branch then uses the VM field,
     * which can still hold a pending value. FOLLOWING or BOTH post event 1, BLOCK posts 3 and
     * BLOCKED_BY posts 4. Any other status, null included, starts a request.
     */
    override fun onFollowButtonClick(followUnFollowVM: FollowUnFollowVM) {
        trackButtonClick()
        if (isFollowing(followUnFollowVM.connectionStatus.get())) {
            postViewEvent(FollowViewEvent(1, null))
        } else if (followUnFollowVM.connectionStatus.get() == SocialHelper.ConnectionStatus.BLOCK) {
            postViewEvent(FollowViewEvent(3, null))
        } else if (followUnFollowVM.connectionStatus.get() == SocialHelper.ConnectionStatus.BLOCKED_BY) {
            postViewEvent(FollowViewEvent(4, null))
        } else {
            changeConnection()
        }
    }

    /**
     * The event name comes from SocialHelper.getClickEventName on the model status and is compared
     * case-sensitively. Two names get typed events and the rest go to a generic NewEvents.
     */
    private fun trackButtonClick() {
        TaskRunner.submit {
            val eventName = SocialHelper.getClickEventName(followData?.socialConnectionData?.getConnectionStatus())
            if (eventName.equals("UnfollowButtonClicked", false)) {
                val tracker: EventTracker = socialFeature
                val statusProperty = ConnectionStatusProperty(followData?.socialConnectionData?.getConnectionStatus()?.name ?: "")
                val sourceProperty = SourceProperty(followData?.source ?: "")
                val positionProperty = SlotPositionProperty(followData?.position ?: -1)
                val otherUserIdProperty = OtherUserIdProperty(followData?.otherUserId?.toLong() ?: -1L)
                val userTypeProperty = OtherUserTypeProperty(followData?.userType?.getRawValue() ?: "")
                tracker.trackEvent(
                    UnfollowClickedEvent(statusProperty, otherUserIdProperty, userTypeProperty, positionProperty, sourceProperty)
                )
            } else if (eventName.equals("UnblockClicked", false)) {
                // This branch submits a second task from inside the first, so the event is built
                // only when that nested task runs.
                TaskRunner.submit {
                    val tracker: EventTracker = socialFeature
                    val statusProperty = ConnectionStatusProperty(followData?.socialConnectionData?.getConnectionStatus()?.name ?: "")
                    val sourceProperty = SourceProperty(followData?.source ?: "")
                    val positionProperty = SlotPositionProperty(followData?.position ?: -1)
                    val otherUserIdProperty = OtherUserIdProperty(followData?.otherUserId?.toLong() ?: -1L)
                    tracker.trackEvent(
                        UnblockClickedEvent(statusProperty, otherUserIdProperty, positionProperty, sourceProperty)
                    )
                }
            } else {
                // The key length passed to decodeBlocks is 7 minus the sign of the comparison.
                // currentThreadTimeMillis is never negative, so compareTo(-1L) is 1 and the length
                // passed is 6.
                val event = NewEvents(eventName)
                    .addProperty("connectionStatus", followData?.socialConnectionData?.getConnectionStatus())
                    .addProperty(
                        decodeBlocks(intArrayOf(), 7 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).intern(),
                        followData?.source
                    )
                    .addProperty("slotPosition", followData?.position)
                    .addProperty("other_user_id", followData?.otherUserId)
                    .addProperty("other_user_type", followData?.userType?.getRawValue())
                socialFeature.logEvent(event)
            }
        }
    }

    /**
     * A true argument sends the action text "Yes, Unfollow" and false sends an empty string;
     * sending is left to FollowAnalytics.
     */
    fun trackUnfollowDialogAction(unfollowed: Boolean) {
        TaskRunner.submit {
            val tracker: EventTracker = socialFeature
            val action = if (unfollowed) "Yes, Unfollow" else ""
            val source = followData?.source
            val otherUserId = followData?.otherUserId?.toLong()
            followData?.userType?.getRawValue()
            val connectionStatus = followData?.socialConnectionData?.getConnectionStatus()?.name
            FollowAnalytics.trackUnfollowDialog(tracker, action, source, otherUserId, connectionStatus)
        }
    }

    /**
     * followData is assigned before the VM updates, so any later read sees the new data. Each
     * getPageVM call is cast separately, and a null VM skips that update. A null teamName becomes
     * an empty string.
     */
    fun bindData(data: FollowUnFollowInputData) {
        followData = data
        (getPageVM() as FollowUnFollowVM?)?.primaryButton?.set(data.isPrimaryButton)
        (getPageVM() as FollowUnFollowVM?)?.connectionStatus?.set(data.socialConnectionData.getConnectionStatus())
        (getPageVM() as FollowUnFollowVM?)?.teamName = data.teamName ?: ""
    }

    companion object {

        private val blockKeys = intArrayOf()

        private val charTable = charArrayOf()

        /**
         * Both FOLLOWING and BOTH count as following; null and every other status do not.
         */
        @JvmStatic
        fun isFollowing(connectionStatus: SocialHelper.ConnectionStatus?): Boolean {
            return connectionStatus == SocialHelper.ConnectionStatus.FOLLOWING || connectionStatus == SocialHelper.ConnectionStatus.BOTH
        }

        private fun isKnownConnectionError(throwable: Throwable): Boolean {
            if (throwable !is ErrorModel) return false
            return throwable.getError().getMsgCode() == AppConstants.SOCIAL_CONNECTION_ERROR_CODE || throwable.getError()
                .getMsgCode() == AppConstants.SOCIAL_ACTION_ERROR_CODE
        }

        // Decodes a string stored as pairs of 32-bit blocks.
        private fun decodeBlocks(data: IntArray, length: Int): String {
            // The lock guards FeistelState's shared position, left and right fields, which every
            // caller overwrites. Each pair of ints is split into four 16-bit chars and joined into
            // two 32-bit halves. The halves go through 16 rounds of xor with subkeys[round] and
            // roundFunction, the last swap is undone, and subkeys 16 and 17 are xored in. The
            // subkeys are a clone, so swapSubkeys never changes blockKeys itself.
            return synchronized(FeistelState.lock) {
                val block = CharArray(4)
                // Two ints yield four chars, so for example 4 ints fill an 8-char buffer, which
                // the result then cuts to length.
                val chars = CharArray(data.size shl 1)
                val subkeys = blockKeys.clone()
                FeistelState.position = 0
                while (FeistelState.position < data.size) {
                    block[0] = (data[FeistelState.position] shr 16).toChar()
                    block[1] = data[FeistelState.position].toChar()
                    block[2] = (data[FeistelState.position + 1] shr 16).toChar()
                    block[3] = data[FeistelState.position + 1].toChar()
                    FeistelState.left = (block[0].code shl 16) + block[1].code
                    FeistelState.right = (block[2].code shl 16) + block[3].code
                    FeistelState.swapSubkeys(subkeys)
                    for (round in 0 until 16) {
                        FeistelState.left = FeistelState.left xor subkeys[round]
                        FeistelState.right = FeistelState.roundFunction(FeistelState.left) xor FeistelState.right
                        val held = FeistelState.left
                        FeistelState.left = FeistelState.right
                        FeistelState.right = held
                    }
                    val last = FeistelState.left
                    FeistelState.left = FeistelState.right
                    FeistelState.right = last
                    FeistelState.right = last xor subkeys[16]
                    FeistelState.left = FeistelState.left xor subkeys[17]
                    block[0] = (FeistelState.left ushr 16).toChar()
                    block[1] = FeistelState.left.toChar()
                    block[2] = (FeistelState.right ushr 16).toChar()
                    block[3] = FeistelState.right.toChar()
                    FeistelState.swapSubkeys(subkeys)
                    chars[FeistelState.position shl 1] = block[0]
                    chars[(FeistelState.position shl 1) + 1] = block[1]
                    chars[(FeistelState.position shl 1) + 2] = block[2]
                    chars[(FeistelState.position shl 1) + 3] = block[3]
                    FeistelState.position += 2
                }
                String(chars, 0, length)
            }
        }

        // Decodes a string from a slice of the shared character table.
        private fun decodeChars(data: IntArray, reverse: Boolean, bits: ByteArray?): String {
            // data holds start, length, shift and rotation for a slice of charTable, and steps run
            // in a fixed order: bit chaining, rotation, reversal, then shift. With bits given,
            // each char becomes twice its value plus its bit minus the previously decoded char, so
            // every char depends on the one before it. The lock guards the shared
            // CharShiftState.index.
            return synchronized(CharShiftState.lock) {
                val start = data[0]
                val length = data[1]
                val shift = data[2]
                val rotation = data[3]
                var chars = CharArray(length)
                System.arraycopy(charTable, start, chars, 0, length)
                if (bits != null) {
                    val decoded = CharArray(length)
                    CharShiftState.index = 0
                    var previous = '\u0000'
                    while (CharShiftState.index < length) {
                        if (bits[CharShiftState.index] == 1.toByte()) {
                            decoded[CharShiftState.index] =
                                ((chars[CharShiftState.index].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            decoded[CharShiftState.index] =
                                ((chars[CharShiftState.index].code shl 1) - previous.code).toChar()
                        }
                        previous = decoded[CharShiftState.index]
                        CharShiftState.index++
                    }
                    chars = decoded
                }
                // Rotates left by rotation: with length 5 and rotation 2, copy[2..4] lands at 0..2
                // and copy[0..1] at 3..4.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val tail = length - rotation
                    System.arraycopy(copy, 0, chars, tail, rotation)
                    System.arraycopy(copy, rotation, chars, 0, tail)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    CharShiftState.index = 0
                    while (CharShiftState.index < length) {
                        reversed[CharShiftState.index] = chars[length - CharShiftState.index - 1]
                        CharShiftState.index++
                    }
                    chars = reversed
                }
                if (shift > 0) {
                    CharShiftState.index = 0
                    while (CharShiftState.index < length) {
                        chars[CharShiftState.index] = (chars[CharShiftState.index].code - data[2]).toChar()
                        CharShiftState.index++
                    }
                }
                String(chars)
            }
        }

    }

}
