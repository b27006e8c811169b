package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.garmeza.design.textview.D11TextView;

/**
 * The bar a chat shows in place of the input bar: the challenge call to action, the create-contest
 * button and the GIF button; the input bar's view model is its variable.
 */
public abstract class ChatWindowInputBarBindingBase extends ViewDataBinding {
    public final D11TextView textView;
    public final LinearLayout layout;
    public final ImageView imageView;
    @Bindable
    protected ChatWindowInputBarVM viewModel;

    protected ChatWindowInputBarBindingBase(Object bindingComponent, View root, int localFieldCount, D11TextView textView,
            LinearLayout layout, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.layout = layout;
        this.imageView = imageView;
    }

    public abstract void setViewModel(ChatWindowInputBarVM viewModel);
}
