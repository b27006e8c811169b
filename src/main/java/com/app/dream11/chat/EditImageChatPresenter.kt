/*
 * Presenter for the image edit screen. initializeVM fills the VM from a CropShareImageFlowState,
 * or uses empty or null values for any other flow state, and starts watching network connection
 * events. Each button becomes an EditImageEvent with one of the companion codes. Send also marks
 * sending as started and compresses the image off the main thread. It then posts COMPRESSED_IMAGE
 * with the compressed path, or the original path on error. All subscriptions go into
 * compositeDisposable, which is exposed so the fragment can add its own.
 */
package com.app.dream11.chat

import com.app.dream11.chat.chatflowstates.CropShareImageFlowState
import com.app.dream11.chat.interfaces.IChatFeature
import common.BasePresenter
import common.EditImageEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class EditImageChatPresenter(
    private val chatFeature: IChatFeature,
) : BasePresenter<EditChatImageVM>(), ImageEditHandler {

    /**
     * Exposes the base class's disposable so the fragment can tie its crop subscription to this
     * presenter's lifetime.
     */
    val presenterDisposable: CompositeDisposable
        get() = compositeDisposable

    /**
     * Has no backing field and reads and writes pageVM, so it is only usable once the VM exists.
     */
    var imagePath: String
        get() = pageVM.imagePath
        set(value) {
            pageVM.imagePath = value
        }

    override fun initializeVM(): EditChatImageVM {
        return EditChatImageVM(this).apply {
            imagePath = getImagePathFromFlowState()
            typedMessage = getMessageFromFlowState()
            // The title is assigned only when the flow state provides one; otherwise the VM keeps
            // its own default.
            getTitleFromFlowState()?.also { title = it }

            // The VM being built is passed in directly rather than read through pageVM.
            subscribeForConnectionEvents(this)
        }
    }

    fun getImagePathFromFlowState(): String {
        return when (val flowState = flowState) {
            is CropShareImageFlowState -> flowState.imagePath ?: ""
            else -> ""
        }
    }

    fun getMessageFromFlowState(): String {
        return when (val flowState = flowState) {
            is CropShareImageFlowState -> flowState.message ?: ""
            else -> ""
        }
    }

    fun getTitleFromFlowState(): String? {
        return when (val flowState = flowState) {
            is CropShareImageFlowState -> flowState.screenTitle
            else -> null
        }
    }


    fun subscribeForConnectionEvents(vm: EditChatImageVM): Boolean {
        return compositeDisposable.add(
            chatFeature.subscribeNetworkConnectionEventHandler()
                .subscribe(
                    {
                        setConnectionEventToVM(vm, it)
                    },
                    {
                        // Any stream error shows as CONNECTION_ERROR, and because an Rx error ends
                        // the stream, the VM gets no more connection updates after that.
                        setConnectionEventToVM(vm, ConnectionEvent.CONNECTION_ERROR)
                    }))
    }

    fun setConnectionEventToVM(
        vm: EditChatImageVM,
        connectionEvent: ConnectionEvent
    ) {
        vm.connectionStatus = connectionEvent
    }

    override fun onSendClick() {
        // Set before compression starts, while the work is still pending.
        pageVM.isFileSendingStarted = true
        // Posted first, so the fragment hides the keyboard before the compressed result arrives.
        postViewEvent(EditImageEvent(SEND, null))
        compressImage(pageVM.imagePath)
    }

    override fun onCancelClick() {
        postViewEvent(EditImageEvent(CANCEL, null))
    }

    override fun onRotateClick() {
        postViewEvent(EditImageEvent(ROTATE, null))
    }

    fun compressImage(filePath: String): Boolean {
        return compositeDisposable.add(
            chatFeature.compressImage(
                filePath,
                CHAT_IMAGE_MAX_SIZE,
                CHAT_IMAGE_MAX_SIZE
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    showHideProgressBar(true)
                }
                .subscribe(
                    {
                        onImageCompressed(it.absolutePath)
                    },
                    {
                        // If compression fails, the original uncompressed path is posted, so
                        // sending still goes ahead.
                        onImageCompressed(filePath)
                    }
                )
        )
    }

    fun onImageCompressed(compressedImagePath: String) {
        // Called on both success and failure, so the progress bar shown in doOnSubscribe is always
        // hidden again.
        showHideProgressBar(false)
        postViewEvent(EditImageEvent(COMPRESSED_IMAGE, compressedImagePath))
    }


    companion object {
        /**
         * Used for both dimension limits, so the image is bounded to 1080 on each side.
         */
        const val CHAT_IMAGE_MAX_SIZE: Int = 1080
        /**
         * Event codes that the fragment's onViewEvent matches on.
         */
        const val CANCEL: Int = 1
        const val ROTATE: Int = 2
        const val SEND: Int = 3
        const val COMPRESSED_IMAGE: Int = 4
    }
}
