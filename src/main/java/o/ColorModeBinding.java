/*
 * A data binding for a layout with no variables. The constructor maps six view slots and passes
 * slot 5 to the parent as its text view, and dirty tracking only records whether a rebind is
 * pending.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.garmeza.design.textview.D11TextView;

public class ColorModeBinding extends LocaleBinding
{
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds = new SparseIntArray();

	static {
		// Each entry maps a view's resource id to its slot in the bindings array that mapBindings
		// fills; slot 0 is the root.
		viewsWithIds.put(2131362811, 1);
		viewsWithIds.put(2131362813, 2);
		viewsWithIds.put(2131364062, 3);
		viewsWithIds.put(2131364059, 4);
		viewsWithIds.put(2131362135, 5);
	}

	private long dirtyFlags;

	public ColorModeBinding(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
	}

	private ColorModeBinding(DataBindingComponent bindingComponent, View root, Object... bindings)
	{
		super(bindingComponent, root, 0, (D11TextView) bindings[5]);
		this.dirtyFlags = -1L;
		((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this) {
			// A single dirty bit is enough because nothing is bound. executeBindings clears it,
			// after which hasPendingBindings returns false.
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this) {
			if (dirtyFlags == 0L) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean setVariable(int variableId, Object value)
	{
		return true;
	}

	@Override
	public void executeBindings()
	{
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		return false;
	}
}
