package o

import com.alralin.commons.upi.UpiApp

/** A row of the UPI options list (UpiAppListAdapter): the header, then one row per UPI app. */
sealed class UpiListItem {
    object Header : UpiListItem()

    data class App(val appInfo: UpiApp) : UpiListItem()
}
