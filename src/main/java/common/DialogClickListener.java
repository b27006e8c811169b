/*
 * Click listener that hands every click to the static FCPassesBottomSheetDialog.handleClick,
 * passing the dialog it was built with; the clicked view is ignored.
 */
package common;

import android.view.View;

import com.alneren.payment.components.fcPasses.FCPassesBottomSheetDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final FCPassesBottomSheetDialog dialog;

    public DialogClickListener(FCPassesBottomSheetDialog fCPassesBottomSheetDialog) {
        this.dialog = fCPassesBottomSheetDialog;
    }

    public final void onClick(View view) {
        FCPassesBottomSheetDialog.handleClick(this.dialog);
    }
}
