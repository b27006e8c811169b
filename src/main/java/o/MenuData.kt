package o

import com.app.dream11.model.ErrorModel
import com.app.dream11.social.pendingrequest.RequestComponentType

/**
 * What the menu that opens the request centre hands it: the title, the component that opened it,
 * the team-share switch and the view showing progress and errors.
 */
class MenuData(
    val requestTitle: String,
    val componentType: RequestComponentType,
    val isTeamShareEnabled: Boolean,
    val menuView: MenuView?,
) {
    interface MenuView {
        fun showHideProgressBar(show: Boolean)

        fun showErrorMessage(error: ErrorModel)
    }
}
