/*
 * Abstract data-binding base for a group bottom-sheet item: it holds a bindable
 * GroupBottomSheetItemVM and passes its constructor arguments straight to ViewDataBinding.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.groups.GroupBottomSheetItemVM;

public abstract class GroupBottomSheetItemBinding extends ViewDataBinding {
    @Bindable
    protected GroupBottomSheetItemVM viewModel;

    protected GroupBottomSheetItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
