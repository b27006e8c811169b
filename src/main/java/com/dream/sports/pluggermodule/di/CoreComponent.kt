package com.dream.sports.pluggermodule.di

import android.content.Context
import com.dream.sports.pluggermodule.base.CoreClient
import com.dream.sports.pluggermodule.config.ConfigProvider
import com.dream.sports.pluggermodule.db.DatabaseInjector
import com.dream.sports.pluggermodule.network.NetworkClient
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import sdk.EventsConfig

/** The plugger core's graph: the core client a plugin stores and sends through, and what it is given. */
interface CoreComponent {
    fun inject(coreClient: CoreClient)

    fun coreClient(): CoreClient
}

/** Builds a plugin's core graph (Dagger's processor does not run in this build, so it is written here). */
class CoreComponentFactory {
    companion object {
        fun create(context: Context, config: EventsConfig): CoreComponent = Graph(context.applicationContext, config)
    }

    /** One core client for the plugin, its stores on the app's context, its calls under the plugin's timeout. */
    private class Graph(private val context: Context, config: EventsConfig) : CoreComponent {
        private val configProvider = object : ConfigProvider {}
        private val gson = Gson()
        private val networkClient = NetworkClient(OkHttpClient.Builder()
            .callTimeout(config.httpConfig.timeoutConfig.let { if (it.enabled) it.callTimeout else 0L }, TimeUnit.MILLISECONDS)
            .build())
        private val databaseInjector = DatabaseInjector(context)
        private val coreClient = CoreClient()

        override fun inject(coreClient: CoreClient) {
            coreClient.context = context
            coreClient.configProvider = configProvider
            coreClient.gson = gson
            coreClient.networkClient = networkClient
            coreClient.databaseInjector = databaseInjector
        }

        override fun coreClient(): CoreClient = coreClient
    }
}
