/*
 * Bridges a React Native JS layer to the experiments SDK: it builds and registers the experiments
 * plugin with PluggerReactNativeModule, then exposes its client's fetch, refresh and lookup calls.
 * getExperimentPlugin reads the stored config, builds an HttpConfig (from a nested map, or the
 * shared one), converts defaultValues into JsonElements with Gson, and registers once, passing
 * this module as the ExperimentsCallback. Every other method looks the plugin up per call and,
 * when it is absent, rejects or returns a fallback value. Async results reach JS through per-call
 * callbacks that settle the promise, and structured results are sent as JSON strings.
 */
package com.zensavel;

import com.dream.sports.pluggermodule.config.RetryPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.pluggerreactnative.PluggerReactNativeModule;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import sdk.ExperimentVariant;
import sdk.ExperimentsCallback;
import sdk.ExperimentsConfig;
import sdk.ExperimentsFactory;
import sdk.ExperimentsPlugin;
import sdk.HttpConfig;
import sdk.PluginDescriptor;
import sdk.PluginInstance;
import sdk.RetrialConfig;
import sdk.RetryDelay;
import sdk.TimeoutConfig;

@ReactModule(name = "ZensaVel")
public class ZensaVelModule extends ReactContextBaseJavaModule implements ExperimentsCallback {
  public static final String NAME = "ZensaVel";

  public ZensaVelModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  /**
   * Static, so it is shared by every instance. getExperimentPlugin overwrites it with the resolved
   * shouldFetchOnInit on each registration; it stays true until then.
   */
  public static boolean fetchOnInit = true;

  /**
   * Unlike shared-config merging, this builds every field from configObj alone. apiBaseUrl and
   * shouldRetry are required, headers becomes null when absent, and retrial and timeout fall back
   * to fixed defaults. Any exception, such as a missing shouldRetry that fails to unbox, returns
   * null.
   */
  public static HttpConfig buildHttpConfig(HashMap<String, Object> configObj){
    HttpConfig httpConfig = null;
    try{
      HashMap<String, Object> retrialConfig;
      HashMap<String, Object> timeoutConfig;
      String apiBaseUrl = (String) configObj.get("apiBaseUrl");
      boolean shouldRetry = (boolean) configObj.get("shouldRetry");
      HashMap<String, String> headers = configObj.containsKey("headers") ? (HashMap<String, String>) configObj.get("headers") : null;
      retrialConfig = configObj.containsKey("retrialConfig") ? (HashMap<String, Object>) configObj.get("retrialConfig") : null;
      timeoutConfig = configObj.containsKey("timeoutConfig") ? (HashMap<String, Object>) configObj.get("timeoutConfig") : null;
      HashSet<Integer> omittedRetrialCodes = new HashSet<>();
      long originalDelayTime = 500;
      RetryPolicy selectedPolicy = RetryPolicy.LINEAR;
      // With no retrialConfig, or no attempts key, attempts stays 0 and the delay stays 500 with
      // LINEAR.
      int attempts = 0;
      if(retrialConfig != null){
        // Numbers from JS arrive as Double.
        attempts = retrialConfig.containsKey("attempts") ? ((Number) retrialConfig.get("attempts")).intValue() : 0;
        HashMap<String, Object> delayObj = retrialConfig.containsKey("delay") ? (HashMap<String, Object>) retrialConfig.get("delay") : null;
        if(delayObj != null){
          originalDelayTime = ((Number) delayObj.get("time")).longValue();
          String givenPolicy = (String) delayObj.get("policy");
          // A policy string that matches no enum constant's toString() keeps LINEAR.
          if (Objects.equals(givenPolicy, RetryPolicy.INCREMENTAL.toString())) {
              selectedPolicy = RetryPolicy.INCREMENTAL;
          } else if (Objects.equals(givenPolicy, RetryPolicy.QUADRATIC.toString())) {
              selectedPolicy = RetryPolicy.QUADRATIC;
          }
        }
        // Each JS number is narrowed to an int, and duplicates collapse in the set. For example,
        // [500.0, 503.0, 503.0] gives {500, 503}. A non-number element throws, so the method
        // returns null.
        if(retrialConfig.containsKey("omittedRetrialCodes")){
          // A JS array arrives as a list of Doubles.
          for (Object code : (java.util.List<?>) retrialConfig.get("omittedRetrialCodes")) {
            omittedRetrialCodes.add(((Number) code).intValue());
          }
        }
      }
      // Defaults to 5000L when the timeoutConfig map or its callTimeout key is missing;
      // {callTimeout: 3000.0} gives 3000.
      long callTimeout = timeoutConfig != null && timeoutConfig.containsKey("callTimeout") ? ((Number) timeoutConfig.get("callTimeout")).longValue() : 5000L;
      RetrialConfig retrialSettings = new RetrialConfig(attempts, new RetryDelay(originalDelayTime, selectedPolicy), omittedRetrialCodes);
      TimeoutConfig timeoutSettings = new TimeoutConfig(callTimeout, true);
      // The 200L argument is fixed and cannot be set from configObj.
      httpConfig = new HttpConfig(headers, apiBaseUrl, shouldRetry, 200L, timeoutSettings, retrialSettings);
      return httpConfig;
    }catch (Exception e){
      e.getMessage();
      return httpConfig;
    }
  }

  /**
   * Resolves with null right away when the plugin already exists. Otherwise it builds and
   * registers the plugin and resolves with null, rejecting if any step throws.
   */
  @ReactMethod
  public void getExperimentPlugin(Promise promise) {
    try {
      HashMap<String, Object> experimentsObj = new HashMap<>();
      ExperimentsPlugin internalExperimentsInstance = (ExperimentsPlugin) PluggerReactNativeModule.getPlugin(Plugins.EXPERIMENTS);
      if (internalExperimentsInstance != null){
        promise.resolve(null);
        return;
      }
      HashMap<String, Object> experimentInitObject = (HashMap<String, Object>) PluggerReactNativeModule.getPluginConfig(Plugins.EXPERIMENTS);
      experimentsObj = experimentInitObject != null ? experimentInitObject : experimentsObj;
      boolean shouldFetchOnInit = true, shouldRefreshDRSOnForeground = false;
      shouldFetchOnInit = experimentsObj.containsKey("shouldFetchOnInit") ? (boolean) experimentsObj.get("shouldFetchOnInit") : true;
      shouldRefreshDRSOnForeground = experimentsObj.containsKey("shouldRefreshDRSOnForeground") ? (boolean) experimentsObj.get("shouldRefreshDRSOnForeground") : false;

      fetchOnInit = shouldFetchOnInit;

      HashMap<String, Object> httpConfigObj = experimentsObj.containsKey("httpConfig") ? (HashMap<String, Object>) experimentsObj.get("httpConfig") : null;
      // A nested map missing apiBaseUrl or shouldRetry makes buildHttpConfig return null, and that
      // null is what the builder receives.
      HttpConfig httpConfig = httpConfigObj == null ? PluggerReactNativeModule.sharedHttpConfig : buildHttpConfig(httpConfigObj);

      // getting from config
      HashMap<String, Object> rawDefaultValues = (HashMap<String, Object>) experimentsObj.get("defaultValues");
      HashMap<String, JsonElement> defaultValues = new HashMap<String, JsonElement>();

      // Each raw default is converted per key into a JsonElement; a value that doesn't cast
      // throws and rejects the promise.
      for(String key: rawDefaultValues.keySet()){
        Gson gsonInstance = new Gson();
        // toJsonTree keeps the value's shape: a string becomes a JsonPrimitive string, a Double a
        // JsonPrimitive number, and a nested map a JsonObject.
        JsonElement typedValue = (JsonElement) gsonInstance.toJsonTree(rawDefaultValues.get(key));
        defaultValues.put(key, typedValue);
      }

      // This module is passed as the callback, so its own onSuccess and onFailure are the handlers
      // for this config; both ignore their results.
      ExperimentsConfig experimentsConfig = new ExperimentsConfig.Builder(this)
            .defaultValues(defaultValues)
            .httpConfig(httpConfig)
            .shouldFetchOnInit(shouldFetchOnInit)
            .shouldRefreshDRSOnForeground(shouldRefreshDRSOnForeground)
            .build();

      ExperimentsFactory.Companion companion = ExperimentsFactory.Companion;
      PluginInstance fragmentProvider = (PluginInstance) ExperimentsFactory.Companion.getInstance();
      PluginDescriptor experimentsPlugin = new PluginDescriptor(fragmentProvider, Plugins.EXPERIMENTS.getPluginName(), experimentsConfig);
      PluggerReactNativeModule.addPlugin(experimentsPlugin);
      PluggerReactNativeModule.getPlugin(Plugins.EXPERIMENTS);
      promise.resolve(null);
    } catch (Exception e) {
      // Reject the promise if an error occurs during retrieval
      e.getMessage();
      promise.reject(e.getMessage(), e);
    }
  }

  /**
   * Not exposed to JS. Any exception, including an unregistered plugin, yields false, so a caller
   * cannot tell a false flag from a failed lookup.
   */
  public Boolean getBooleanFlag(String flagKey, String experimentKey){
    try{
      boolean result = false;
      ExperimentsPlugin internalExperimentsInstance = (ExperimentsPlugin) PluggerReactNativeModule.getPlugin(Plugins.EXPERIMENTS);
      result = (boolean) internalExperimentsInstance.getExperimentsClient().getBooleanFlag(flagKey, experimentKey);
      return result;
    } catch(Exception e){
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Returns null on any exception, for example when the experiments plugin is not registered.
   */
  public Long getNumberFlag(String flagKey, String experimentKey){
    try{
      ExperimentsPlugin internalExperimentsInstance = (ExperimentsPlugin) PluggerReactNativeModule.getPlugin(Plugins.EXPERIMENTS);
      return internalExperimentsInstance.getExperimentsClient().getNumberFlag(flagKey, experimentKey);
    } catch(Exception e){
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Returns null on any exception, like getNumberFlag.
   */
  public String getStringFlag(String flagKey, String experimentKey){
    try{
      ExperimentsPlugin internalExperimentsInstance = (ExperimentsPlugin) PluggerReactNativeModule.getPlugin(Plugins.EXPERIMENTS);
      return internalExperimentsInstance.getExperimentsClient().getStringFlag(flagKey, experimentKey);
    } catch(Exception e){
      e.printStackTrace();
      return null;
    }
  }

  @Override
  public void onFailure(Throwable t){
    t.getMessage();
  }

  @ReactMethod
  public Promise fetchExperiments(ReadableMap body, Promise promise){
    Gson gsonInstance;
    HashMap<String, Object> tempBody= body.toHashMap();
    HashMap<String, JsonElement> defaultValues = new HashMap<>();
    for(String key: tempBody.keySet()){
      gsonInstance = new Gson();
      JsonElement typedValue = (JsonElement) gsonInstance.toJsonTree(tempBody.get(key));
      defaultValues.put(key, typedValue);
  }
      try{
        ExperimentsPlugin internalExperimentsInstance = (ExperimentsPlugin) PluggerReactNativeModule.getPlugin(Plugins.EXPERIMENTS);
        // A per-call callback ties the result to this promise; the module-level onSuccess and
        // onFailure are not involved.
        internalExperimentsInstance.getExperimentsClient().fetchExperiments(defaultValues, new ExperimentsCallback(){
          @Override
          public void onSuccess() {
            promise.resolve(null);
          }

          @Override
          public void onFailure(Throwable e){
            promise.reject(e.getMessage(), e);
          }
        });
      } catch (Exception e){
        e.printStackTrace();
        promise.reject(e.getMessage(), e);
      }
    return promise;
  }

  @Override
  public void onSuccess(){
  }

  @ReactMethod
  public Promise refreshExperiments(Promise promise){
    try{
      ExperimentsPlugin internalExperimentsInstance = (ExperimentsPlugin) PluggerReactNativeModule.getPlugin(Plugins.EXPERIMENTS);
      internalExperimentsInstance.getExperimentsClient().refreshExperiments(new ExperimentsCallback(){
        @Override
        public void onSuccess() {
          promise.resolve(null);
        }

        @Override
        public void onFailure(Throwable e){
          promise.reject(e.getMessage(), e);
        }
      });
    } catch (Exception e){
      e.printStackTrace();
      promise.reject(e.getMessage(), e);
    }
    return promise;
  }

  @ReactMethod
  public Promise getAllVariables(String experimentKey, Promise promise){
    try{
        ExperimentsPlugin internalExperimentsInstance = (ExperimentsPlugin) PluggerReactNativeModule.getPlugin(Plugins.EXPERIMENTS);
        JsonElement valuesDataType = internalExperimentsInstance.getExperimentsClient().getAllVariables(experimentKey);
        if(valuesDataType != null){
          promise.resolve(valuesDataType.toString());
        }
        else{
          promise.resolve(null);
        }
    } catch(Exception e){
      e.printStackTrace();
      promise.reject(e.getMessage(), e);
    }
    return promise;
  }

  @ReactMethod
  public Promise getExperimentVariants(Promise promise){
    try {
      ExperimentsPlugin internalExperimentsInstance = (ExperimentsPlugin) PluggerReactNativeModule.getPlugin(Plugins.EXPERIMENTS);
      HashMap<String, ExperimentVariant> experimentVariants = internalExperimentsInstance.getExperimentsClient().getExperimentVariants();
      Gson gson = new Gson();
      promise.resolve(gson.toJson(experimentVariants));
    } catch(Exception e){
      e.printStackTrace();
      promise.reject(e.getMessage(), e);
    }
    return promise;
  }

  /**
   * Runs synchronously on the JS call. Returns false when the library fails to load or the
   * install throws.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public boolean install() {
    try {
      // Failure to load raises UnsatisfiedLinkError, which the multi-catch turns into false.
      System.loadLibrary("plugexperimentscpp");
      ReactApplicationContext context = getReactApplicationContext();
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
   * Implemented in the library loaded by install; it receives the JS runtime pointer and the files
   * directory path.
   */
  private native void nativeInstall(long jsContext, String documentDirectoryPath);
}
