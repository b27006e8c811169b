package o;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the theme row's binding: its action icon, its container and the view model whose handler
 * a tap on the icon calls.
 */
public abstract class ThemeBindingBase extends ViewDataBinding {
    public final ImageView actionView;
    public final LinearLayoutCompat containerView;
    @Bindable
    protected ThemeViewModel mViewModel;

    protected ThemeBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView actionView, LinearLayoutCompat containerView) {
        super(bindingComponent, root, localFieldCount);
        this.actionView = actionView;
        this.containerView = containerView;
    }

    public abstract void setViewModel(ThemeViewModel viewModel);
}
