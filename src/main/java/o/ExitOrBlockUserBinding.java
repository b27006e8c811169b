/*
 * Generated data-binding class that binds an ExitOrBlockUserVM to a five-view layout: one
 * description text and three click handlers for cancel, exit and exit-and-block. Changes are
 * tracked in dirtyFlags. Bit 1 is set when the vm is set or notifies a change, and bit 2 by
 * invalidateAll. executeBindings takes and clears the flags under the object lock, then pushes the
 * vm's values into the views if either bit was set.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM;
import com.app.dream11.ui.CustomTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ExitOrBlockUserBinding extends BaseExitOrBlockUserBinding {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 2.
     */
    private long dirtyFlags = -1;
    private final CustomTextView descriptionView;
    private final CustomTextView exitAndBlockView;

    private ExitOrBlockUserBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // objArr comes from mapBindings in view order: 0 is the root LinearLayout, 1 the
        // description, 2 exit, 3 exit-and-block and 4 cancel. The 1 passed to super is the number
        // of observed fields, which is only the vm.
        super(dataBindingComponent, view, 1, (CustomTextView) objArr[4], (CustomTextView) objArr[2], (LinearLayout) objArr[0]);
        // Clearing the tags that mapBindings used keeps them from being read as app tags later.
        this.cancelView.setTag(null);
        this.exitView.setTag(null);
        this.rootLayout.setTag(null);
        this.descriptionView = (CustomTextView) objArr[1];
        this.descriptionView.setTag(null);
        this.exitAndBlockView = (CustomTextView) objArr[3];
        this.exitAndBlockView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public ExitOrBlockUserBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, includedLayouts, viewIdMap));
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 falls within the mask 3 that executeBindings tests, so a full rebind
            // follows.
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

    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Variable id 62 is the only one handled and is routed to setVm. Any other id returns
        // false so the caller can try elsewhere.
        if (62 != variableId) {
            handled = false;
        } else {
            setVm((ExitOrBlockUserVM) value);
        }
        return handled;
    }

    public void setVm(ExitOrBlockUserVM exitOrBlockUserVM) {
        // Registers the vm in observed slot 0, so its change notifications reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, exitOrBlockUserVM);
        this.vm = exitOrBlockUserVM;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onVmChanged(fieldId);
            default:
                return false;
        }
    }

    private boolean onVmChanged(int fieldId) {
        switch (fieldId) {
            // A vm notification with field id 0 marks the vm dirty. Other field ids are ignored
            // and return false.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    public void executeBindings() {
        long dirty;
        Function0<Unit> exitAndBlockClicked;
        Function0<Unit> exitClicked;
        String descriptionText;
        Function0<Unit> cancelClicked = null;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExitOrBlockUserVM exitOrBlockUserVM = this.vm;
        // With no vm, all three listeners and the text are set to null, which clears whatever was
        // bound before.
        if ((dirty & 3) == 0 || exitOrBlockUserVM == null) {
            exitAndBlockClicked = null;
            exitClicked = null;
            descriptionText = null;
        } else {
            exitAndBlockClicked = exitOrBlockUserVM.getExitAndBlockClicked();
            String description = exitOrBlockUserVM.getDescription();
            exitClicked = exitOrBlockUserVM.getExitClicked();
            cancelClicked = exitOrBlockUserVM.getCancelClicked();
            descriptionText = description;
        }
        if ((dirty & 3) != 0) {
            BindingUtils.setOnClick(this.cancelView, cancelClicked);
            BindingUtils.setOnClick(this.exitView, exitClicked);
            TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
            BindingUtils.setOnClick(this.exitAndBlockView, exitAndBlockClicked);
        }
    }
}
