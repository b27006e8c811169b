package app

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.model.ErrorModel

/** The outcome of a block request, for the screen that opened the block sheet. */
interface BlockUserCallback {
    fun onConnectionStatusUpdate(status: MyConnectionStatus)
    fun onSuccess(message: String)
    fun onError(error: ErrorModel)
}
