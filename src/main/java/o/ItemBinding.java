/*
 * Abstract data-binding holder for a row with an icon, a text title and their container view. A
 * generated subclass supplies these views and binds the FilterViewModel stored in viewModel.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garmeza.design.textview.D11TextView;

public abstract class ItemBinding extends ViewDataBinding {
  public final ImageView icon;

  public final LinearLayout container;

  public final D11TextView title;

  @Bindable
  protected FilterViewModel viewModel;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container, D11TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.title = title;
  }
}
