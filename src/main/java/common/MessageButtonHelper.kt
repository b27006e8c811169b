package common

import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState

/** A profile row's message button: what its click asks the screen to do. */
class MessageButtonHelper {

    /** The screen's side of a message-button click: open the chat or the request form, or say why not. */
    interface MessageButtonClickHandler {
        fun openDMChat(state: FlowState)

        fun showWarning(msg: String)

        fun showError(errorModel: ErrorModel)

        fun showProgressBar(isPageLoading: Boolean)

        fun openMessageRequestForm(state: FlowState)
    }
}
