package o

import com.app.dream11.model.ErrorModel

/** What the follow button reports to the section that shows it. */
interface FollowCallback {
    fun onFollowWarning(warningMessage: String)

    fun onFollowSuccess(message: String)

    fun onFollowError(error: ErrorModel)
}
