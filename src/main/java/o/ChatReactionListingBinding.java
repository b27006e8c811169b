/*
 * Data-binding holder for a reaction list layout. It exposes the layout's progress bar and
 * paginating recycler view, plus a bindable view model field that the layout's expressions read.
 * The constructor stores the two views after the base ViewDataBinding setup.
 */
package o;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionListingVM;
import com.app.dream11.core.ui.PaginationRecyclerView;

public abstract class ChatReactionListingBinding extends ViewDataBinding {
   public final ProgressBar progressBar;
   public final PaginationRecyclerView recyclerView;
   @Bindable
   protected ChatReactionListingVM viewModel;

   protected ChatReactionListingBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar, PaginationRecyclerView recyclerView) {
      super(bindingComponent, root, localFieldCount);
      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
   }
}
