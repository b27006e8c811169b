/*
 * Embeds a React Native screen in a fragment. onCreate reads the component name and initial props
 * from the fragment arguments and starts a ReactRootView against the application's instance
 * manager, and onCreateView returns that same view. onAttach registers a lifecycle observer on the
 * host AppCompatActivity so that its pause, resume and destroy events reach the instance manager,
 * and it also adds a user-log observer; onDetach removes both. A permission request stores a
 * listener, and the next onRequestPermissionsResult calls it once and then clears it.
 */
package com.garmeza.react

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.garmeza.react.utils.UserLogLifecycleObserver
import com.facebook.react.ReactApplication
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Callback
import com.facebook.react.devsupport.DoubleTapReloadRecognizer
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import shared.UserLogger as ReactAppHost

/**
 * Hosts a ReactRootView inside a fragment and forwards activity lifecycle, activity results and
 * permission requests to the instance manager from reactHostManager(). Every forwarding step below
 * runs only while hasInstance() returns true.
 */
open class D11ReactFragment : Fragment(), PermissionAwareActivity {
    /**
     * Set in onCreate and returned by onCreateView, then set back to null by unmountReactView, so
     * it holds a view only between onCreate and onDestroy.
     */
    private var reactRootView: ReactRootView? = null
    /**
     * Holds the listener from the latest requestPermissions call until one result is delivered to
     * it; a newer request replaces it.
     */
    private var permissionListener: PermissionListener? = null
    /**
     * Registered on the host activity's lifecycle in onAttach rather than on the fragment's own,
     * so these callbacks follow the activity's events.
     */
    private val lifecycleListener: LifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPauseView() {
            // Any throwable from the checks or the pause call is printed and not rethrown.
            try {
                if (activity != null) {
                    if (reactHostManager()?.hasInstance() == true) {
                        val host: ReactInstanceManager? = reactHostManager()?.getReactInstanceManager()
                        val mReactContext = host?.getCurrentReactContext()
                        val activity = mReactContext?.getCurrentActivity()
                        // Pauses only when the React context's current activity is this fragment's
                        // activity by reference, so a pause from another activity leaves the
                        // instance manager running.
                        if (activity === getActivity()) {
                            reactHostManager()?.getReactInstanceManager()?.onHostPause(getActivity())
                        }
                    }
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResumeView() {
            if (reactHostManager()?.hasInstance() == true) {
                // Resuming needs a back-button handler, and the host activity must supply it;
                // otherwise this observer throws a ClassCastException during ON_RESUME.
                if (getActivity() is DefaultHardwareBackBtnHandler) {
                    val defaultHardwareBackBtnHandler = getActivity() as DefaultHardwareBackBtnHandler
                    reactHostManager()?.getReactInstanceManager()
                        ?.onHostResume(getActivity(), defaultHardwareBackBtnHandler)
                } else {
                    throw ClassCastException("Host Activity does not implement DefaultHardwareBackBtnHandler")
                }
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onActivityDestroy() {
            if (reactHostManager()?.hasInstance() == true) {
                reactHostManager()?.getReactInstanceManager()?.onHostDestroy(getActivity())
            }
        }
    }
    /**
     * Assigned in onAttach with the fragment's simple class name as its tag; it is lateinit, so
     * reading it before attach throws.
     */
    lateinit var userLogLifeCycleObsr: UserLogLifecycleObserver
    /**
     * Application context cast to the aliased ReactAppHost type; it is null when the application
     * is not one and is passed as-is to the log observer.
     */
    private var reactAppHost: ReactAppHost? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        // With no arguments set, both the name and the params are null and are passed to
        // startReactApplication unchanged.
        val mainComponentName: String? = arguments?.getString(ARG_COMPONENT_NAME)
        val initialParams: Bundle? = arguments?.getBundle(ARG_INITIAL_PARAMS)
        DoubleTapReloadRecognizer()
        // Built from the fragment's context, which is available because onAttach always runs
        // before onCreate.
        reactRootView = ReactRootView(context)
        reactRootView?.startReactApplication(
            reactHostManager()?.getReactInstanceManager(),
            mainComponentName, initialParams
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded only while an instance exists; otherwise they stop at the
        // fragment.
        if (reactHostManager()?.hasInstance() == true) {
            reactHostManager()?.getReactInstanceManager()
                ?.onActivityResult(getActivity(), requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        unmountReactView()
        super.onDestroy()
    }

    /**
     * After the first call the reference is null, so calling it again does nothing.
     */
    fun unmountReactView() {
        if (reactRootView != null) {
            reactRootView?.unmountReactApplication()
            reactRootView = null
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast yields null instead of throwing when the application is not a ReactAppHost.
        reactAppHost = context.getApplicationContext() as? ReactAppHost
        val tag: String = this.javaClass.simpleName
        // Both observers are added to the activity's lifecycle; the hard cast needs the context to
        // be an AppCompatActivity, otherwise onAttach throws ClassCastException.
        userLogLifeCycleObsr = UserLogLifecycleObserver(tag, reactAppHost)
        (context as AppCompatActivity).lifecycle.addObserver(lifecycleListener)
        (context as AppCompatActivity).lifecycle.addObserver(userLogLifeCycleObsr)
    }

    /**
     * Removes the two observers added in onAttach from the same activity lifecycle before
     * super.onDetach runs, while getContext still returns the activity.
     */
    override fun onDetach() {
        (getContext() as AppCompatActivity).lifecycle.removeObserver(lifecycleListener)
        (getContext() as AppCompatActivity).lifecycle.removeObserver(userLogLifeCycleObsr)
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the root built in onCreate instead of inflating a layout; the assertion throws
        // if onCreate never set it or unmountReactView has cleared it.
        return reactRootView!!
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The callback is invoked right away below; the stored listener receives the result once
        // and is then cleared, so a later result without a new request is dropped.
        val callback: Callback = object : Callback {
            override fun invoke(vararg args: Any?) {
                if (permissionListener != null) {
                    val listener: PermissionListener? = permissionListener
                    listener?.onRequestPermissionsResult(
                        requestCode,
                        permissions,
                        grantResults
                    )
                    permissionListener = null
                }
            }
        }
        callback.invoke()
    }

    override fun requestPermissions(
        permissions: Array<String>,
        requestCode: Int,
        listener: PermissionListener
    ) {
        // Stores the listener first, then calls the fragment's own requestPermissions, whose
        // result returns through onRequestPermissionsResult.
        permissionListener = listener
        requestPermissions(permissions, requestCode)
    }

    /**
     * Both permission checks delegate to the host activity; requireActivity throws
     * IllegalStateException when the fragment is detached.
     */
    override fun checkPermission(permission: String, pid: Int, uid: Int): Int =
        requireActivity().checkPermission(permission, pid, uid)

    override fun checkSelfPermission(permission: String): Int = requireActivity().checkSelfPermission(permission)

    /**
     * Looks the host up again on each call; it is null when detached or when the application is
     * not a ReactApplication, and callers reach it through safe calls.
     */
    protected fun reactHostManager(): ReactNativeHost? {
        return (activity?.application as? ReactApplication)?.getReactNativeHost()
    }

    companion object {
        /**
         * Argument keys that onCreate reads for the component name and the initial props bundle.
         */
        private const val ARG_COMPONENT_NAME = "arg_component_name"
        private const val ARG_INITIAL_PARAMS = "arg_initial_params"

    }
}
