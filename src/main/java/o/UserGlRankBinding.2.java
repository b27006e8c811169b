package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.garmeza.design.textview.D11TextView;

/**
 * Binding for the user rank view. It holds one text view and a bindable view model, and declares
 * no setter here.
 */
public abstract class UserGlRankBinding extends ViewDataBinding {
    public final D11TextView textView;
    @Bindable
    protected UserGlRankVm viewModel;
    protected UserGlRankBinding(Object obj, View view, int i, D11TextView d11TextView) {
        super(obj, view, i);
        this.textView = d11TextView;
    }
}
