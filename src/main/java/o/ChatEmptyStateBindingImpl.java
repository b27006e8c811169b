/*
 * Binds a chat empty-state view model to its layout. It maps the views, observes the view model,
 * and on a rebind pushes the pager animation model to the animation view and attaches two click
 * listeners. Changes are kept as bits in dirtyFlags: 1 means the view model changed and 2 means
 * everything must be rebound. executeBindings reads and clears these bits under the lock. Clicks
 * come back through onCallbackClick, which forwards them to the view model's handler.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatEmptyStateVM;
import com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationView;

import common.PagerAnimationViewModel;

public class ChatEmptyStateBindingImpl extends ChatEmptyStateBinding implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the ids of views that have no binding logic to slots 4 to 7 of the bindings array;
     * slots 0 to 3 hold the four views used in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener createGroupListener;
    private long dirtyFlags = -1;
    private final View.OnClickListener startDmListener;

    static {
        sViewsWithIds.put(com.garmeza.R.id.emptyImage, 4);
        sViewsWithIds.put(com.garmeza.R.id.footerText, 5);
        sViewsWithIds.put(com.garmeza.R.id.headerText, 6);
        sViewsWithIds.put(com.alralin.commons.R.id.guideline, 7);
    }

    public ChatEmptyStateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover the four bound views and the four id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }

    private ChatEmptyStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the view model, registered as field 0 in setViewModel.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[3], (Dream11PagerAnimationView) bindings[1], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[2]);
        // Clears the tags that mapBindings used to locate the bound views.
        this.contentLayout.setTag(null);
        this.pagerAnimation.setTag(null);
        this.actionLayout.setTag(null);
        this.bottomLayout.setTag(null);
        setRootTag(root);
        this.createGroupListener = new ClickCallback(this, 1);
        this.startDmListener = new ClickCallback(this, 2);
        // Sets flag 2 so the first executeBindings attaches the listeners and the pager model.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 2 alone passes both the 2 mask and the 3 mask
            // in executeBindings, so bit 1 is not needed.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((ChatEmptyStateVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChatEmptyStateVM ViewModel) {
        // Registering the view model as local field 0 routes its change notifications to
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged(fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChanged(int fieldId) {
        // Only field id 0, a change of the whole object, marks the view model dirty; other
        // properties return false and cause no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing it under the lock lets a change that arrives during
            // binding set fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChatEmptyStateVM viewModel = this.viewModel;
        PagerAnimationViewModel pagerAnimationVM = null;
        // Mask 3 matches either bit, a new view model (1) or full invalidation (2); with a null
        // view model the pager model stays null and null is passed to the view.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            pagerAnimationVM = viewModel.getPagerAnimationVM();
        }
        // Listeners are attached only on full invalidation, because onCallbackClick reads the view
        // model when the click happens rather than at binding time.
        if ((dirtyFlags & 2) != 0) {
            this.contentLayout.setOnClickListener(this.startDmListener);
            this.bottomLayout.setOnClickListener(this.createGroupListener);
        }
        if ((dirtyFlags & 3) != 0) {
            this.pagerAnimation.setPagerAnimationVM(pagerAnimationVM);
        }
    }

    /**
     * Routes by the id given to each ClickCallback in the constructor: 1 calls onStartDMClicked
     * and 2 calls onCreateGroupClicked on the handler. Nothing happens when the view model or its
     * handler is null.
     */
    @Override // o.ClickCallback.Listener
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        boolean z = false;
        switch (sourceId) {
            case 1:
                ChatEmptyStateVM viewModel = this.viewModel;
                if (viewModel != null) {
                    z = true;
                }
                if (z) {
                    ChatEmptyStateVM.IChatEmptyStateHandler it = viewModel.getHandler();
                    boolean z2 = false;
                    if (it != null) {
                        z2 = true;
                    }
                    if (z2) {
                        it.onStartDMClicked();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ChatEmptyStateVM viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    z = true;
                }
                if (z) {
                    ChatEmptyStateVM.IChatEmptyStateHandler it2 = viewModel2.getHandler();
                    boolean z3 = false;
                    if (it2 != null) {
                        z3 = true;
                    }
                    if (z3) {
                        it2.onCreateGroupClicked();
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
