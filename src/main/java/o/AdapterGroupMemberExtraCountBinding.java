/*
 * Data binding for a frame layout holding one CircularTextView, whose text is the only bound
 * variable. Setting the text marks a dirty bit and asks for a rebind. executeBindings takes and
 * clears the flags under the lock, then pushes the inherited text into the view.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.ui.CircularTextView;

import common.CircularTextBinding;

public class AdapterGroupMemberExtraCountBinding extends CircularTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 means the text changed and bit 2 means everything is invalid; guarded by this object's
     * lock.
     */
    private long dirtyFlags;
    private final CircularTextView textView;

    public AdapterGroupMemberExtraCountBinding(DataBindingComponent bindingComponent, View root) {
        // Maps two views: index 0 is the root frame layout and index 1 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AdapterGroupMemberExtraCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        CircularTextView circularTextView = (CircularTextView) bindings[1];
        this.textView = circularTextView;
        circularTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 62 is handled; any other id returns false.
        if (62 != variableId) {
            return false;
        }
        // The value is cast to String, so other types throw ClassCastException.
        setText((String) value);
        return true;
    }

    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Clearing while holding the lock lets changes made during binding set fresh flags for
            // the next pass.
            this.dirtyFlags = 0L;
        }
        String text = this.text;
        // Mask 3 covers both bits, so the flags value 2 left by invalidateAll also writes the
        // text.
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
