package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings whose layouts bind at most one variable and a few views: the root's tag is
 * cleared and the binding set on it, as the data-binding compiler's classes do. setVariable
 * accepts only the layout's variable id (0: the layout declares none) and hands the value to
 * onVariable; a subclass binds its views in bindViews, which runs once per pending rebind.
 */
public abstract class SimpleLayoutBinding extends ViewDataBinding {
    private final int variableId;
    private boolean dirty = true;

    protected SimpleLayoutBinding(DataBindingComponent component, View root, int variableId) {
        super(component, root, 0);
        this.variableId = variableId;
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int id, Object value) {
        if (variableId == 0 || id != variableId) {
            return false;
        }
        onVariable(value);
        return true;
    }

    /** The layout's variable, as setVariable received it; the layouts that bind no view with it ignore it. */
    protected void onVariable(Object value) {
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            if (!dirty) {
                return;
            }
            dirty = false;
        }
        bindViews();
    }

    protected void bindViews() {
    }
}
