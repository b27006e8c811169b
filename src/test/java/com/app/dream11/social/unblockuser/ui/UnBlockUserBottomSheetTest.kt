package com.app.dream11.social.unblockuser.ui

import app.BlockUserCallback
import com.apollographql.apollo.ApolloClient
import com.app.dream11.chat.SocialFeatureImpl
import com.app.dream11.core.service.graphql.BackendStandIn
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.ErrorModel
import common.FeatureProvider
import common.ViewEvent
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.BaseUrls
import o.UnBlockUserBottomSheetViewModel
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The unblock sheet's unblock-and-follow reaches its presenter, the backend and the sheet's caller. */
@RunWith(RobolectricTestRunner::class)
class UnBlockUserBottomSheetTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        backend = BackendStandIn().start()
        System.setProperty("d11.baseUrl", backend.baseUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty("d11.baseUrl")
        backend.stop()
        RxJavaPlugins.reset()
    }

    @Test
    fun unblockAndFollowReachesTheBackendAndTheCaller() {
        val apollo = ApolloClient.builder().serverUrl(BaseUrls.getGraphqlBaseUrl()).okHttpClient(OkHttpClient()).build()
        val socialFeature = SocialFeatureImpl(RuntimeEnvironment.getApplication(), apollo, DreamApplication.getInstance().settings)
        FeatureProvider.getInstance().setSocialFeature(socialFeature)
        backend.addUserGuid(42, "guid-42")
        socialFeature.blockUser(42, "guid-42").blockingFirst()
        assertTrue(backend.isBlocked(42))
        val statuses = mutableListOf<MyConnectionStatus>()
        val sheet = UnBlockUserBottomSheet(object : BlockUserCallback {
            override fun onConnectionStatusUpdate(status: MyConnectionStatus) {
                statuses.add(status)
            }

            override fun onSuccess(message: String) {}

            override fun onError(error: ErrorModel) {}
        })
        val presenter = sheet.getPresenter()
        val events = mutableListOf<Any>()
        val view = presenter.onResume({}, {}, {}, {}, {}, {}, { events.add(it) })

        presenter.onUnblockAndFollow("guid-42")
        for (i in 0 until 100) {
            if (statuses.isNotEmpty()) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        ShadowLooper.idleMainLooper()

        assertFalse(backend.isBlocked(42))
        assertEquals(listOf(MyConnectionStatus.FOLLOWING), statuses)
        assertTrue(events.all { (it as ViewEvent).type == UnBlockUserBottomSheetViewModel.RESULT_CODE })
        view.dispose()
    }
}
