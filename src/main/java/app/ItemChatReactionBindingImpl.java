/*
 * Binds one chat reaction item to a ChatReactionItemVM. It shows the reaction's image resource in
 * an ImageView, gives the enclosing FrameLayout a selected background when the view model's
 * selfReaction flag is true, and forwards clicks and long clicks on the container to the view
 * model's handler. Changes to the view model, its reaction field or its selfReaction flag set bits
 * in dirtyFlags through onFieldChange. executeBindings then takes and clears those bits and
 * updates only the views those bits affect. The constructor calls invalidateAll after creating the
 * listeners, so the first pass attaches them.
 */
package app;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.dream11.chat.reaction.ChatReactionItemVM;
import com.app.dream11.chat.reaction.IReactionListener;
import com.app.dream11Pro.R;

import o.ImageBindingAdapters;
import o.LongClickCallback;
import o.ReactionEvent2;

public class ItemChatReactionBindingImpl extends DataBindingBase implements ClickCallback.Listener, LongClickCallback.Listener {
/**
 * Bit 0x1 marks a reaction change, 0x2 a view model change, 0x4 a selfReaction change and 0x8 a
 * full refresh that also attaches the listeners. The field starts at -1 (all bits set) until
 * invalidateAll replaces it.
 */
private long dirtyFlags = -1L;

private final FrameLayout container;

private final View.OnClickListener clickListener;

private final View.OnLongClickListener longClickListener;

private final ImageView reactionIcon;
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final SparseIntArray sViewsWithIds = null;

public ItemChatReactionBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings looks up two views: the container at index 0 and the icon at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
}
private ItemChatReactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observable slots, matching localFieldId 0 to 2 in onFieldChange.
    super(bindingComponent, root, 3
        );
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    this.reactionIcon = (ImageView) bindings[1];
    this.reactionIcon.setTag(null);
    setRootTag(root);
    // listeners
    this.longClickListener = new LongClickCallback(this, 2);
    this.clickListener = new ClickCallback(this, 1);
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // Assigning 0x8 instead of OR-ing it drops any pending bits without loss, because the
            // 0xf, 0xe and 0xb masks all include 0x8.
            dirtyFlags = 0x8L;
    }
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
    synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
}

@Override
public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
        // 62 is the binding variable id of the view model
        if (62 == variableId) {
            setViewModel((ChatReactionItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
}

public void setViewModel(ChatReactionItemVM viewModel) {
    // Registers the view model in slot 1, so a change to it routes through onChangeViewModel and
    // sets 0x2.
    updateRegistration(1, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
}

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot numbers match the updateRegistration calls: 0 for reaction, 1 for the view model, 2
    // for selfReaction.
    switch (localFieldId) {
        case 0 :
            return onChangeReaction(fieldId);
        case 1 :
            return onChangeViewModel(fieldId);
        case 2 :
            return onChangeSelfReaction(fieldId);
    }
    return false;
}
// field id 0 stands for any change of the observed object
private boolean onChangeReaction(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
}
private boolean onChangeViewModel(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
    }
    return false;
}
private boolean onChangeSelfReaction(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
    }
    return false;
}

@Override
public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets its bit again for the next pass instead of being lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    int viewModelReactionTypeInt0 = 0;
    boolean viewModelSelfReactionGet = false;
    ReactionEvent2 viewModelReactionGet = null;
    ChatReactionItemVM viewModel = this.viewModel;
    Drawable containerAndroidBackgroundContainerDrawableBgChatReactionSelected1 = null;
    ObservableField<ReactionEvent2> viewModelReaction1 = null;
    ObservableBoolean viewModelSelfReaction = null;

    if ((dirtyFlags & 0xfL) != 0) {



                // 0xe covers the view model, selfReaction and full-refresh bits. For example,
                // toggling only selfReaction gives 0x4: 0x4 & 0xe is nonzero, so the background is
                // recomputed, while 0x4 & 0xb is zero, so the icon is left alone.
                if ((dirtyFlags & 0xeL) != 0) {
                        // read viewModel.selfReaction
                        viewModelSelfReaction = viewModel != null ? viewModel.isSelfReaction() : null;
                        // Registering slot 2 again on every pass makes the binding follow a
                        // replaced ObservableBoolean instance, not only changes to the old one.
                        updateRegistration(2, viewModelSelfReaction);


                        if (viewModelSelfReaction != null) {
                            // read viewModel.selfReaction.get()
                            viewModelSelfReactionGet = viewModelSelfReaction.get();
                        }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelSelfReactionGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                        // read viewModel.selfReaction.get() ? @drawable/bg_chat_reaction_selected : null
                        containerAndroidBackgroundContainerDrawableBgChatReactionSelected1 = viewModelSelfReactionGet ? AppCompatResources.getDrawable(container.getContext(), R.drawable.bg_chat_reaction_selected) : null;
                    }
                // 0xb covers the reaction, view model and full-refresh bits.
                if ((dirtyFlags & 0xbL) != 0) {


                        // read viewModel.reaction
                        viewModelReaction1 = viewModel != null ? viewModel.getReaction() : null;
                        updateRegistration(0, viewModelReaction1);


                        if (viewModelReaction1 != null) {
                            // read viewModel.reaction.get()
                            viewModelReactionGet = viewModelReaction1.get();
                        }


                        // read viewModel.reaction.get().reactionType
                        viewModelReactionTypeInt0 = viewModelReactionGet != null ? viewModelReactionGet.getResId() : 0;
                    }
            }
        // Runs only on a full refresh, such as the constructor's invalidateAll, so the listeners
        // are attached once rather than on every change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.container.setOnClickListener(clickListener);
            this.container.setOnLongClickListener(longClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Receives 0 when the view model, its reaction field or that field's value is null.
            ImageBindingAdapters.setImageResource(this.reactionIcon, viewModelReactionTypeInt0);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes a null drawable when selfReaction is false or the view model is null, which
            // clears any earlier selected background.
            ViewBindingAdapter.setBackground(this.container, containerAndroidBackgroundContainerDrawableBgChatReactionSelected1);
        }
}


@Override
public final void onCallbackClick(int sourceId, View view) {



    ChatReactionItemVM viewModel = this.viewModel;

    // When there is no view model or no handler, a click does nothing.
    if(viewModel != null) {
        IReactionListener viewModelOnReactionClick1 = viewModel.getHandler();

        if(viewModelOnReactionClick1 != null) {
            viewModelOnReactionClick1.onReactionClicked(view,viewModel);
        }
    }

}



@Override
public final boolean onCallbackLongClick() {


boolean viewModelOnReactionLongClickBoolean0 = false;

ChatReactionItemVM viewModel = this.viewModel;

    if(viewModel != null) {
        IReactionListener viewModelOnReactionLongClick11 = viewModel.getHandler();

        if(viewModelOnReactionLongClick11 != null) {
            // read viewModel.handler.onReactionLongClicked()
            viewModelOnReactionLongClickBoolean0 = viewModelOnReactionLongClick11.onReactionLongClicked();
        }
    }

    // Returns false when the view model or its handler is missing; otherwise it returns the
    // handler's own result.
    return viewModelOnReactionLongClickBoolean0;
}
}
