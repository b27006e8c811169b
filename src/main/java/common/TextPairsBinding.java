/*
 * Abstract data-binding base that exposes four CustomTextView references and two bindable string
 * pairs; the constructor only stores the views a subclass hands in, and both pairs start null
 * until assigned.
 */
package common;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CustomTextView;

import kotlin.Pair;

public abstract class TextPairsBinding extends ViewDataBinding {
    @Bindable
    protected Pair<String, String> leftPair;
    public final CustomTextView textView1;
    public final CustomTextView textView2;
    public final CustomTextView textView3;
    public final CustomTextView textView4;

    protected TextPairsBinding(Object component, View root, int localFieldCount, CustomTextView textView1, CustomTextView textView2, CustomTextView textView3, CustomTextView textView4) {
        super(component, root, localFieldCount);

        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    @Bindable
    protected Pair<String, String> rightPair;
}
