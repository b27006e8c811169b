/*
 * Adapter item that wraps a layout id and a view model like ViewModelItem, but reports sticky
 * level LEVEL_1 for every position.
 */
package o;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

public final class AnimViewModelItem<VM>
  extends ViewModelItem<VM>
{
  public AnimViewModelItem(int layoutId, VM viewModel)
  {
    super(layoutId, viewModel);
  }
  
  @Override
  public BaseAdapter.StickyLevel getStickyLevel(int position)
  {
    return BaseAdapter.StickyLevel.LEVEL_1;
  }
}
