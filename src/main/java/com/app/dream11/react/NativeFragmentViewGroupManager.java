/*
 * Registered with React as "NativeFragmentView"; each view is a NativeFrameLayout whose attach and
 * detach callbacks come back to this manager. The fragment and params props are stored per view id
 * in two maps. On attach they are read to build the fragment through the current activity's
 * FragmentFactory and place it in the view in an immediate transaction. The props must be set
 * before the view attaches, because a later prop change is only stored.
 */
package com.app.dream11.react;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.HashMap;
import java.util.Map;

import shared.ViewAttachListener;

/**
 * Hosts a native fragment inside a React view: JS names the fragment class and its arguments; the
 * fragment is added to the view, tagged with its class's simple name (as the chat tab's focus events
 * look the chat list up), once the view joins the window, and removed when it leaves.
 */
public class NativeFragmentViewGroupManager extends ViewGroupManager<NativeFrameLayout>
        implements ViewAttachListener {

    private final ReactApplicationContext context;
    /**
     * Keyed by React view id; entries are not removed on detach, so a reattached view rebuilds its
     * fragment from the same class and arguments.
     */
    private final Map<Integer, String> fragmentClasses = new HashMap<>();
    private final Map<Integer, Bundle> fragmentArguments = new HashMap<>();

    public NativeFragmentViewGroupManager(ReactApplicationContext context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return "NativeFragmentView";
    }

    @Override
    protected NativeFrameLayout createViewInstance(ThemedReactContext reactContext) {
        return new NativeFrameLayout(reactContext);
    }

    @Override
    protected void addEventEmitters(ThemedReactContext reactContext, NativeFrameLayout view) {
        view.setViewAttachListener(this);
    }

    @ReactProp(name = "fragment")
    public void setFragment(NativeFrameLayout view, String className) {
        fragmentClasses.put(view.getId(), className);
    }

    @ReactProp(name = "params")
    public void setParams(NativeFrameLayout view, ReadableMap params) {
        // A null params stores a null Bundle, so the fragment gets no arguments.
        fragmentArguments.put(view.getId(), params == null ? null : Arguments.toBundle(params));
    }

    private FragmentManager fragmentManager() {
        // Null when there is no current activity or it is not a FragmentActivity; both view
        // callbacks then do nothing.
        return context.getCurrentActivity() instanceof FragmentActivity
                ? ((FragmentActivity) context.getCurrentActivity()).getSupportFragmentManager() : null;
    }

    @Override
    public void onViewAttached(int viewId, View view) {
        String className = fragmentClasses.get(viewId);
        FragmentManager manager = fragmentManager();
        if (className == null || manager == null) {
            return;
        }
        Fragment fragment = manager.getFragmentFactory().instantiate(view.getContext().getClassLoader(), className);
        fragment.setArguments(fragmentArguments.get(viewId));
        // replace swaps out any fragment already in that container, and commitNowAllowingStateLoss
        // runs at once, even after the activity has saved its state.
        manager.beginTransaction().replace(viewId, fragment, fragment.getClass().getSimpleName()).commitNowAllowingStateLoss();
    }

    @Override
    public void onViewDetached(int viewId, View view) {
        FragmentManager manager = fragmentManager();
        // Found by container id, so whatever fragment sits in the view is removed, not only one
        // this manager added.
        Fragment fragment = manager == null ? null : manager.findFragmentById(viewId);
        if (fragment != null) {
            manager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
    }
}
