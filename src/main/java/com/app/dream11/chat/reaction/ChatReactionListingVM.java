/*
 * View model for a paged list of users who reacted, exposed to data binding. It holds the user
 * rows, the layout binding for each row, loading and error flags, and pagination state. The
 * listener supplied at construction is exposed for the paginating RecyclerView. Nothing in this
 * class fills the list, toggles the flags or enables pagination, so callers drive all of these.
 */
package com.app.dream11.chat.reaction;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.app.dream11.chat.ui.PaginationVM;
import com.app.dream11.core.ui.PaginationRecyclerView;
import com.app.dream11.ui.databinding.RxObservableField;

import kotlin.jvm.internal.Intrinsics;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public final class ChatReactionListingVM extends BaseObservable {
    private final PaginationRecyclerView.Listener paginationListener;
    private final ObservableArrayList<ChatReactionUserItemVM> userList;
    private ItemBinding<ChatReactionUserItemVM> itemBinding;
    private final RxObservableField<Boolean> hasError;
    private final RxObservableField<Boolean> isLoading;
    private PaginationVM paginationVM;
    private final ObservableBoolean isPaginationEnabled;

    public final PaginationRecyclerView.Listener getPaginationListener() {
        return this.paginationListener;
    }

    public final ObservableArrayList<ChatReactionUserItemVM> getUserList() {
        return this.userList;
    }

    public final ItemBinding<ChatReactionUserItemVM> getItemBinding() {
        return this.itemBinding;
    }

    /**
     * Rejects null. A replacement only affects views that read the binding afterwards.
     */
    public final void setItemBinding(ItemBinding<ChatReactionUserItemVM> itemBinding) {
        Intrinsics.checkNotNullParameter(itemBinding, "<set-?>");

        this.itemBinding = itemBinding;
    }

    public final RxObservableField<Boolean> getHasError() {
        return this.hasError;
    }

    public final RxObservableField<Boolean> isLoading() {
        return this.isLoading;
    }

    public final PaginationVM getPaginationVM() {
        return this.paginationVM;
    }

    public final void setPaginationVM(PaginationVM paginationVM) {
        Intrinsics.checkNotNullParameter(paginationVM, "<set-?>");

        this.paginationVM = paginationVM;
    }

    public final ObservableBoolean isPaginationEnabled() {
        return this.isPaginationEnabled;
    }

    public ChatReactionListingVM(PaginationRecyclerView.Listener paginationListener) {
        this.paginationListener = paginationListener;
        this.userList = new ObservableArrayList<>();
        // The generated binding-variable id and layout resource id must match the row layout's
        // generated values, or rows will not bind.
        ItemBinding<ChatReactionUserItemVM> binding = ItemBinding.of(119, 2131558479);
        Intrinsics.checkNotNullExpressionValue(binding, "of<ChatReactionUserItemV…_chat_reaction_user_item)");
        this.itemBinding = binding;
        // The list starts as loading with no error, so the view shows loading until a caller sets
        // isLoading to false.
        this.hasError = new RxObservableField<>(false);
        this.isLoading = new RxObservableField<>(true);
        this.paginationVM = new PaginationVM();
        // Pagination stays off until a caller enables it. paginationVM can be swapped through its
        // setter, which rejects null.
        this.isPaginationEnabled = new ObservableBoolean(false);
    }

}
