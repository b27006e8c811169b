package com.app.dream11.social.blockuser.ui

import app.BlockUserBottomSheetPresenter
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
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The block sheet's presenter blocks the user through the social feature and reports the new status to the sheet's caller. */
@RunWith(RobolectricTestRunner::class)
class BlockUserBottomSheetTest {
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
    fun blockingReachesTheBackendAndTheCaller() {
        val apollo = ApolloClient.builder().serverUrl(BaseUrls.getGraphqlBaseUrl()).okHttpClient(OkHttpClient()).build()
        FeatureProvider.getInstance().setSocialFeature(
            SocialFeatureImpl(RuntimeEnvironment.getApplication(), apollo, DreamApplication.getInstance().settings)
        )
        val statuses = mutableListOf<MyConnectionStatus>()
        val sheet = BlockUserBottomSheet(object : BlockUserCallback {
            override fun onConnectionStatusUpdate(status: MyConnectionStatus) {
                statuses.add(status)
            }

            override fun onSuccess(message: String) {}

            override fun onError(error: ErrorModel) {}
        })
        val presenter = sheet.getPresenter() as BlockUserBottomSheetPresenter
        val events = mutableListOf<Any>()
        val view = presenter.onResume({}, {}, {}, {}, {}, {}, { events.add(it) })

        presenter.onSelected(42, "guid-42")
        for (i in 0 until 100) {
            if (statuses.isNotEmpty()) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        assertTrue(backend.isBlocked(42))
        assertEquals(listOf(MyConnectionStatus.BLOCK), statuses)
        assertEquals(BlockUserBottomSheetPresenter.getDefaultId(), (events.single() as ViewEvent).type)
        view.dispose()
    }
}
