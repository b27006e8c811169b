/*
 * Binds an ActionDialogModel to a dialog of four text views: a fixed title, a message formatted
 * from the model's send-button text, and skip and send buttons whose clicks go back to the model's
 * action listener. Setters and invalidation only mark bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and applies only the
 * matching view updates. Bit 0x1 means the model changed and bit 0x2 means everything must be
 * rebound, while the click callbacks read the model at click time rather than at bind time.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.garmeza.design.textview.D11TextView;

public class DialogActionBinding extends DialogActionBindingBase implements ClickCallback.Listener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with 0x2
     * before any binding runs.
     */
    private long mDirtyFlags = -1;

    public DialogActionBinding(DataBindingComponent bindingComponent, View root) {
        // Five is the number of views mapBindings collects into the array handed to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (D11TextView) bindings[2]
                , (D11TextView) bindings[1]
                , (D11TextView) bindings[4]
                , (D11TextView) bindings[3]
        );
        // Clears the view tags that mapBindings used to locate these views, so they no longer
        // carry binding markers.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.skipButton.setTag(null);
        this.sendButton.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new ClickCallback(this, 1);
        this.mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x2 alone is enough, because executeBindings tests model
            // updates against mask 0x3, so a pending 0x1 is still covered.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 5, the model, is accepted; any other id returns false and leaves state
        // unchanged. A non-null value of another type throws ClassCastException at the cast.
        if (5 == variableId) {
            process((ActionDialogModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void process(ActionDialogModel process) {
        this.model = process;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionDialogModel obj = model;
        java.lang.String messageString = null;
        // Mask 0x3 makes the message refresh on either a model change or a full rebind. Example:
        // flags 0x2 give 0x2 & 0x3 = 0x2, so the message is set along with the title and
        // listeners.
        long modelDirty = dirtyFlags & 0x3L;
        java.lang.String stringSendButtonText = null;
        if (modelDirty != 0) {
            stringSendButtonText = (obj != null) ? obj.getSendButtonText() : null;


            // With a null model the format argument is null, and the resource is still formatted
            // with that null argument rather than skipped.
            messageString = this.messageText.getResources().getString(2131886193, stringSendButtonText);
        }
        // Title text and click listeners do not depend on the model, so they are set only on a
        // full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, this.titleText.getResources().getString(2131886194));
            this.skipButton.setOnClickListener(this.mCallback2);
            this.sendButton.setOnClickListener(this.mCallback1);
        }
        if (modelDirty != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageString);
        }
    }

    // sourceId 1 is the send button, 2 the skip button
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // The model and its listener are read at click time, so a click before a model is set, or
        // with no listener, does nothing. The send path also passes the model's current state.
        switch(sourceId) {
            case 2: {
                ActionDialogModel obj1 = model;
                if (obj1 != null) {
                    ActionDialogModel.ActionListener obj2 = obj1.getActionListener();
                    if (obj2 != null) {
                        obj2.onSkipClick();
                    }
                }
                break;
            }
            case 1: {
                ActionDialogModel obj1 = model;
                if (obj1 != null) {
                    ActionDialogModel.ActionListener obj2 = obj1.getActionListener();
                    if (obj2 != null) {
                        obj2.onSendClick(obj1.getState());
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }
}
