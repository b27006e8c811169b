/*
 * Drives a confirm-or-cancel sheet for blocking a user. The user id, guid, source and team name
 * all come from the flow state, which must be a BlockUserBottomSheetFlowState. Confirming shows
 * progress, tracks "yes" and calls blockUser on the io scheduler, observing on the main thread.
 * Success and error both hide progress, post the same DEFAULT_ID view event and report to the
 * optional callback. Cancel posts that same event and tracks "cancel".
 */
package app

import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheetFlowState
import common.BasePresenter as BaseFlowPresenter
import common.SocialFeature
import common.ViewEvent
import common.execute
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BlockUserBottomSheetPresenter(val socialFeature: SocialFeature,
        private val callback: BlockUserCallback?) : BaseFlowPresenter<BlockUserBottomSheetVM>(),
        BlockUserBottomSheetVM.Listener {

    companion object {
        /**
         * Default id
         */
        private val DEFAULT_ID = 1

        fun getDefaultId(): Int = DEFAULT_ID
    }

    override fun initializeVM() = createViewModel()

    fun createViewModel(): BlockUserBottomSheetVM =
            BlockUserBottomSheetVM(getUserId(), getTeamName(), this)

    /**
     * The id blocked is the one the view model passes in, while the guid is read from the flow
     * state.
     */
    override fun onConfirmBlock(id: Int) {
        showHideProgressBar(true)
        onSelected(id, getGuid())
        trackSelection("yes")
    }

    override fun onCancel() {
        postViewEvent(ViewEvent(DEFAULT_ID, null))
        trackSelection("cancel")
    }

    /**
     * The subscription joins compositeDisposable and both outcomes come back on the main thread,
     * so the handlers can touch view state.
     */
    fun onSelected(userId: Int, gUid: String) {
        compositeDisposable
            .add(socialFeature
                    .blockUser(userId, gUid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::onBlockSuccess, ::onBlockError))
    }

    fun onBlockSuccess(data: BlockMutation.Data) {
        showHideProgressBar(false)
        postViewEvent(ViewEvent(DEFAULT_ID, null))
        // If blockV2 is null, only the view event is posted and the callback hears nothing.
        data.blockV2?.run {
            callback?.onConnectionStatusUpdate(this.status)
            callback?.onSuccess(this.message)
        }
    }

    fun onBlockError(t: Throwable) {
        showHideProgressBar(false)
        postViewEvent(ViewEvent(DEFAULT_ID, null))
        callback?.onError(socialFeature.mapError(t))
    }

    /**
     * Each flowState getter throws ClassCastException if the flow state is of another type.
     */
    fun getUserId(): Int =
            (flowState as BlockUserBottomSheetFlowState).userId

    fun getGuid(): String =
            (flowState as BlockUserBottomSheetFlowState).gUid

    fun getBase64Selection(): String =
            (flowState as BlockUserBottomSheetFlowState).source

    fun getTeamName(): String =
            (flowState as BlockUserBottomSheetFlowState).teamName

    /**
     * A null selection is sent as an empty string.
     */
    fun trackSelection(selection: String?) {
        execute {
            socialFeature.trackEvent(BlockUserTrackingEvent(UserIdParam(getUserId()
                                                                                .toString()),
                                                            SelectionParam(selection
                                                                                   ?: ""),
                                                            SourceParam(getBase64Selection())))
        }
    }
}
