/*
 * Holds the exit-or-block sheet's two option views and its root layout in final fields, set once
 * after the ViewDataBinding base is built; the bindable vm starts null and only a subclass can set
 * it.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM;
import com.app.dream11.ui.CustomTextView;

/**
 * Base of the exit-or-block sheet's binding: the cancel and exit options, the root, and the sheet's
 * view model.
 */
public abstract class BaseExitOrBlockUserBinding extends ViewDataBinding {
    public final CustomTextView cancelView;
    public final CustomTextView exitView;
    public final LinearLayout rootLayout;
    /**
     * Protected and bindable, so layout expressions read it; nothing in this base assigns it.
     */
    @Bindable
    protected ExitOrBlockUserVM vm;

    protected BaseExitOrBlockUserBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView cancelView,
            CustomTextView exitView, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.cancelView = cancelView;
        this.exitView = exitView;
        this.rootLayout = rootLayout;
    }
}
