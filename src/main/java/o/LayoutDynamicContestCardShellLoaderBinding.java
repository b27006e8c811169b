package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_dynamic_contest_card_shell_loader, a contest card's loading shell: shown while loading (variable 52) is true. Binds as LayoutChatListShimmerBinding does. */
public class LayoutDynamicContestCardShellLoaderBinding extends LayoutChatListShimmerBinding {
    public LayoutDynamicContestCardShellLoaderBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
