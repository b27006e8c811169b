package o;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garmeza.design.textview.D11TextView;

/** Base binding of the send-or-skip action dialog: its views and its bindable ActionDialogModel. */
public abstract class DialogActionBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final D11TextView messageText;
    public final D11TextView titleText;
    public final D11TextView sendButton;
    public final D11TextView skipButton;
    @Bindable
    protected ActionDialogModel model;

    protected DialogActionBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, D11TextView messageText, D11TextView titleText, D11TextView sendButton, D11TextView skipButton) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.messageText = messageText;
        this.titleText = titleText;
        this.sendButton = sendButton;
        this.skipButton = skipButton;
    }

    /** The dialog observes no fields (no local field is registered), so no change is handled here. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
