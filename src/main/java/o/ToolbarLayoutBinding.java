/*
 * A toolbar binding built by hand: bind looks up the toolbar and its title view and wraps them in
 * Impl. Impl binds nothing. It accepts no variables, never has pending work, and its bind and
 * invalidate steps are empty, so the viewModel field is never set through it.
 */
package o;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CustomTextView;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    @Bindable
    protected ToolbarViewModel viewModel;
    public final Toolbar toolbar;
    public final CustomTextView titleView;

    protected ToolbarLayoutBinding(Object bindingComponent, View view, int localFieldCount, Toolbar toolbar, CustomTextView titleView) {
        super(bindingComponent, view, localFieldCount);
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    /** Binds the included toolbar_layout: its toolbar and title. */
    public static ToolbarLayoutBinding bind(View view) {
        // id always holds the lookup in progress, so the exception names whichever view was
        // missing first.
        int id = com.lib.dreampay.R.id.toolbar;
        Toolbar toolbar = view.findViewById(id);
        if (toolbar != null) {
            id = com.lib.dreampay.R.id.toolbar_title;
            CustomTextView titleView = view.findViewById(id);
            if (titleView != null) {
                return new Impl(view, toolbar, titleView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private static final class Impl extends ToolbarLayoutBinding {
        Impl(View view, Toolbar toolbar, CustomTextView titleView) {
            // No binding component is passed and no slots are observed.
            super(null, view, 0, toolbar, titleView);
        }

        @Override
        protected void executeBindings() {
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            return false;
        }
    }
}
