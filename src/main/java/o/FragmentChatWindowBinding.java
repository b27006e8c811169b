/*
 * Holds the views of a chat window layout together with the bindable chat window model. The views
 * are a floating action button, a frame, a list, a title, an empty-state text and two included
 * pagination loaders. setViewModel is left to subclasses.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentChatWindowBinding extends ViewDataBinding {
    @Bindable
    protected BaseChatWindowVM viewModel;
    public final FloatingActionButton fab;
    public final FrameLayout frameLayout;
    public final DreamRecyclerView recyclerView;
    public final D11TextView titleText;
    public final PaginationLoaderBinding paginationLoader;
    public final PaginationLoaderBinding paginationLoaderSecondary;
    public final CustomTextView emptyText;

    /**
     * Parameters come in a different order from the fields, so subclasses must pass the two
     * pagination loaders in the first and fifth view positions, with the other views between and
     * after them as listed.
     */
    protected FragmentChatWindowBinding(Object _bindingComponent, View _root, int _localFieldCount, PaginationLoaderBinding paginationLoader, FloatingActionButton fab, FrameLayout frameLayout, DreamRecyclerView recyclerView, PaginationLoaderBinding paginationLoaderSecondary, D11TextView titleText, CustomTextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paginationLoader = paginationLoader;
        this.fab = fab;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.paginationLoaderSecondary = paginationLoaderSecondary;
        this.titleText = titleText;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(BaseChatWindowVM baseChatWindowVM);
}
