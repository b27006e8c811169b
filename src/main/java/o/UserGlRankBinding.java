package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.garmeza.design.textview.D11TextView;

/**
 * Exposes the rank's text view where the layout has one (null otherwise). The rank view model is
 * the only bindable variable.
 */
public abstract class UserGlRankBinding extends ViewDataBinding {
    public final D11TextView textView;
    @Bindable
    protected UserGlRankVm viewModel;

    protected UserGlRankBinding(Object bindingComponent, View view, int localFieldCount) {
        this(bindingComponent, view, localFieldCount, null);
    }

    protected UserGlRankBinding(Object obj, View view, int i, D11TextView d11TextView) {
        super(obj, view, i);
        this.textView = d11TextView;
    }
}
