package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.garmeza.design.textview.D11TextView;

abstract public class ChatMessageBinding extends ViewDataBinding {

    public final D11TextView messageText;

    public final ImageView imageView;

    public final D11TextView statusText;

    public final D11TextView timeText;

    @Bindable
    protected ChatMessageVM viewModel;

    /**
     * timeText comes before statusText here, unlike the field order. Callers must pass the views
     * in this parameter order, or the two text views swap.
     */
    protected ChatMessageBinding(Object obj, View view, int i,
                                 D11TextView messageText,
                                 ImageView imageView,
                                 D11TextView timeText,
                                 D11TextView statusText) {
        super(obj, view, i);
        this.messageText = messageText;
        this.imageView = imageView;
        this.timeText = timeText;
        this.statusText = statusText;
    }
}
