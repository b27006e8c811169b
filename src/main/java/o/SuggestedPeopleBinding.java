package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListSuggestedPeopleVM;

/** Base binding of the chat list's suggested people (adapter_chat_list_suggested_people): the bound view model. */
public abstract class SuggestedPeopleBinding extends ViewDataBinding {
    @Bindable
    protected ChatListSuggestedPeopleVM viewModel;

    protected SuggestedPeopleBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
