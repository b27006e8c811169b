/*
 * Base for a custom view component that inflates a data-bound layout, adds it to the given
 * ViewGroup and ties a presenter's lifecycle to that group's window attachment. The constructor
 * inflates the layout, takes the presenter from the subclass, mounts the root view and starts the
 * presenter. Each attach binds the page VM and subscribes to the presenter's view events and flow
 * states. Each detach clears the listener, destroys the presenter and disposes that subscription.
 * Flow states go to the hosting BaseActivity, found by unwrapping the view's context.
 */
package com.app.dream11.chat;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;

import o.FlowStateResultListener;
import o.ResultStream;
import o.SubscriptionHandle;

public abstract class ComponentHelper<T> implements FlowStateResultListener {
    private final ViewGroup component;
    private SubscriptionHandle disposable;
    private CustomViewBasePresenter<T> presenter;
    private ViewDataBinding rootBinding;

    public abstract CustomViewBasePresenter<T> getScreenPresenter();

    public abstract int getLayout();

    public abstract int getBindingVariableId();

    @Override
    public void postFlowStateResult(FlowStateResult result) {
    }

    public void onViewEvent(Object obj) {
    }

    public ComponentHelper(ViewGroup viewGroup) {
        this.component = viewGroup;
        // The binding must exist before the root view is added below. getScreenPresenter runs
        // inside this superclass constructor, so subclass field initializers have not run yet when
        // it is called.
        initView();
        this.presenter = this.getScreenPresenter();
        ViewGroup component = this.component;
        ViewDataBinding rootBinding = this.rootBinding;
        component.addView( rootBinding != null ? rootBinding.getRoot() : null);
        CustomViewBasePresenter presenter = this.presenter;
        // onStart creates the page VM if the presenter has none yet, so the VM is ready before the
        // first attach binds it.
        if (presenter != null)
            presenter.onStart();
        // The listener fires on every attach and detach, so a view that is removed and re-added
        // resubscribes each time.
        this.component.addOnAttachStateChangeListener((View.OnAttachStateChangeListener)new View.OnAttachStateChangeListener() {
            public void onViewDetachedFromWindow(View view) {
                ComponentHelper.this.onDetached();
            }
            public void onViewAttachedToWindow(View view) {
                ComponentHelper.this.onAttached();
            }
        });
    }

    public final ViewGroup getComponent() {
        return this.component;
    }

    protected final ViewDataBinding getRootBinding() {
        return this.rootBinding;
    }

    protected final void setRootBinding(ViewDataBinding viewDataBinding) {
        this.rootBinding = viewDataBinding;
    }

    public final CustomViewBasePresenter<T> getPresenter() {
        return this.presenter;
    }

    public final void setPresenter(CustomViewBasePresenter<T> customViewBasePresenter) {
        this.presenter = customViewBasePresenter;
    }

    public final SubscriptionHandle getDisposable$app_proProdRelease() {
        return this.disposable;
    }

    public final void setDisposable$app_proProdRelease(SubscriptionHandle disposable2) {
        this.disposable = disposable2;
    }
    protected final void onAttached() {
        CustomViewBasePresenter<T> customViewBasePresenter = this.presenter;
        if (customViewBasePresenter != null)
            customViewBasePresenter.setFlowStateForResultListener(this);
        CustomViewBasePresenter<T> customViewBasePresenter2 = this.presenter;
        // Binds the presenter's current page VM into the layout, or null if there is no presenter.
        this.onPageVMUpdate(customViewBasePresenter2 != null ? customViewBasePresenter2.getPageVM() : null);
        CustomViewBasePresenter<T> customViewBasePresenter3 = this.presenter;
        // View events are routed to onViewEvent and flow states to onFlowStateChange. The returned
        // handle is kept so that onDetached can dispose it.
        SubscriptionHandle disposable = customViewBasePresenter3 != null ? customViewBasePresenter3.onResume(event -> ComponentHelper.onAttached$lambda_0((ComponentHelper)this, event), state -> ComponentHelper.onAttached$lambda_1((ComponentHelper)this, state)) : null;
        this.disposable = disposable;
    }

    private static final void onAttached$lambda_0(ComponentHelper componentHelper, Object object) {
        componentHelper.onViewEvent(object);
    }

    private static final void onAttached$lambda_1(ComponentHelper componentHelper, FlowState flowState) {
        componentHelper.onFlowStateChange(flowState);
    }
    /**
     * Hands the flow state to the hosting BaseActivity. If the context does not unwrap to one, the
     * state is dropped.
     */
    protected final void onFlowStateChange(FlowState flowState) {
        Context context = this.component.getContext();
        Context context2 = this.unwrapContext(context);
        BaseActivity activity = context2 instanceof BaseActivity ? (BaseActivity)context2 : null;
        if (activity != null)
            activity.performFlowOperation(flowState);
    }

    // Walks down the ContextWrapper chain until the hosting BaseActivity is reached.
    public final Context unwrapContext(Context context) {
        Context context2 = context;
        // Stops at the first BaseActivity or at the first context that is not a ContextWrapper,
        // and returns that context even if it is not an activity.
        while (context2 instanceof BaseActivity == false && context2 instanceof ContextWrapper)
            context2 = ((ContextWrapper)context2).getBaseContext();
        return context2;
    }

    public final void initView() {
        // Inflated with no parent and without attaching, because the constructor adds the root
        // view to the component itself.
        this.rootBinding = DataBindingUtil.inflate(LayoutInflater.from(this.component.getContext()), getLayout(), null, false);
    }

    public final ViewDataBinding getRootViewBinding() {
        return this.rootBinding;
    }

    public void onPageVMUpdate(T t) {
        ViewDataBinding viewDataBinding;
        // An id of zero or below means the subclass binds no variable, so nothing is set.
        if (this.getBindingVariableId() > 0 && (viewDataBinding = this.rootBinding) != null)
            viewDataBinding.setVariable(this.getBindingVariableId(), t);
    }

    @Override
    public ResultStream<FlowStateResult> postFlowStateForGettingResult(FlowState flowState) {
        Context context = this.component.getContext();
        Context context2 = this.unwrapContext(context);
        BaseActivity activity = context2 instanceof BaseActivity ? (BaseActivity)context2 : null;
        // Returns null when no BaseActivity hosts this view, so callers must handle a missing
        // stream.
        ResultStream<FlowStateResult> observable = activity != null ? activity.performFlowOperationForResult(flowState) : null;
        return observable;
    }

    /**
     * Clearing the listener first means the presenter cannot post result requests while it is
     * being destroyed.
     */
    protected void onDetached() {
        CustomViewBasePresenter<T> customViewBasePresenter = this.presenter;
        if (customViewBasePresenter != null)
            customViewBasePresenter.setFlowStateForResultListener(null);
        CustomViewBasePresenter<T> customViewBasePresenter2 = this.presenter;
        if (customViewBasePresenter2 != null)
            customViewBasePresenter2.onDestroy();
        SubscriptionHandle disposable = this.disposable;
        if (disposable != null)
            disposable.dispose();
    }
}
