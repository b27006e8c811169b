/*
 * Binds inherited text, text color and padding values to a LinearLayout and its text view. Each
 * setter stores its value, sets its own dirty bit, notifies the property and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and runs only the adapters whose
 * inputs changed.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.garmeza.design.textview.D11TextView;

public class DensityDpiBinding extends TextItemBinding
{
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds = null;


	private long dirtyFlags;
	private final LinearLayout container;
	private final D11TextView textView;

	public DensityDpiBinding(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
	}

	private DensityDpiBinding(DataBindingComponent bindingComponent, View root, Object... bindings)
	{
		super(bindingComponent, root, 0);
		this.dirtyFlags = -1L;
		this.container = (LinearLayout) bindings[0];
		this.container.setTag(null);
		this.textView = (D11TextView) bindings[1];
		this.textView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this) {
			// Bit 8 means everything is dirty. Bits 1, 2 and 4 belong to text color, text and
			// padding.
			dirtyFlags = 8L;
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
		// Any other id returns false, telling the caller this binding has no such variable.
		if (103 == variableId) {
			setTextColor((Integer) value);
		} else if (102 == variableId) {
			setText((String) value);
		} else if (4 == variableId) {
			setPadding((Integer) value);
		} else {
			return false;
		}
		return true;
	}

	public void setTextColor(Integer textColor)
	{
		this.textColor = textColor;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(103);
		super.requestRebind();
	}

	public void setText(String text)
	{
		this.text = text;
		synchronized (this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(102);
		super.requestRebind();
	}

	public void setPadding(Integer padding)
	{
		this.padding = padding;
		synchronized (this) {
			dirtyFlags |= 4L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	public void executeBindings()
	{
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			// The flags are copied and cleared under the lock, so a setter that runs during this
			// pass sets a fresh bit that stays pending for the next pass.
			this.dirtyFlags = 0L;
		}
		Integer textColor = this.textColor;
		String text = this.text;
		Integer padding = this.padding;

		int textColor_1 = 0;
		// Mask 9 is the text-color bit plus the all-dirty bit. For example, after only setText the
		// flags are 2, so this check and the 0xc check fail and only the 0xa text branch runs.
		if ((dirtyFlags & 9L) != 0L) {
			// safeUnbox turns a null Integer into 0 instead of throwing.
			textColor_1 = androidx.databinding.ViewDataBinding.safeUnbox(textColor);
		}
		int padding_1 = 0;
		if ((dirtyFlags & 0xcL) != 0L) {
			padding_1 = androidx.databinding.ViewDataBinding.safeUnbox(padding);
		}
		if ((dirtyFlags & 0xcL) != 0L) {
			BindingAdapters.bindInt(this.container, padding_1);
		}
		if ((dirtyFlags & 0xaL) != 0L) {
			BindingAdapters.bindText(this.textView, text);
		}
		if ((dirtyFlags & 9L) != 0L) {
			BindingAdapters.bindInt(this.textView, textColor_1);
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		return false;
	}
}
