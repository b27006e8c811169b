/*
 * Binds a single String variable to the text of a title view inside a LinearLayout root. setTitle
 * stores the title, sets dirty bit 0x1 and requests a rebind. executeBindings clears the flags and
 * copies the title into the text view if bit 0x1 or the invalidate-all bit 0x2 is set. No
 * observable slots are registered, so only setTitle or setVariable trigger updates.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garmeza.design.textview.D11TextView;

public class TitleTextBinding
  extends TitleTextBaseBinding
{
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  private static final SparseIntArray VIEW_IDS = null;
  private long dirtyFlags = -1L;
  private final D11TextView titleText;
  
  public TitleTextBinding(DataBindingComponent bindingComponent, View root)
  {
    // Two slots: the LinearLayout root at index 0 and the title text view at index 1; there are no
    // includes or id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
  }
  
  private TitleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0);
    ((LinearLayout)bindings[0]).setTag(null);
    this.titleText = ((D11TextView)bindings[1]);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    long flags;
    synchronized (this)
    {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    String title = this.title;
    // 0x3 covers a new title (0x1) and invalidate-all (0x2), so the first pass after construction
    // writes the title even when it is null.
    if ((flags & 0x3) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, title);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  public void setTitle(String title)
  {
    this.title = title;
    synchronized (this)
    {
      this.dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    if (62 == variableId)
    {
      // Only id 62 is accepted; any other id returns false, and a non-String value throws
      // ClassCastException.
      setTitle((String)variable);
      return true;
    }
    return false;
  }
}
