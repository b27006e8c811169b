package common

import com.alneren.payment.GetOrdersQuery

/** What the "my passes" list tells its sheet: a pass row, the terms link or the help link tapped. */
interface PassesListener {
    fun onPassClicked(edge: GetOrdersQuery.Edge)
    fun onTermsClicked()
    fun onHelpClicked()
}
