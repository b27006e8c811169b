/*
 * Abstract binding base holding one bindable Boolean, replyFlag. Being boxed, it can be null as
 * well as true or false.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ReplyFlagBinding extends ViewDataBinding {
    @Bindable
    protected Boolean replyFlag;

    protected ReplyFlagBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
