/*
 * Declares the base binding for a list row: four view references fixed at construction and three
 * bindable variables (item, listener and position) that a subclass sets and binds to the views.
 */
package app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {

  public final TextView titleView;
  public final TextView subtitleView;
  public final ImageView iconView;
  public final TextView badgeView;

  @Bindable protected ListItem mItem;
  @Bindable protected ListItem.Listener mItemListener;
  /**
   * Boxed so it can be null; the click handler then passes zero as the position.
   */
  @Bindable protected Integer mPosition;

  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, ImageView iconView, TextView badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.badgeView = badgeView;
  }
}
