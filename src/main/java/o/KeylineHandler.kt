package o

import android.app.Activity
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.WalletDetails

/**
 * A wallet's link from a screen: WalletActivity hands it the activity and gets the linked wallet's
 * details. The handler holds it as its keyline child (WalletActivity calls it linkOperations).
 */
interface KeylineHandler {
    fun link(activity: Activity, linkWalletListener: ResponseListener<WalletDetails>)

    fun release()
}
