/*
 * A single-method callback that receives a BottomSheetDialogFragment to act on.
 */
package internal;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public interface BottomSheetFragmentListener {
    void apply(BottomSheetDialogFragment bottomSheetDialogFragment);
}
