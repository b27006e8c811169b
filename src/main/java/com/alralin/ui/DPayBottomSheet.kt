/*
 * Shows a bottom sheet with a title, a message and two buttons, and reports which button was
 * pressed, with a request code, to a parent fragment that implements the nested listener
 * interface. setArguments stores the values through argument delegates, onCreateView inflates the
 * binding, and onViewCreated copies the values into the views and wires the buttons. Each button
 * notifies the listener, if there is one, and then dismisses the sheet.
 */
package com.alralin.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.hideKeyboard
import com.google.android.material.bottomsheet.BottomSheetDialog
import o.ScreenArgs
import shared.DPayBottomSheetBinding
import shared.argument

/**
 * Title, message, button labels and request code are read in onViewCreated, so setArguments must run
 * before the view is created for them to show.
 */
internal class DPayBottomSheet : BaseBottomSheet(){
    /**
     * Stays null unless the parent fragment implements the listener interface, and then the
     * buttons only dismiss the sheet.
     */
    private var listener: DPayBottomSheetButtonClickListener?= null
    private lateinit var binding: DPayBottomSheetBinding
    private var title: String by argument("title", "")
    private var message: String by argument("message", "")
    private var primaryTitle: String by argument("primary_title", "")
    private var secondaryTitle: String by argument("secondary_title", "")
    /**
     * Passed back unchanged on each click so the parent can tell sheets apart; 767 is used when
     * setArguments never set it.
     */
    private var requestCode: Int by argument("req_code", 767)

    fun setArguments(arguments: ScreenArgs.DPayArgs) {
        this.title = arguments.title
        this.message = arguments.message
        this.primaryTitle = arguments.primaryTitle
        this.secondaryTitle = arguments.secondaryTitle
        this.requestCode = arguments.requestCode
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.hideKeyboard()
        if (parentFragment is DPayBottomSheetButtonClickListener) {
            listener = parentFragment as DPayBottomSheetButtonClickListener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // With cancel disabled, outside touches ignored and dragging turned off, the two
            // buttons are the only way this class closes the sheet.
            this@DPayBottomSheet.isCancelable = false
            setCanceledOnTouchOutside(false)
            (this as? BottomSheetDialog)?.behavior?.setDraggable(false)
        }
    }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // bindTitleAndButtons reads this lateinit binding, so this has to run before
        // onViewCreated.
        binding = DPayBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTitleAndButtons()
    }

    private fun bindTitleAndButtons() = with(binding) {
            // Inside with(binding) the names title and message refer to the views, so
            // this@DPayBottomSheet is needed to reach the sheet's own properties.
            title.text = this@DPayBottomSheet.title
            message.text = this@DPayBottomSheet.message
            primaryButton.text = this@DPayBottomSheet.primaryTitle
            secondaryButton.text = this@DPayBottomSheet.secondaryTitle
            primaryButton.setOnClickListener {
                // The listener is told before dismiss runs.
                listener?.onPrimaryClick(requestCode)
                dismiss()
            }
            secondaryButton.setOnClickListener {
                listener?.onSecondaryClick(requestCode)
                dismiss()
            }
        }
    interface DPayBottomSheetButtonClickListener {
        fun onPrimaryClick(requestCode: Int)
        fun onSecondaryClick(requestCode: Int)
    }
}
