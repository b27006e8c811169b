/*
 * Builds the app's services from shared collaborators. The Application and NavigationCallbacks
 * given to the constructor are reused by PlatformServiceImpl and EventServicesManagerImpl. Each
 * collaborator arrives as a dagger Lazy and is resolved with get() inside the provider. So calling
 * a provider forces the creation of everything it uses, while providers that are never called
 * create nothing.
 */
package com.app.dream11.di.services

import android.app.Application
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.IEventDataProvider
import common.ApiService
import common.AppConfig
import common.AppService
import common.DatabaseService
import common.DatabaseServiceImpl
import common.Device
import common.DeviceInfoService
import common.EventServices
import common.EventServicesImpl
import common.EventServicesManager
import common.EventServicesManagerImpl
import common.HttpClient
import common.NavigationCache
import common.NavigationCacheImpl
import common.NavigationCallbacks
import common.PlatformService
import common.PlatformServiceImpl
import dagger.Lazy

class ServiceModule(
    private val app: Application,
    dataProvider: IAppDataProvider,
    private val uiListener: NavigationCallbacks
) {

    /**
     * HttpClient and Device are resolved immediately and passed to AppService.
     */
    fun provideAppService(
        httpClient: Lazy<HttpClient>,
        device: Lazy<Device>
    ): AppService = AppService(httpClient = httpClient.get(), device = device.get())

    /**
     * Each call returns a new AppConfig; this method keeps no instance itself.
     */
    fun provideAppConfig(): AppConfig = AppConfig()

    fun providePlatformService(
        device: Lazy<Device>
    ): PlatformService = PlatformServiceImpl(device = device.get(), uiListener = uiListener)

    fun provideEventServices(
        device: Lazy<Device>,
        eventDataProvider: Lazy<IEventDataProvider>,
        appService: Lazy<AppService>,
        platformService: Lazy<PlatformService>,
        eventServicesManager: Lazy<EventServicesManager>
    ): EventServices =
        EventServicesImpl(
            device = device.get(),
            iEventDataProvider = eventDataProvider.get(),
            appService = appService.get(),
            platformService = platformService.get(),
            eventServicesManager = eventServicesManager.get(),
            database = device.get().database
        )

    fun provideNavigationCache(): NavigationCache =
        NavigationCacheImpl()

    fun provideDeviceInfoService(
        device: Lazy<Device>
    ): DeviceInfoService = DeviceInfoService(device.get())

    fun provideApiService(
        httpClient: Lazy<HttpClient>,
        device: Lazy<Device>
    ): ApiService = ApiService(device.get(), httpClient.get())


    /**
     * Like EventServicesImpl, this service takes its database from Device.database.
     */
    fun provideDatabaseService(
        httpClient: Lazy<HttpClient>,
        device: Lazy<Device>
    ): DatabaseService = DatabaseServiceImpl(
        httpClient = httpClient.get(),
        device = device.get(),
        database = device.get().database
    )

    fun provideEventServicesManager(
        device: Lazy<Device>,
        appService: Lazy<AppService>,
        httpClient: Lazy<HttpClient>,
    ): EventServicesManager =
        EventServicesManagerImpl(
            app = app,
            uiListener = uiListener,
            device = { device.get() },
            appService = appService.get(),
            httpClient = httpClient.get(),
        )
}
