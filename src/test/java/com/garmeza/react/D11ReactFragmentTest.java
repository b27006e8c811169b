package com.garmeza.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.ReactRootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A React screen inside a native screen: the fragment runs the component its arguments name. */
@RunWith(RobolectricTestRunner.class)
public class D11ReactFragmentTest {

    /** Its view is a root view starting that component on the app's React host. */
    @Test
    public void fragmentShowsItsComponentOnTheAppsReactHost() {
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        D11ReactFragment fragment = new D11ReactFragment();
        Bundle args = new Bundle();
        args.putString("arg_component_name", "ContestDetails");
        fragment.setArguments(args);

        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ReactRootView root = (ReactRootView) fragment.getView();
        assertEquals("ContestDetails", root.getJSModuleName());
        assertSame(DreamApplication.getInstance().getRootComponent().getReactNativeHost().getReactInstanceManager(),
                root.getReactInstanceManager());
    }
}
