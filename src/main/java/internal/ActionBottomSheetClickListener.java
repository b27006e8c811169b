/*
 * Each click on the view this listener is attached to calls the static
 * ActionBottomSheet.primaryClick with the sheet given to the constructor; the clicked view itself
 * is ignored.
 */
package internal;

import android.view.View;

import com.alralin.ui.ActionBottomSheet;

public final class ActionBottomSheetClickListener implements View.OnClickListener {
    public final ActionBottomSheet sheet;

    public ActionBottomSheetClickListener(ActionBottomSheet actionBottomSheet) {
        this.sheet = actionBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        ActionBottomSheet.primaryClick(this.sheet);
    }
}
