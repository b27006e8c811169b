/*
 * Bridges a React Native JS layer to the events SDK: it turns JS configuration maps into
 * HttpConfig and EventsConfig, registers the events plugin with PluggerReactNativeModule on
 * demand, and forwards JS event payloads to the plugin's events client. getEventsPlugin reads the
 * stored events config, builds an EventsConfig through buildEventConfig (which may call
 * buildHttpConfig for a nested httpConfig map), and adds a PluginDescriptor only when no events
 * plugin is registered yet. fireEvent and addProps look the plugin up on every call, so
 * getEventsPlugin must have completed first. install loads the native library and passes the JS
 * runtime handle and the files directory to native code.
 */
package com.evnora;

import com.dream.sports.events.IEventCallback;
import com.dream.sports.events.filters.EventDestinations;
import com.dream.sports.pluggermodule.config.RetryPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.internal.LinkedTreeMap;
import com.pluggerreactnative.PluggerReactNativeModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import sdk.EventsConfig;
import sdk.EventsFactory;
import sdk.EventsPlugin;
import sdk.HttpConfig;
import sdk.PersistEventsConfig;
import sdk.PluginDescriptor;
import sdk.PluginInstance;
import sdk.RetrialConfig;
import sdk.RetryDelay;
import sdk.TimeoutConfig;

import org.json.JSONObject;

import o.BatchingConfig;
import o.Event;
import o.EventsBlacklistingConfig;
import o.GlobalPropsConfig;

@ReactModule(name = "EvnoRa")
public class EvnoRaModule extends ReactContextBaseJavaModule {
  public static final String NAME = "EvnoRa";

  public EvnoRaModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  public static Promise plugEventsPromise;

  /**
   * Starts from PluggerReactNativeModule.sharedHttpConfig and overrides only the keys present in
   * configObj. Because httpConfig is reassigned only after every step succeeds, any exception (a
   * wrong type, or a missing attempts, time or callTimeout) returns the shared config unchanged.
   */
  public static HttpConfig buildHttpConfig(HashMap<String, Object> configObj){
    HttpConfig httpConfig = PluggerReactNativeModule.sharedHttpConfig;
    try{
      HashMap<String, Object> retrialConfig;
      HashMap<String, Object> timeoutConfig;
      String apiBaseUrl = configObj.containsKey("apiBaseUrl") ? (String) configObj.get("apiBaseUrl") : httpConfig.getApiBaseUrl();
      // The cast unboxes a Boolean; a value of another type throws ClassCastException and sends
      // control to the fallback in the catch.
      boolean shouldRetry = configObj.containsKey("shouldRetry") ? (boolean) configObj.get("shouldRetry") : httpConfig.getShouldRetry();
      HashMap<String, String> headers = configObj.containsKey("headers") ? (HashMap<String, String>) configObj.get("headers") : httpConfig.getHeaders();
      // A missing retrialConfig or timeoutConfig map leaves null here, and the matching shared
      // setting is used further down.
      retrialConfig = configObj.containsKey("retrialConfig") ? (HashMap<String, Object>) configObj.get("retrialConfig") : null;
      timeoutConfig = configObj.containsKey("timeoutConfig") ? (HashMap<String, Object>) configObj.get("timeoutConfig") : null;
      RetrialConfig retrialSettings;
      TimeoutConfig timeoutSettings;
      if(retrialConfig != null){
        // Numbers from JS arrive as Double.
        int attempts = ((Number) retrialConfig.get("attempts")).intValue();
        // Without a delay map the retry delay stays at 500 with the LINEAR policy.
        HashMap<String, Object> delayObj = retrialConfig.containsKey("delay") ? (HashMap<String, Object>) retrialConfig.get("delay") : null;
        // In this builder the set is never filled, so every RetrialConfig built here carries an
        // empty set.
        HashSet<Integer> omittedRetrialCodes = new HashSet<>();
        long originalDelayTime = 500;
        RetryPolicy selectedPolicy = RetryPolicy.LINEAR;
        if(delayObj != null){
          // When a delay map is present, time is required; if it is absent, the unboxing throws
          // and the whole method falls back to the shared config.
          originalDelayTime = ((Number) delayObj.get("time")).longValue();
          String givenPolicy = (String) delayObj.get("policy");
          // The policy string is compared with each enum constant's toString(); a null or
          // unmatched string keeps LINEAR.
          if (Objects.equals(givenPolicy, RetryPolicy.INCREMENTAL.toString())) {
              selectedPolicy = RetryPolicy.INCREMENTAL;
          } else if (Objects.equals(givenPolicy, RetryPolicy.QUADRATIC.toString())) {
              selectedPolicy = RetryPolicy.QUADRATIC;
          }
        }
        RetryDelay delaySettings = new RetryDelay(originalDelayTime, selectedPolicy);
        retrialSettings = new RetrialConfig(attempts, delaySettings, omittedRetrialCodes);
      } else {
        retrialSettings = httpConfig.getRetrialConfig();
      }
      if(timeoutConfig != null){
        // callTimeout is required once a timeoutConfig map is given. For example, {callTimeout:
        // 3000.0} becomes 3000 and is passed with the flag true.
        long timeout = ((Number) timeoutConfig.get("callTimeout")).longValue();
        timeoutSettings = new TimeoutConfig(timeout, true);
      } else {
        timeoutSettings = httpConfig.getTimeoutConfig();
      }
      // The 200L argument is fixed here and cannot be set from configObj.
      httpConfig = new HttpConfig(headers, apiBaseUrl, shouldRetry, 200L, timeoutSettings, retrialSettings);
      return httpConfig;
    }catch (Exception e){
      e.getMessage();
      return httpConfig;
    }
  }

  /**
   * Reads four feature flags and a set of optional sub-maps, then assembles an EventsConfig.
   * eventsConfig is assigned only by build(), so any exception while reading or casting returns
   * null.
   */
  public EventsConfig buildEventConfig(HashMap<String, Object> configObj) {
    EventsConfig eventsConfig = null;
    try{
      boolean enableBatching, enableEventsPersistence, shouldAddGlobalProps, enableBlackListing;
      enableBatching = configObj.containsKey("enableBatching") ? (boolean) configObj.get("enableBatching") : true;
      enableEventsPersistence = configObj.containsKey("enableEventsPersistence") ? (boolean) configObj.get("enableEventsPersistence") : true;
      shouldAddGlobalProps = configObj.containsKey("shouldAddGlobalProps") ? (boolean) configObj.get("shouldAddGlobalProps") : true;
      enableBlackListing = configObj.containsKey("enableBlacklisting") ? (boolean) configObj.get("enableBlacklisting") : false;

      // setting default values for different configuration
      GlobalPropsConfig globalPropsConfig = new GlobalPropsConfig();
      // When enabled, persistence is fixed at 5000L regardless of configObj; otherwise it is null.
      PersistEventsConfig persistEventsConfig = enableEventsPersistence ? new PersistEventsConfig(5000L) : null;
      // This default is kept when blacklisting is off or no blackListingConfig map is supplied.
      EventsBlacklistingConfig blackListingConfig = new EventsBlacklistingConfig("");

      HashMap<String, Object> httpConfigObj = configObj.containsKey("httpConfig") ? (HashMap<String, Object>) configObj.get("httpConfig") : null;
      // A nested httpConfig map goes through buildHttpConfig, which overrides the shared config
      // key by key; without the map the shared config is used as is.
      HttpConfig httpConfig = httpConfigObj == null ? PluggerReactNativeModule.sharedHttpConfig : buildHttpConfig(httpConfigObj);

      HashMap<String, Object> batchingConfig = configObj.containsKey("batchingConfig") ? (HashMap<String, Object>) configObj.get("batchingConfig") : null;
      HashMap<String, Object> rawGlobalPropsConfig = configObj.containsKey("globalPropsConfig") ? (HashMap<String, Object>) configObj.get("globalPropsConfig") : null;
      Object rawPersistEventsConfig = configObj.containsKey("persistEventsConfig") ? configObj.get("persistEventsConfig") : null;
      HashMap<String, Object> rawBlackListingConfig = configObj.containsKey("blackListingConfig") ? (HashMap<String, Object>) configObj.get("blackListingConfig") : null;

      // Both values must arrive as Double, as JS numbers do through ReadableMap.toHashMap. For
      // example, batchSize 20.0 and batchInterval 3000.0 give BatchingConfig(20, 3000L). A missing
      // key throws, which makes the whole method return null. With batching off or no map, null is
      // passed to the builder.
      BatchingConfig ayleBatchingConfig = (enableBatching && batchingConfig != null) ? new BatchingConfig((int) ((double) batchingConfig.get("batchSize")), ((Double) batchingConfig.get("batchInterval")).longValue()) : null;

      // Global props are replaced only when the flag is on and a map is given; commonProps and
      // transformMap can each be null when absent.
      if(shouldAddGlobalProps && rawGlobalPropsConfig != null){
        HashMap<String, Object> commonProps = rawGlobalPropsConfig.containsKey("commonProps") ? (HashMap<String, Object>) rawGlobalPropsConfig.get("commonProps") : null;
        HashMap<String, String> transformMap = rawGlobalPropsConfig.containsKey("transformMap") ? (HashMap<String, String>) rawGlobalPropsConfig.get("transformMap") : null;
        globalPropsConfig = new GlobalPropsConfig(false, commonProps, transformMap);
      }

      // The url can be null when the map has no url key.
      if(enableBlackListing && rawBlackListingConfig != null){
        String blackListUrl = rawBlackListingConfig.containsKey("url") ? (String) rawBlackListingConfig.get("url") : null;
        blackListingConfig = new EventsBlacklistingConfig((String) blackListUrl);
      }

      // Feature flags are always disabled here, whatever configObj holds.
      eventsConfig = new EventsConfig.Builder(httpConfig, blackListingConfig)
          .persistEventsConfig(persistEventsConfig)
          .shouldAddGlobalProps(shouldAddGlobalProps)
          .globalPropsConfig(globalPropsConfig)
          .enableFeatureFlag(false)
          .batchingConfig(ayleBatchingConfig)
          .enableBlacklisting(enableBlackListing)
          .build();
      return eventsConfig;
   } catch (Exception e) {
        e.getMessage();
        return eventsConfig;
    }
  }

  /**
   * Shapes a Gson-parsed map into an Event. Any cast failure or other exception yields the same
   * placeholder event that empty props produce: an empty name, empty props, no destinations and
   * priority true.
   */
  private static Event buildEvent(HashMap<String, Object> eventObj){
    String event_name = "";
    HashMap<String, Object> event_props = null;
    Boolean is_priority = false;
    ArrayList<EventDestinations> destinations = new ArrayList<>();
    try{
      event_name = eventObj.containsKey("name") ? (String) eventObj.get("name") : "";
      // The cast expects Gson's LinkedTreeMap, which is what fireEvent's Gson parsing yields for
      // nested objects; any other map type throws and leads to the fallback.
      event_props = eventObj.containsKey("props") ? new HashMap<String, Object>((LinkedTreeMap<String, Object>)eventObj.get("props")) : null;
      is_priority = eventObj.containsKey("isPriority") ? (Boolean) eventObj.get("isPriority") : Boolean.FALSE;

      // Each string is matched against the toString() of each known EventDestinations constant.
      // Unknown strings are dropped and repeated ones are added again, so one known name plus one
      // unknown string gives a one-element list.
      if(eventObj.containsKey("destinations")){
        ArrayList<String> providers_arr = (ArrayList<String>) eventObj.get("destinations");
        for(String provider : providers_arr){
          if(Objects.equals(provider, EventDestinations.APPSFLYER.toString())) destinations.add(EventDestinations.APPSFLYER);
          else if(Objects.equals(provider, EventDestinations.FIREBASE.toString())) destinations.add(EventDestinations.FIREBASE);
          else if(Objects.equals(provider, EventDestinations.FIREBASE_CRASHLYTICS.toString())) destinations.add(EventDestinations.FIREBASE_CRASHLYTICS);
          else if(Objects.equals(provider, EventDestinations.CLEVERTAP.toString())) destinations.add(EventDestinations.CLEVERTAP);
          else if(Objects.equals(provider, EventDestinations.IN_HOUSE.toString())) destinations.add(EventDestinations.IN_HOUSE);
          else if(Objects.equals(provider, EventDestinations.APPTIMIZE.toString())) destinations.add(EventDestinations.APPTIMIZE);
          else if(Objects.equals(provider, EventDestinations.IXTELIN.toString())) destinations.add(EventDestinations.IXTELIN);
          else if(Objects.equals(provider, EventDestinations.DATADOG.toString())) destinations.add(EventDestinations.DATADOG);
        }
      }
      // Props are required for a real event. For example, {name: "a", props: {}} becomes Event("",
      // {}, [], true), the same as the error fallback.
      if(event_props == null || event_props.isEmpty()){
        event_name = "";
        event_props = new HashMap<>();
        destinations = new ArrayList<>();
        is_priority = true;
      }
      return new Event(event_name, event_props, destinations, is_priority);
    } catch (Exception e){
        e.getMessage();
        return new Event("", new HashMap<>(), new ArrayList<>(), true);
    }
  }
  
  /**
   * Resolves with null both when the plugin already exists and after registering it, and rejects
   * only when building or registering throws. The same promise is returned.
   */
  @ReactMethod
  public Promise getEventsPlugin(Promise promise) {
    try {
      EventsPlugin internalEventsInstance = (EventsPlugin) PluggerReactNativeModule.getPlugin(Plugins.EVENTS);
      if (internalEventsInstance == null){
        HashMap<String, Object> eventConfigObj = (HashMap<String, Object>) PluggerReactNativeModule.getPluginConfig(Plugins.EVENTS);
        EventsConfig eventConfig = buildEventConfig(eventConfigObj);
        EventsFactory.Companion companion = EventsFactory.Companion;
        // The factory singleton is what the descriptor hands to the plugger module as the plugin
        // instance.
        PluginInstance fragmentProvider = (PluginInstance) EventsFactory.Companion.getInstance();
        PluginDescriptor eventsPlugin = new PluginDescriptor(fragmentProvider, Plugins.EVENTS.getPluginName(), eventConfig);
        PluggerReactNativeModule.addPlugin(eventsPlugin);
        PluggerReactNativeModule.getPlugin(Plugins.EVENTS);
      }
      promise.resolve(null);
      return promise;
    } catch (Exception e) {
      // Reject the promise if an error occurs during retrieval
      promise.reject(e.getMessage(), e);
      return promise;
    }
  }

  @ReactMethod
  public Promise fireEvent(ReadableMap body, Promise promise) {
    try {
      HashMap<String, Object> eventObject = body.toHashMap();
      JSONObject jsonObj = new JSONObject(eventObject);

      com.google.gson.Gson gsonInstance = new GsonBuilder()
                                            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                                            .create();

      EventsFactory.Companion companion = EventsFactory.Companion;
      HashMap<String, Object> eventMap = EventsFactory.Companion.jsonToMap(gsonInstance, jsonObj);
      Event eventObj = buildEvent(eventMap);
      EventsPlugin internalEventsInstance = (EventsPlugin) PluggerReactNativeModule.getPlugin(Plugins.EVENTS);

      internalEventsInstance.getEventsClient().fireEvent(eventObj, new IEventCallback() {
        @Override
        public void sendEventToDestinations(HashMap<String, events.Event> events) {
          Gson gson = new Gson();
          // JS receives a JSON string of the per-destination event map, not an object.
          promise.resolve(gson.toJson(events));
        }

        @Override
        public void error(Throwable e){
          e.getMessage();
          promise.reject(e.getMessage(), e);
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
      // Reject the promise if an error occurs while firing the event
      promise.reject(e.getMessage(), e);
    }
    return promise;
  }

  /**
   * Not exposed to JS. It calls getPlugin directly, so the events plugin must already be
   * registered.
   */
  public void addProps(HashMap<String, Object> eventProps) {
    EventsPlugin internalEventsInstance = (EventsPlugin) PluggerReactNativeModule.getPlugin(Plugins.EVENTS);
    internalEventsInstance.getEventsClient().addProps(eventProps);
  }

  /**
   * Runs synchronously on the JS call. Returns false when the library fails to load or the
   * install throws.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public boolean install() {
    try {
      // loadLibrary signals failure with UnsatisfiedLinkError, an Error rather than an Exception,
      // which is why the catch names it explicitly.
      System.loadLibrary("plugeventscpp");
      ReactApplicationContext context = getReactApplicationContext();
      // The JavaScriptContextHolder value is the raw JS runtime pointer that the native side
      // installs into; the files directory is passed as its document path.
      nativeInstall(
          context.getJavaScriptContextHolder().get(), context.getFilesDir().getAbsolutePath());
      return true;
    } catch (Exception | UnsatisfiedLinkError exception) {
      return false;
    }
  }

  @Override
  public String getName() {
    return NAME;
  }

  /**
   * Implemented in the library loaded by install, so it can only be called after loadLibrary
   * succeeds.
   */
  private native void nativeInstall(long jsContext, String documentDirectoryPath);
}
