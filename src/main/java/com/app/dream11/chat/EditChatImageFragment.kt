/*
 * Screen for previewing a chat image before it is sent. It is driven by EditImageChatPresenter,
 * which posts EditImageEvent objects handled in onViewEvent. Cancel finishes the activity. Rotate
 * runs a crop flow and stores the returned path back on the presenter. Send hides the keyboard.
 * When compression finishes, the image path and typed text go back as a successful flow result and
 * the activity closes. SEND is posted before COMPRESSED_IMAGE, so the keyboard is hidden before
 * the screen closes.
 */
package com.app.dream11.chat

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.utils.FlowStates
import common.BasePresenter
import common.ChatComponent
import common.EditImageEvent
import common.hideKeyboard

class EditChatImageFragment : BaseFragmentMVP<EditChatImageVM>() {

    /**
     * Lazy, so one presenter is created on first access and is shared by getPresenter, cropImage
     * and the event handlers.
     */
    private val imageEditPresenter: EditImageChatPresenter by lazy {
        ChatComponent.create().imageEditPresenter
    }

    override fun getPresenter(): BasePresenter<EditChatImageVM> {
        return imageEditPresenter
    }


    override fun getFragmentLayout(): Int {
        return R.layout.fragment_edit_chat_image
    }

    override fun onPageVMUpdate(pageVM: EditChatImageVM) {
        rootBinding.setVariable(BR.pageVM, pageVM)
        hideToolBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.clParent)?.apply {
            // The container height is the screen height minus the max_chat_image_width dimension;
            // for example, a 2000 px screen with a 1000 px dimension gives 1000 px.
            val height = this@EditChatImageFragment.resources.displayMetrics.heightPixels - this@EditChatImageFragment.resources.getDimensionPixelOffset(R.dimen.max_chat_image_width)
            layoutParams.height = height
        }

        // Returning true consumes every touch on the toolbar, so the touches never reach the views
        // beneath it.
        view.findViewById<View>(R.id.rlToolbar)?.setOnTouchListener { _, _ ->
            return@setOnTouchListener true
        }
    }

    override fun onViewEvent(`object`: Any?) {
        super.onViewEvent(`object`)
        if (`object` is EditImageEvent) {
            when (`object`.type) {
                // These codes are the companion constants the presenter posts.
                EditImageChatPresenter.CANCEL -> baseActivity.finish()
                EditImageChatPresenter.ROTATE -> cropImage()
                EditImageChatPresenter.SEND -> {
                    view?.findViewById<View>(R.id.flKeyboardWrapper).also {
                        if (it != null) hideKeyboard(baseActivity, it)
                    }
                }
                EditImageChatPresenter.COMPRESSED_IMAGE -> {
                    // Read directly from the input field at the moment compression completes, so
                    // later edits are not included.
                    val message = view?.findViewById<EditText>(R.id.atvEditMessage)?.text
                    val flowStateResult = FlowStateResult(true)
                        .apply {
                            // The payload is the compressed file path, or the original path if
                            // compression failed.
                            putExtra("image_path", `object`.payload.toString())
                            putExtra("message", message?.trim().toString())
                        }
                    baseActivity.setResultAndFinish(flowStateResult)
                }
            }
        }
    }

    private fun cropImage() {
        val flowState = FlowState(FlowStates.CROP_IMAGE)
            .apply {
                putExtra("image_path", imageEditPresenter.imagePath)
            }
        // Added to the presenter's composite disposable, so this subscription has the same
        // lifetime as the presenter's own ones.
        imageEditPresenter.presenterDisposable.add(
            baseActivity.performFlowOperationForResult(flowState)
                .subscribe {
                    // An unsuccessful crop, or one that returns no path, keeps the current image
                    // path.
                    if (it.success) {
                        it.getStringExtra("image_path")?.also {
                            // The setter writes through to pageVM.imagePath.
                            imageEditPresenter.imagePath = it
                        }
                    }
                })
    }
}
