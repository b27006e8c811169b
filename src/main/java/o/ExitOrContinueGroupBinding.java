/*
 * Data binding base for a view holding exit, continue and message text views plus an
 * exit-or-continue view model. The generated subclass implements setViewModel and binds the views.
 */
package o;

import android.view.View;

import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM;
import com.app.dream11.ui.CustomTextView;

public abstract class ExitOrContinueGroupBinding extends androidx.databinding.ViewDataBinding {
    public final CustomTextView continueView;
    public final CustomTextView exitView;
    public final CustomTextView messageView;

    /**
     * Bindable, so the generated binding can observe changes to this property.
     */
    @androidx.databinding.Bindable
    protected ExitOrContinueGroupVM viewModel;

    public abstract void setViewModel(ExitOrContinueGroupVM exitOrContinueGroupVM);

    protected ExitOrContinueGroupBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView exitView, CustomTextView continueView, CustomTextView messageView) {
        super(bindingComponent, root, localFieldCount);
        this.exitView = exitView;
        this.continueView = continueView;
        this.messageView = messageView;
    }
}
