/*
 * Shows the root view only while loading holds Boolean.TRUE; setLoading stores the flag and calls
 * invalidateAll, and bindViews reads it back to set the visibility.
 */
package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_chat_list_shimmer, the chat list's loading shimmer: shown while loading (variable 52) is true. */
public class LayoutChatListShimmerBinding extends SimpleLayoutBinding {
    private Boolean loading;

    public LayoutChatListShimmerBinding(DataBindingComponent component, View root) {
        super(component, root, 52);
    }

    public void setLoading(Boolean loading) {
        this.loading = loading;
        invalidateAll();
    }

    @Override
    protected void onVariable(Object value) {
        setLoading((Boolean) value);
    }

    @Override
    protected void bindViews() {
        // A null loading flag counts as false and hides the root, because equals on Boolean.TRUE
        // treats null as unequal.
        getRoot().setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
    }
}
