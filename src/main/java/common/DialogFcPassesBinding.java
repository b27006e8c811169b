/*
 * Declares the sheet's views as final fields along with its one bindable variable, isLoading.
 * inflate creates the layout and wraps the root view in DialogFcPassesBottomSheetBindingImpl,
 * which is the concrete binding callers get back.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import o.DialogFcPassesBottomSheetBindingImpl;

/** Base binding of dialog_fc_passes_bottom_sheet, the "my passes" sheet. */
public abstract class DialogFcPassesBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ImageView closeButton;
    public final ProgressBar emptyView;
    public final ProgressBar loader;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView tvNoPasses;

    /**
     * Nullable Boolean, so it can also be left unset rather than true or false.
     */
    @Bindable
    protected Boolean isLoading;

    /**
     * The view arguments are stored as they are given; the component and localFieldCount pass
     * straight to ViewDataBinding.
     */
    protected DialogFcPassesBinding(Object component, View root, int localFieldCount, AppBarLayout appBar, ImageView closeButton,
                                    ProgressBar emptyView, ProgressBar loader, RecyclerView recyclerView, Toolbar toolbar, TextView tvNoPasses) {
        super(component, root, localFieldCount);
        this.appBar = appBar;
        this.closeButton = closeButton;
        this.emptyView = emptyView;
        this.loader = loader;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvNoPasses = tvNoPasses;
    }

    public static DialogFcPassesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fc_passes_bottom_sheet, parent, attachToParent);
        // With attachToParent true, inflate returns the parent and not the new view. The new root
        // is therefore taken as the parent's last child, which is the view just added. This path
        // needs a non-null parent.
        if (attachToParent) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        // A null component leaves ViewDataBinding to use its default binding component.
        return new DialogFcPassesBottomSheetBindingImpl(null, root);
    }
}
