package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_chat_window_error_state: its retry view hands a tap to the retry listener (variable 68). */
public class LayoutChatWindowErrorStateBinding extends SimpleLayoutBinding {
    public final View retryView;
    private View.OnClickListener retryClickListener;

    public LayoutChatWindowErrorStateBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, null));
    }

    private LayoutChatWindowErrorStateBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 68);
        retryView = (View) bindings[1];
        retryView.setTag(null);
    }

    public void setRetryClickListener(View.OnClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
        invalidateAll();
    }

    @Override
    protected void onVariable(Object value) {
        setRetryClickListener((View.OnClickListener) value);
    }

    @Override
    protected void bindViews() {
        retryView.setOnClickListener(retryClickListener);
    }
}
