/*
 * Base fragment that passes toolbar titles to its host when the host is a BaseActivity, and gives
 * subclasses a composite of disposables that is disposed when the fragment is destroyed.
 */
package com.alralin.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import io.reactivex.disposables.CompositeDisposable;
import o.Disposer;

public abstract class BaseFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> {

    private CompositeDisposable disposer = new CompositeDisposable();

    protected final CompositeDisposable getDisposer() {
        return disposer;
    }

    private BaseActivity<?> getBaseActivity() {
        FragmentActivity activity = getActivity();
        // Null both when detached and when the host is some other activity, so setTitle does
        // nothing in either case.
        return activity instanceof BaseActivity ? (BaseActivity<?>) activity : null;
    }

    /**
     * @param title uses the {@link BaseActivity} to change the title in the toolbar.
     */
    public final void setTitle(String title) {
        // not attached to activity
        if (getBaseActivity() == null) {
            return;
        }

        if (getBaseActivity() != null) {
            getBaseActivity().setupActionBar();
        }

        if (getBaseActivity() != null) {
            getBaseActivity().setTitle(title);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After dispose, anything a subclass adds to getDisposer is disposed at once.
        disposer.dispose();
    }
}
