package o;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CustomTextView;

/**
 * Exposes the toolbar and its title view. The toolbar view model is the layout's single bindable
 * variable.
 */
public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    @Bindable
    protected ToolbarViewModel viewModel;
    public final Toolbar toolbar;
    public final CustomTextView titleView;

    protected ToolbarLayoutBinding(Object bindingComponent, View view, int localFieldCount, Toolbar toolbar, CustomTextView titleView) {
        super(bindingComponent, view, localFieldCount);
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
}
