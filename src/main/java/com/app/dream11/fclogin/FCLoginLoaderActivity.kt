/*
 * Hosts the FC login loader screen with the toolbar hidden, and closes it once the event service
 * reports FC_LOGIN_COMPLETED, after first setting the clearDeeplink flag in settings. The
 * feature-update subscription is held in a composite disposable that onDestroy disposes. Back
 * presses finish the activity, including those React passes on through invokeDefaultOnBackPressed.
 * The FC_LOGIN_LOADER flow state is treated as handled.
 */
package com.app.dream11.fclogin

import android.os.Bundle
import com.app.dream11.core.event.EventType
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FeatureUpdate
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.app.dream11Pro.R
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler as FCLoginLoaderContract
import common.FragmentHelper
import common.Settings as AppPreferences
import io.reactivex.disposables.CompositeDisposable as DisposableContainer
import io.reactivex.functions.Consumer as EventConsumer
import shared.FeatureFactory

class FCLoginLoaderActivity : BaseActivity(), FCLoginLoaderContract {
    private val mFragmentHelper: FragmentHelper by lazy {
        FragmentHelper(supportFragmentManager, R.id.fragment_container)
    }

    /**
     * Resolved on first use, which is the first completion event, because nothing else here reads
     * settings.
     */
    private val prefsLazy: kotlin.Lazy<AppPreferences> =
        kotlin.lazy { ServiceFactory.getInstance().device().storage.settings }
    private val prefs by prefsLazy

    private val disposableLazy: kotlin.Lazy<DisposableContainer> =
        kotlin.lazy { DisposableContainer() }
    private val disposable by disposableLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setChildsContent(R.layout.activity_fc_login_loader)
        hideToolbar()

        disposable.add(
            FeatureFactory.getInstance().getEventService().featureUpdates.subscribe(
                EventConsumer<FeatureUpdate> { featureUpdate ->
                    if (featureUpdate.eventType == EventType.FC_LOGIN_COMPLETED) {
                        // Written before onBackPressed finishes the activity.
                        prefs.putBoolean("clearDeeplink", true)
                        onBackPressed()
                    }
                },
            ),
        )
    }

    override fun handleFlowState(flowState: FlowState?): Boolean {
        return when(flowState?.flowState){
            // Returning true keeps BaseActivity's default handling from running for this state.
            FlowStates.FC_LOGIN_LOADER -> {
                true
            }
            else->{
                super.handleFlowState(flowState)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        hideToolbar()
    }

    override fun onBackPressed() {
        // There is no super call, so back always finishes this activity directly.
        finish()
    }

    override fun invokeDefaultOnBackPressed() {
        onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the subscription so that a later event cannot call onBackPressed on a destroyed
        // activity.
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }
}
