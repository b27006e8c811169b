/*
 * Binds a click listener onto a D11Button. setClickListener stores the listener, sets dirty bit 1
 * and requests a rebind, and executeBindings later applies it to the button. dirtyFlags holds the
 * pending bits under the object's lock. Bit 2 is set by invalidateAll to force a full pass, and
 * variable id 67 is the only one setVariable accepts.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.garmeza.design.button.D11Button;

public class ClickableButtonBinding extends ButtonBindingBase {
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Bit 1 means the listener changed and bit 2 means everything is invalid; the mask 3 in
     * executeBindings covers both.
     */
    private long dirtyFlags;
    private final D11Button mboundView1;

    static {
        // Views with these ids go into slots 2 to 4 of the bindings array; the constructor reads
        // only slots 0 and 1.
        VIEW_IDS.put(2131363047, 2);
        VIEW_IDS.put(2131363953, 3);
        VIEW_IDS.put(2131363883, 4);
    }

    public ClickableButtonBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills an array of 5 slots, one more than the highest slot index 4 used in
        // VIEW_IDS.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, INCLUDES, VIEW_IDS));
    }

    private ClickableButtonBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        // This all-ones value is overwritten with 2 by the invalidateAll call at the end of the
        // constructor.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        constraintLayout.setTag(null);
        this.mboundView1 = (D11Button) objArr[1];
        this.mboundView1.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int i, Object obj) {
        // Returning false tells the data-binding framework this layout does not use the variable.
        if (67 != i) {
            return false;
        }
        setClickListener((View.OnClickListener) obj);
        return true;
    }

    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    public void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a change made while
            // binding stays pending for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.clickListener;
        // Example: after invalidateAll, j is 2 and 2 & 3 is 2, so the listener is applied even if
        // setClickListener was never called, and then it is null.
        if ((j & 3) != 0) {
            this.mboundView1.setOnClickListener(onClickListener);
        }
    }

    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
