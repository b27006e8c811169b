/*
 * Keeps a process-wide map of experiments keyed by experiment name and reads typed variables from
 * it. In automator or perf builds, setDataSource acts only once: it stores an
 * ExperimentDataSource, reads the device id and requests experiments through ExperimentApi. A
 * successful response is keyed by name, handed to the data source and copied into the static map.
 * The scalar getters walk from the experiment to its variable set to the named variable, and
 * return the caller's default when any level is missing. All state is static, so every caller
 * shares one map until clearExperiments empties it.
 */
package o;

import android.os.SystemClock;
import android.util.TypedValue;

import com.app.dream11.dream11.DreamApplication;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class IdRes {
   public static final IdRes INSTANCE = new IdRes();
   /**
    * Logs failed experiment requests; the static block at the end builds it.
    */
   private static final Logger encryption;
   private static ExperimentDataSource currentDataSource;
   /**
    * Only storeExperiments adds or overwrites entries, by key; entries from earlier loads remain
    * until clearExperiments.
    */
   private static HashMap<String, InspectableProperty> experiments = new HashMap<>();
   /**
    * Set before the request is sent, so later setDataSource calls are ignored even if that request
    * fails.
    */
   private static boolean initialized;
   private static Gson gson = new Gson();

   private IdRes() {
   }

   /**
    * Static entry point used by the response callback; the IdRes argument is not used.
    */
   public static final void setExperiments(IdRes res, List list) {
      applyExperiments(list);
   }

   public static final Logger getEncryption() {
      return encryption;
   }

   public final void setDataSource(ExperimentDataSource dataSource) {
      // Continues only in an automator or perf build, and only on the first call.
      if (!BuildFlags.isAutomatorBuild && !BuildFlags.isPerfBuild || initialized) {
         return;
      }

      initialized = true;
      currentDataSource = dataSource;
      String deviceId = ArrayRes.getInstance(DreamApplication.getInstance().getApplicationContext()).getDeviceId();
      fetchMockExperiments(deviceId);
   }

   /**
    * Repeats the build-flag check because this method is public and can be called without
    * setDataSource; outside those builds it does nothing.
    */
   public static void fetchMockExperiments(String deviceId) {
      Boolean flag = BuildFlags.isAutomatorBuild;
      if (!flag) {
         flag = BuildFlags.isPerfBuild;
         if (!flag) {
            return;
         }
      }

      requestMockExperiments(deviceId);
   }

   private static void requestMockExperiments(String deviceId) {
      (new ExperimentApi()).fetchExperiments(deviceId).enqueue(new ApiCallback<ExperimentsResponse>() {
         @Override
         public void onResponse(ApiCall<ExperimentsResponse> call, ApiResponse<ExperimentsResponse> response) {
            // Unsuccessful responses leave the data source and the stored experiments unchanged.
            if (response.isSuccessful()) {
               ExperimentsResponse body = response.body();
               IdRes.setExperiments(IdRes.INSTANCE, body.getExperiments());
            }

         }

         @Override
         public void onFailure(ApiCall<ExperimentsResponse> call, Throwable t) {
            // Failures are only logged, so experiments keep any values they already had.
            IdRes.getEncryption().logError("DRS mock api call failed.", t);
         }
      });
   }

   private static void applyExperiments(List<InspectableProperty> list) {
      Map<String, InspectableProperty> map;
      // A null list becomes an empty map that is still passed on, so the data source is notified
      // even when nothing arrived.
      if (list != null) {
         Iterable<InspectableProperty> iterable = list;
         int capacity = RangeUtil.atLeast(FragmentController.mapCapacity(CollectionUtil.sizeOrDefault(iterable, 10)), 16);
         // Insertion order keeps the data source's map in list order.
         map = new LinkedHashMap<>(capacity);

         for (InspectableProperty property : iterable) {
            String name = property.getName();
            // Experiments with no name are stored under an empty-string key; when names repeat,
            // the later entry replaces the earlier one.
            if (name == null) {
               name = "";
            }

            kotlin.Pair<String, InspectableProperty> pair = new kotlin.Pair<>(name, property);
            map.put(pair.getFirst(), pair.getSecond());
         }
      } else {
         map = new HashMap<>();
      }

      storeExperiments(map);
   }

   private static void storeExperiments(Map<String, InspectableProperty> map) {
      ExperimentDataSource dataSource = currentDataSource;
      // The data source is notified before the static map is updated.
      if (dataSource != null) {
         dataSource.onExperimentsLoaded(map);
      }

      for (Map.Entry<String, InspectableProperty> entry : map.entrySet()) {
         String key = entry.getKey();
         InspectableProperty value = entry.getValue();
         experiments.put(key, value);
      }

   }

   public static void clearExperiments() {
      experiments.clear();
   }

   public static boolean hasExperiment(String experimentName) {
      return experiments.containsKey(experimentName);
   }

   public static boolean getBoolean(String experimentName, boolean defaultValue) {
      // Reads the variable named "value": getBoolean("x", true) returns true unless experiment x
      // has such a variable whose asBoolean() is non-null.
      return getBoolean(experimentName, "value", defaultValue);
   }

   public static String getString(String experimentName, String defaultValue) {
      String value = getString(experimentName, "value", defaultValue);
      // A null lookup fails the instanceof check and falls back to defaultValue.
      if (!(value instanceof String)) {
         value = null;
      }

      return value != null ? value : defaultValue;
   }

   public static boolean getBoolean(String experimentName, String variableName, boolean defaultValue) {
      InspectableProperty property = experiments.get(experimentName);
      VariableSet variables;
      VariableValue variable;
      Boolean result;
      if (property != null && (variables = property.getVariables()) != null
              && (variable = variables.get(variableName)) != null) {
         result = variable.asBoolean();
      } else {
         result = null;
      }

      // A missing experiment, variable set or variable, or a null from asBoolean(), all produce
      // defaultValue.
      return result != null ? result : defaultValue;
   }

   public static String getString(String experimentName, String variableName, String defaultValue) {
      InspectableProperty property = experiments.get(experimentName);
      VariableSet variables;
      VariableValue variable;
      String result;
      if (property != null && (variables = property.getVariables()) != null
              && (variable = variables.get(variableName)) != null) {
         result = variable.asString();
      } else {
         result = null;
      }

      return result != null ? result : defaultValue;
   }

   public static int getInt(String experimentName, String variableName, int defaultValue) {
      InspectableProperty property = experiments.get(experimentName);
      VariableSet variables;
      VariableValue variable;
      Number result;
      if (property != null && (variables = property.getVariables()) != null
              && (variable = variables.get(variableName)) != null) {
         result = variable.asInt();
      } else {
         result = null;
      }

      // asInt() yields a Number that is narrowed with intValue(); null yields defaultValue.
      return result != null ? result.intValue() : defaultValue;
   }

   public static double getDouble(String experimentName, String variableName, double defaultValue) {
      InspectableProperty property = experiments.get(experimentName);
      VariableSet variables;
      VariableValue variable;
      Number result;
      if (property != null && (variables = property.getVariables()) != null
              && (variable = variables.get(variableName)) != null) {
         result = variable.asDouble();
      } else {
         result = null;
      }

      return result != null ? result.doubleValue() : defaultValue;
   }

   public static Map<String, Object> getMap(String experimentName, String variableName) {
      // Passes the named variable to gson.$values with a captured Map type. A missing experiment,
      // missing variables, a null result or any Exception produce a new empty HashMap, so callers
      // never receive null.
      InspectableProperty property = experiments.get(experimentName);
      if (property != null) {
         try {
            VariableSet variables = property.getVariables();
            if (variables != null) {
               Type mapType = (new TypeCapture<Map<String, ? extends Object>>() {}).getType();
               Map map = (Map) gson.$values(variables.get(variableName), mapType);
               if (map != null) {
                  return map;
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return new HashMap<>();
   }

   public static Map<String, Object> getMap(String experimentName) {
      // Works like the two-argument form, but hands the whole variable set to gson.$values.
      InspectableProperty property = experiments.get(experimentName);
      if (property != null) {
         try {
            VariableSet variables = property.getVariables();
            if (variables != null) {
               Type mapType = (new TypeCapture<Map<String, ? extends Object>>() {}).getType();
               Map map = (Map) gson.$values((VariableValue) variables, mapType);
               if (map != null) {
                  return map;
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return new HashMap<>();
   }

   static {
      // The logger is tagged with the canonical name of a class resolved at runtime.
      char encodedChar = (char) (android.os.Process.getGidForName("") + 36998);
      long uptimeMillis = SystemClock.uptimeMillis();
      float complexToFloat = TypedValue.complexToFloat(0);
      String canonicalName = ((Class) DrawableRes.loadClass(encodedChar,
              (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 20,
              complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).getCanonicalName();
      // getEncryption exposes this logger to the failure callback of the experiments request.
      encryption = new Logger(canonicalName);
   }
}
