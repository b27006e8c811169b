/*
 * Base data-binding class for a layout with a ShimmerFrameLayout. It exposes that layout as a
 * field, plus a bindable loading flag for generated subclasses to set.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerContainerBinding
  extends ViewDataBinding
{
  @Bindable
  protected Boolean loading;
  
  public final ShimmerFrameLayout shimmerLayout;
  
  protected ShimmerContainerBinding(Object bindingComponent, View root, int localFieldCount, ShimmerFrameLayout layout)
  {
    super(bindingComponent, root, localFieldCount);
    shimmerLayout = layout;
  }
}
