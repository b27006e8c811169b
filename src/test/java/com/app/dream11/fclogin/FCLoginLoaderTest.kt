package com.app.dream11.fclogin

import android.os.Bundle
import android.view.View
import com.app.dream11.core.event.EventType
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FeatureUpdate
import com.facebook.react.ReactRootView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import shared.FeatureFactory

/** The partner login loader: its fragment runs the named React screen under a loader, its screen closes on login. */
@RunWith(RobolectricTestRunner::class)
class FCLoginLoaderTest {

    private fun post(type: EventType) {
        FeatureFactory.getInstance().getEventService().postFeatureUpdate(FeatureUpdate(type))
        ShadowLooper.idleMainLooper()
    }

    /** The fragment shows the component its arguments name with the loader on top, until React is ready. */
    @Test
    fun fragmentHostsItsComponentUnderTheLoaderUntilReactIsReady() {
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        val fragment = D11FCLoginLoaderFragment()
        fragment.arguments = Bundle().apply { putString("arg_component_name", "FCLogin") }

        home.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val root = fragment.rootView
        assertEquals(2, root.childCount)
        assertEquals("FCLogin", (root.getChildAt(0) as ReactRootView).jsModuleName)
        assertEquals(View.VISIBLE, fragment.progressBarLayout.visibility)

        post(EventType.HIDE_PROGRESS_REACT_FRAGMENT)

        assertEquals(1, root.childCount)
        assertEquals(View.GONE, fragment.progressBarLayout.visibility)
    }

    /** When the login completes, the screen stores that the deep link is spent and finishes. */
    @Test
    fun activityFinishesWhenTheLoginCompletes() {
        val activity = Robolectric.buildActivity(FCLoginLoaderActivity::class.java).setup().get()
        val settings = ServiceFactory.getInstance().device().storage.settings
        assertFalse(activity.isFinishing)

        post(EventType.FC_LOGIN_COMPLETED)

        assertTrue(activity.isFinishing)
        assertTrue(settings.getBoolean("clearDeeplink", false))
    }
}
