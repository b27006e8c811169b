/*
 * Abstract binding base that holds a bindable GroupJoinVM for subclasses to set and bind; its
 * constructor only forwards to ViewDataBinding.
 */
package app;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.GroupJoinVM;

public abstract class GroupJoinBinding extends ViewDataBinding {
    @Bindable
    protected GroupJoinVM viewModel;

    protected GroupJoinBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
