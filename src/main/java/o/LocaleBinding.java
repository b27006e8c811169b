/*
 * Abstract data-binding base holding one text view, which subclasses supply from their mapped
 * bindings at construction.
 */
package o;

import android.view.View;

import com.garmeza.design.textview.D11TextView;

public abstract class LocaleBinding extends androidx.databinding.ViewDataBinding
{
	public final D11TextView textView;

	protected LocaleBinding(Object _bindingComponent, View _root, int _localFieldCount, D11TextView textView)
	{
		super(_bindingComponent, _root, _localFieldCount);
		this.textView = textView;
	}
}
