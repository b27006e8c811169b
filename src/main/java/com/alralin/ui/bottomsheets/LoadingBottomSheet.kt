package com.alralin.ui.bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import o.LoadingBottomsheetBinding as LoadingBottomSheetBinding
import o.ScreenArgs
import shared.argument

class LoadingBottomSheet : BottomSheetDialogFragment() {

    private var title: String by argument("title")
    private var message: String by argument("message")

    /**
     * A null title or message is stored as an empty string, so neither property is left unset.
     */
    fun setArguments(arguments: ScreenArgs.LoadingArgs) {
        title = arguments.title ?: ""
        message = arguments.message ?: ""
    }

    private lateinit var binding: LoadingBottomSheetBinding

    /**
     * Back presses and outside touches cannot dismiss this sheet, so it stays up until the code
     * dismisses it. The fragment's flag: DialogFragment sets it on the dialog this returns.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            this@LoadingBottomSheet.isCancelable = false
            setCanceledOnTouchOutside(false)
            (this as? BottomSheetDialog)?.behavior?.setDraggable(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = LoadingBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindMessage()
    }

    private fun bindMessage() {
        // Called from onViewCreated, so binding is inflated by the time it is read.
        binding.messageView.text = message
    }
}
