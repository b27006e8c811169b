/*
 * Base for a generated data binding whose layout takes a hint and a label string; the bindable
 * fields hold the current values and subclasses supply the setters.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class LabelledViewBinding extends ViewDataBinding {

  @Bindable
  protected String hint;

  @Bindable
  protected String label;

  protected LabelledViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setHint(String hint);

  public abstract void setLabel(String label);
}
