/*
 * Declares the base binding for a text row: one TextView fixed at construction and a bindable
 * model field that a subclass sets and binds.
 */
package app;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {

  public final TextView textView;

  @Bindable protected TextItemModel mModel;

  protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
