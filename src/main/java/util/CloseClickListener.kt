package util

import android.view.View
import com.alralin.ui.TokenisationBottomSheet

/** Forwards clicks to the sheet's close action. */
internal class CloseClickListener(@JvmField val sheet: TokenisationBottomSheet) : View.OnClickListener {
    /**
     * The clicked view is ignored; the bound sheet handles the action.
     */
    override fun onClick(view: View?) {
        TokenisationBottomSheet.onCloseClick(sheet)
    }
}
