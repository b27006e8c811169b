package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_dynamic_contest_card_shell_loader, a contest card's loading shell: shown while loading (variable 52) is true. */
public class LayoutDynamicContestCardShellLoaderBinding extends SimpleLayoutBinding {
    private Boolean loading;

    public LayoutDynamicContestCardShellLoaderBinding(DataBindingComponent component, View root) {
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
        getRoot().setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
    }
}
