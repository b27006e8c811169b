package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.social.model.EmptyStateVm;
import com.garmeza.design.textview.D11TextView;

/**
 * Base data binding of the empty-state layout: the description view, assigned once in the
 * constructor, and the bound view model.
 */
public abstract class EmptyStateBindingBase extends ViewDataBinding {
    public final D11TextView descText;

    @Bindable
    protected EmptyStateVm viewModel;

    protected EmptyStateBindingBase(Object obj, View view, int i, D11TextView descText) {
        super(obj, view, i);
        this.descText = descText;
    }
}
