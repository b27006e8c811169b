/*
 * Keeps the fragments in one container view through a FragmentManager. Add pushes a back stack
 * entry, but replace and remove do not, and the current fragment is whatever the container holds.
 * Every transaction commits allowing state loss, so it may run after the host has saved its state.
 */
package common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.dream11.dream11.BaseFragment;

/** The fragments a screen shows in its content container, and their back stack. */
public class FragmentHelper {
    private final FragmentManager fragmentManager;
    private final int containerId;

    public FragmentHelper(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public BaseFragment getCurrentFragment() {
        Fragment fragment = fragmentManager.findFragmentById(containerId);
        // A fragment that is not a BaseFragment, or an empty container, gives null.
        return fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
    }

    public int getBackStackCount() {
        return fragmentManager.getBackStackEntryCount();
    }

    public void addFragment(BaseFragment fragment, String tag) {
        // The one tag names both the fragment and its back stack entry, so back navigation pops
        // this add.
        fragmentManager.beginTransaction().add(containerId, fragment, tag).addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /** Shows the fragment in place of the container's current one. */
    public void replaceFragment(BaseFragment fragment, String tag) {
        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
    }

    public void removeFragment(String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}
