package com.alralin.ui;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import o.SheetListener;

/**
 * Reports its own dismissal to whichever host implements SheetListener.
 */
public class BaseBottomSheet extends BottomSheetDialogFragment {

    @Nullable
    private SheetListener listener;

    // Automatically called with the fragment attachment.
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The host activity takes precedence over the parent fragment when both implement
        // SheetListener. If neither does, the listener keeps its previous value, which is null on
        // the first attach.
        if (context instanceof SheetListener) {
            // Returned a listener based on the context.
            // Applicable to situations with direct implementation
            // where there are activity-fragment relationships.
            // e.g. Activity A has fragment A, Fragment A has bottom sheet A
            listener = (SheetListener) context;
        } else if (getParentFragment() instanceof SheetListener) {
            // Returned a listener based on the parent host fragment.
            // Applicable to situations with indirect implementation
            // where there are fragment-fragment relationships.
            // e.g. Activity A has fragment A, Fragment A has fragment B, Fragment B has bottom sheet A
            listener = getParentFragment() instanceof SheetListener ? (SheetListener) getParentFragment()
                : null;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super runs first, so the sheet is already dismissed when the listener is told. Nothing
        // is notified when no host implements SheetListener.
        super.onDismiss(dialog);

        // Notifies the listener that this bottom sheet was dismissed.
        if (listener != null) {
            listener.onSheetDismissed(this);
        }
    }
}
