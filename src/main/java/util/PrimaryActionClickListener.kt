package util

import android.view.View
import com.alralin.ui.TokenisationBottomSheet

/** Forwards clicks to the sheet's primary action. */
internal class PrimaryActionClickListener(@JvmField val sheet: TokenisationBottomSheet) : View.OnClickListener {
    /**
     * The clicked view is ignored; the bound sheet handles the action.
     */
    override fun onClick(view: View?) {
        TokenisationBottomSheet.onPrimaryActionClick(sheet)
    }
}
