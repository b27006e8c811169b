package o;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Told when a payment SDK bottom sheet (BaseBottomSheet) is dismissed; its host implements it. */
public interface SheetListener {
    void onSheetDismissed(BottomSheetDialogFragment bottomSheet);
}
