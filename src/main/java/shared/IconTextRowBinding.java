/*
 * Abstract view-binding holder for a row made of an ImageView, a spacer View and a TextView, plus
 * a bindable view-model field for subclasses. The constructor passes the root and local field
 * count to ViewDataBinding, then stores the three views.
 */
package shared;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextRowBinding
  extends ViewDataBinding
{
  public final ImageView imageView;
  @Bindable
  protected IconTextRowViewModel mViewModel;
  public final View spacer;
  public final TextView textView;
  
  protected IconTextRowBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, View spacer, TextView textView)
  {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.spacer = spacer;
    this.textView = textView;
  }
}
