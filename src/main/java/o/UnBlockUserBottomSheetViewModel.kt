package o

import android.telephony.cdma.CdmaCellLocation
import android.view.View
import android.view.ViewConfiguration
import com.app.dream11.model.NewEvents
import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheetFlowState
import app.BlockUserCallback as UnBlockUserCallback
import common.SocialFeature
import common.TaskRunner as TaskExecutor
import common.ViewEvent as DismissViewEvent
import o.DecodeStateHolder as DecryptionState

class UnBlockUserBottomSheetViewModel(
    val socialFeature: SocialFeature,
    private val presenter: UnBlockUserCallback?,
) : BaseViewModel(),
    UnBlockUserBottomSheetUiModel.Listener {
    override fun initializeVM(): Any = buildUnblockAction()
    fun buildUnblockAction(): UnBlockUserBottomSheetUiModel =
            UnBlockUserBottomSheetUiModel(userId,guid,teamName,this)

    override fun onCancel() {
        postViewEvent(DismissViewEvent(RESULT_CODE, null))
        trackAction("cancel")
    }

    override fun onConfirm(formComponent: Int) {
        compositeDisposable.add(
            socialFeature.unblockUser(
                formComponent,
                guid
            )
                .subscribeOn(`IoSchedulers`.`$values`())
                .observeOn(UiSchedulers.values())
                .subscribe(::handleResult, ::handleError)
        )
        // The sheet is dismissed right away, before the unblock call finishes; the outcome reaches
        // the user only through presenter callbacks.
        postViewEvent(DismissViewEvent(RESULT_CODE, null))
        trackAction("yes")
    }

    override fun onUnblockAndFollow(userGuid: String) {
        compositeDisposable.add(
            socialFeature.unblockAndFollow(userGuid)
                .subscribeOn(`IoSchedulers`.`$values`())
                .observeOn(UiSchedulers.values())
                .subscribe(::onUnblockAndFollowResult, ::handleError)
        )
        // On success a second dismiss is posted from onUnblockAndFollowResult, so this path can
        // emit two DismissViewEvents.
        postViewEvent(DismissViewEvent(RESULT_CODE, null))
        trackAction("UnblockAndFollow")
    }

    private fun onUnblockAndFollowResult(data: UnblockResult) {
        handleResult(data)
        dismissSheet()
    }

    fun handleResult(data: UnblockResult) {
            // With no presenter, both success and error outcomes are silently dropped.
            presenter?.onConnectionStatusUpdate(data.position)
            // A null title is shown as an empty message.
            presenter?.onSuccess(data.title ?: "")
    }

    fun handleError(throwable: Throwable) {
            presenter?.onError(socialFeature.mapError(throwable))
    }

    val userId: Int
        get() {
            // Throws ClassCastException if flowState is not an UnBlockUserBottomSheetFlowState,
            // including when it is null; the other state getters below share this rule.
            val state = flowState as UnBlockUserBottomSheetFlowState
            return state.userId
        }
   val guid: String
        get() {
            val state = flowState as UnBlockUserBottomSheetFlowState
            return state.gUid
        }

    public override fun getSource(): String {
            val state = flowState as UnBlockUserBottomSheetFlowState
            return state.source
        }
    val teamName: String
        get() {
            val state = flowState as UnBlockUserBottomSheetFlowState
            return state.teamName
        }


    private fun dismissSheet() {
        TaskExecutor.execute { postViewEvent(DismissViewEvent(RESULT_CODE, null)) }
    }

    fun trackAction(selection: String) {
        TaskExecutor.execute {
            // userId and source are read from flowState when the task runs, not when trackAction
            // is called.
            val events = NewEvents("ConfirmationPopup")
            events.addProperty("other_user_id", userId)
            events.addProperty("selection", selection)
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            events.addProperty(
                decrypt(
                    if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1,
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6,
                    (View.resolveSize(0, 0) + 56494).toChar()
                ).intern(),
                getSource()
            )
            events.addProperty("confirmation_type", "unblock_user")
            socialFeature.trackEvent(events)
        }
    }

    companion object {
        val RESULT_CODE = 1

        private const val CIPHER_KEY = -7588194571888208182L
        private val ENCRYPTED_CHARS = charArrayOf('\udcdd', '\u8a0b', '\u714f', '\ud882', '\u87e5', '\u6d39')

        // Decodes a slice of the encrypted character table using the shared decoder state.
        private fun decrypt(offset: Int, length: Int, key: Char): String {
            // The lock is required because the loop index lives in shared DecryptionState, and
            // concurrent callers would corrupt each other's position.
            return synchronized(DecryptionState.lock) {
                val chars = CharArray(length)
                DecryptionState.index = 0
                while (DecryptionState.index < length) {
                    // offset + length must stay within the six-entry table, or this throws
                    // ArrayIndexOutOfBoundsException; toInt().toChar() keeps only the low 16 bits.
                    chars[DecryptionState.index] = (ENCRYPTED_CHARS[DecryptionState.index + offset].code.toLong()
                            xor (DecryptionState.index.toLong() * CIPHER_KEY)
                            xor key.code.toLong()).toInt().toChar()
                    DecryptionState.index++
                }
                String(chars)
            }
        }
    }
}
