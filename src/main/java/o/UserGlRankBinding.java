package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UserGlRankVm;

/**
 * Exposes no views. The rank view model is the only bindable variable.
 */
public abstract class UserGlRankBinding extends ViewDataBinding {
    @Bindable
    protected UserGlRankVm viewModel;

    protected UserGlRankBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
