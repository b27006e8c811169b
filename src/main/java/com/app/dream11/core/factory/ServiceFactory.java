/*
 * Keeps one process-wide ServiceFactory whose Lazy service handles are filled by a
 * ServiceComponent built from the Application's core component plus a network module and a service
 * module. initialize must run first: it creates the instance, then builds the component and calls
 * inject on it. Until then getInstance returns null, and the Lazy fields stay null until inject
 * returns. Most services are reached through the ServiceProvider accessor, and device() is exposed
 * directly; a Dagger Lazy creates its object on the first get() and returns that same object
 * afterwards.
 */
package com.app.dream11.core.factory;

import android.app.Application;

import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.di.services.ServiceModule;
import com.app.dream11.model.IAppDataProvider;
import com.google.gson.Gson;

import dagger.Lazy;

import common.AppService;
import common.ChatService;
import o.CoreComponentProvider;
import common.Device;
import common.EventServices;
import common.HttpClient;
import common.EventServicesManager;
import common.ExperimentService;
import common.ExternalService;
import common.GameConfigService;
import common.NavigationCallbacks;
import common.Injected;
import common.PlatformService;
import common.ServiceComponent;
import common.ServiceProvider;
import common.UrlPreviewService;

public class ServiceFactory {
  /**
   * Written by initialize and read under the class lock by getInstance; a second initialize call
   * replaces it with a newly injected factory.
   */
  private static ServiceFactory instance;

  @Injected public Lazy<AppService> appService;
  @Injected public Lazy<ChatService> chatService;
  @Injected public Lazy<EventServicesManager> eventServicesManager;
  @Injected public Lazy<Device> device;
  @Injected public Lazy<EventServices> eventServices;
  @Injected public Lazy<PlatformService> platformService;
  @Injected public Lazy<UrlPreviewService> urlPreviewService;
  @Injected public Lazy<HttpClient> httpClient;
  @Injected public Lazy<GameConfigService> gameConfigService;
  @Injected public Lazy<ExternalService> externalServices;
  @Injected public Lazy<ExperimentService> experimentServices;
  /**
   * Created in the constructor, before injection, so it exists while the Lazy fields are still
   * null; its methods only dereference them when called.
   */
  public ServiceProvider accessor;

  private ServiceFactory(IAppDataProvider appDataProvider) {
    new Gson();
    appDataProvider.getEventData();
    this.accessor = new ServiceAccessor();
  }

  public static void initialize(Application application, IAppDataProvider appDataProvider,
      NavigationCallbacks imageLoader) {
    // The instance is stored before the component is built so that inject has a target; the cast
    // throws ClassCastException unless the Application implements CoreComponentProvider.
    instance = new ServiceFactory(appDataProvider);
    ServiceComponent.builder()
        .coreComponent(((CoreComponentProvider) application).provideCoreComponent())
        .networkModule(new NetworkModule(application, appDataProvider.getEventData()))
        .serviceModule(new ServiceModule(application, appDataProvider, imageLoader))
        .build().inject(instance);
  }

  /**
   * Returns whatever initialize last stored, or null if it has not run yet.
   */
  public static ServiceFactory getInstance() {
    ServiceFactory serviceFactory;
    synchronized (ServiceFactory.class) {
      serviceFactory = instance;
    }
    return serviceFactory;
  }

  /**
   * Device has no method on ServiceAccessor, so callers reach it here; the first call creates it
   * through the Lazy.
   */
  public Device device() {
    return this.device.get();
  }

  public ServiceProvider accessor() {
    return this.accessor;
  }

  // Resolves each service from the injected lazy providers on demand.
  class ServiceAccessor implements ServiceProvider {
    ServiceAccessor() {
    }

    /**
     * homeDescription, focusRequest and customView return the chat service, the HTTP client and
     * the platform service; the other methods return the field of the same name.
     */
    @Override
    public ChatService homeDescription() {
      return ServiceFactory.this.chatService.get();
    }

    @Override
    public HttpClient focusRequest() {
      return ServiceFactory.this.httpClient.get();
    }

    @Override
    public EventServicesManager eventServicesManager() {
      return ServiceFactory.this.eventServicesManager.get();
    }

    @Override
    public AppService appService() {
      return ServiceFactory.this.appService.get();
    }

    @Override
    public EventServices eventServices() {
      return ServiceFactory.this.eventServices.get();
    }

    @Override
    public PlatformService customView() {
      return ServiceFactory.this.platformService.get();
    }

    @Override
    public UrlPreviewService urlPreviewService() {
      return ServiceFactory.this.urlPreviewService.get();
    }

    @Override
    public GameConfigService gameConfigService() {
      return ServiceFactory.this.gameConfigService.get();
    }

    @Override
    public ExperimentService experimentServices() {
      return ServiceFactory.this.experimentServices.get();
    }
  }
}
