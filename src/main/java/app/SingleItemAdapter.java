package app;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

/**
 * Adapter that always reports exactly one item.
 */
public abstract class SingleItemAdapter <VH extends BaseAdapter.ViewHolder> extends BaseAdapter {

  /**
   * Final, so no subclass can change it; the count is always one.
   */
  @Override
  public final int getCount() {
    return 1;
  }

}
