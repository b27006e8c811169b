/*
 * Adapter item that pairs a layout id with a view model and, on bind, sets the view model as
 * variable 62 on the row's binding.
 */
package o;

import androidx.databinding.ViewDataBinding;

public class ViewModelItem<VM>
  extends BindingItem
{
  private final VM viewModel;
  
  public ViewModelItem(int layoutId, VM viewModel)
  {
    super(layoutId);
    this.viewModel = viewModel;
  }
  
  @Override
  protected void bind(ViewDataBinding binding)
  {
    binding.setVariable(62, this.viewModel);
    // Evaluates the binding at once rather than waiting for the scheduled rebind, so the row
    // already shows this view model's data.
    binding.executePendingBindings();
  }
}
