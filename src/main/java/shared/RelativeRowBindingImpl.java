/*
 * Binding for a layout whose root is a RelativeLayout and which has no variables or observed
 * fields. Its only state is a dirty flag, which invalidateAll sets, executeBindings clears and
 * hasPendingBindings reports.
 */
package shared;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RelativeRowBindingImpl
  extends RelativeRowBinding
{
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  private static final SparseIntArray SPARSE_INTS = null;
  /**
   * Starts at -1, so the binding counts as pending from the moment it is constructed.
   */
  private long mDirtyFlags = -1L;
  
  public RelativeRowBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    // A count of 1 gives a one-slot array whose index 0 is the root view that the private
    // constructor casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, SPARSE_INTS));
  }
  
  private RelativeRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0);
    ((RelativeLayout)bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  public void executeBindings()
  {
    synchronized (this)
    {
      mDirtyFlags = 0L;
      return;
    }
  }
  
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  public void invalidateAll()
  {
    synchronized (this)
    {
      mDirtyFlags = 1L;
    }
    // Called only after the lock has been released.
    requestRebind();
  }
  
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  public boolean setVariable(int variableId, Object variable)
  {
    return true;
  }
}
