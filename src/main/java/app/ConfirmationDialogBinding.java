/*
 * Holds data-binding references to a confirmation dialog's title and body text views and its
 * confirm, dismiss and retry buttons, plus the bindable view model. ConfirmationDialogBindingImpl
 * passes the views into the constructor and reads the model when it binds text and click handlers.
 */
package app;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garmeza.design.textview.D11TextView;

public abstract class ConfirmationDialogBinding extends ViewDataBinding {
    public final D11TextView bodyView;
    public final D11TextView confirmButton;

    public final D11TextView dismissButton;

    public final D11TextView retryButton;

    public final D11TextView titleView;

    @Bindable
    protected ConfirmationDialogModel viewModel;

    protected ConfirmationDialogBinding(Object obj, View view, int i, D11TextView titleView, D11TextView bodyView, D11TextView confirmButton, D11TextView dismissButton, D11TextView retryButton) {
        super(obj, view, i);
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.confirmButton = confirmButton;
        this.dismissButton = dismissButton;
        this.retryButton = retryButton;
    }
}
