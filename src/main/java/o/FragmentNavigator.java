/*
 * Wraps a FragmentManager and one container id so that screens can be swapped in that container.
 * Each replacement is pushed on the back stack under its own tag. The back stack names then drive
 * getTopTag, removeFragment and findFragmentForState, which pops entries until a flow state's tag
 * is on top.
 */
package o;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.dream11.dream11.BaseFragment;
import com.app.dream11.model.FlowState;

import common.StringChecks;

public class FragmentNavigator {
    private final int containerId;
    private final FragmentManager fragmentManager;

    public FragmentNavigator(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void navigateTo(Fragment fragment, String tag) {
        replaceFragment(this.containerId, fragment, tag);
    }

    public void navigateTo(BaseFragment baseFragment, String tag, boolean addToBack) {
        commitBaseFragment(this.containerId, baseFragment, tag, addToBack);
    }

    public String getTopTag() {
        // Returns "" when the back stack is empty. Otherwise it returns the name of the newest
        // entry, which is the tag given to addToBackStack.
        return this.fragmentManager.getBackStackEntryCount() < 1 ? "" : this.fragmentManager.getBackStackEntryAt(this.fragmentManager.getBackStackEntryCount() - 1).getName();
    }

    public int getBackStackSize() {
        return this.fragmentManager.getBackStackEntryCount();
    }

    public boolean hasFragment(String tag) {
        return this.fragmentManager.findFragmentByTag(tag) != null;
    }

    public void removeFragment(String tag) {
        try {
            // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the entry named `tag` and all entries above
            // it are popped. An IllegalStateException, such as one raised after state is saved, is
            // logged instead of thrown.
            this.fragmentManager.popBackStackImmediate(tag, 1);
        } catch (IllegalStateException e) {
            AppLog.logMessage("RemoveFragment: " + e.getMessage());
        }
    }

    private void replaceFragment(int container, Fragment fragment, String tag) {
        // Animations are applied only when the back stack already has entries, so the first screen
        // appears without animation.
        replaceFragment(container, fragment, tag, getBackStackSize() > 0);
    }

    private void commitBaseFragment(int container, BaseFragment fragment, String tag, boolean isAddToBackStack) {
        try {
            FragmentTransaction transaction = this.fragmentManager.beginTransaction();
            if (isAddToBackStack) {
                transaction.setCustomAnimations(2130772012, 2130772013, 2130772011, 2130772014);
            }
            transaction.replace(container, fragment, tag);
            transaction.addToBackStack(tag);
            // commitAllowingStateLoss lets the commit go through even after the activity state is
            // saved. Unlike replaceFragment, this path does not execute pending transactions right
            // away.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void replaceFragment(int container, Fragment fragment, String tag, boolean isAddToBackStack) {
        try {
            FragmentTransaction transaction = this.fragmentManager.beginTransaction();
            if (isAddToBackStack) {
                transaction.setCustomAnimations(2130772012, 2130772013, 2130772011, 2130772014);
            }
            transaction.replace(container, fragment, tag);
            transaction.addToBackStack(tag);
            transaction.commitAllowingStateLoss();
            // Runs the commit now, so later calls to getTopTag or findFragmentByTag already see
            // this fragment.
            this.fragmentManager.executePendingTransactions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Fragment findFragmentForState(FlowState flowState) {
        String tag = flowState.getFlowState().getString();
        // The search starts only if the tag is non-empty and a fragment with that tag exists. If
        // the tag is never a back stack name, popping empties the whole stack and the method
        // returns null.
        if (!StringChecks.Companion.isNullOrEmpty(tag) && hasFragment(tag)) {
            do {
                if (tag.equals(getTopTag())) {
                    return this.fragmentManager.findFragmentByTag(getTopTag());
                }
            } while (this.fragmentManager.popBackStackImmediate());
        }
        return null;
    }

    public BaseFragment getCurrentBaseFragment() {
        // Finds whatever fragment is currently in the container, and returns null if it is not a
        // BaseFragment.
        Fragment fragment = this.fragmentManager.findFragmentById(this.containerId);
        if (fragment instanceof BaseFragment) {
            return (BaseFragment) fragment;
        }
        return null;
    }
}
