/*
 * Keeps an origin's experiment user properties in analytics in line with a given list of
 * experiments. replaceExperiments turns each map into an ExperimentInfo and hands the list to
 * setExperiments. setExperiments clears the properties whose names are not among the new
 * experiment ids, then adds only the ids not already present. Adding stays under the analytics
 * limit by clearing the oldest properties first. Every public call checks that the analytics
 * connector is available before it touches anything.
 */
package o;

import com.google.firebase.abt.AbtException;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AbtExperimentManager {

  private final LazyProvider<AnalyticsBridge> analyticsConnector;

  private final String originName;

  /**
   * Null until getMaxExperiments first runs; after that the limit is read from this cache and not
   * fetched again.
   */
  private Integer maxExperiments;

  public AbtExperimentManager(
      LazyProvider<AnalyticsBridge> analyticsConnector, String originName) {
    this.analyticsConnector = analyticsConnector;
    this.originName = originName;
    maxExperiments = null;
  }

  public void replaceExperiments(List<Map<String, String>> replacementExperiments)
      throws AbtException {
    // This check comes before the null check, so missing analytics raises AbtException even when
    // the list is null.
    checkAnalyticsAvailable();

    if (replacementExperiments == null) {
      throw new IllegalArgumentException("The replacementExperiments list is null.");
    }
    // toExperiments converts every map before setExperiments runs, so a bad map throws
    // AbtException before any property is cleared or set.
    setExperiments(toExperiments(replacementExperiments));
  }

  public void clearExperiments() throws AbtException {
    checkAnalyticsAvailable();

    removeExperiments(getExperiments());
  }

  private void setExperiments(List<ExperimentInfo> experiments) throws AbtException {
    // An empty list removes every existing experiment. clearExperiments checks the connector again
    // on the way.
    if (experiments.isEmpty()) {
      clearExperiments();
      return;
    }

    Set<String> newIds = new HashSet<>();
    for (ExperimentInfo e : experiments) {
      newIds.add(e.getExperimentId());
    }

    List<AnalyticsBridge.UserProperty> existingExperiments = getExperiments();

    Set<String> existingExperimentNames = new HashSet<>();
    for (AnalyticsBridge.UserProperty existingExperimentProto : existingExperiments) {
      existingExperimentNames.add(existingExperimentProto.name);
    }

    // Example: existing {A, B}, new {B, C} clears A and adds only C, leaving B as it was. Removal
    // runs first so that addWithLimit counts only the surviving properties.
    removeExperiments(withoutNames(existingExperiments, newIds));
    addWithLimit(withoutIds(experiments, existingExperimentNames));
  }

  private static ArrayList<AnalyticsBridge.UserProperty> withoutNames(
      List<AnalyticsBridge.UserProperty> existingExperiments, Set<String> newIds) {
    ArrayList<AnalyticsBridge.UserProperty> filtered = new ArrayList<>();
    for (AnalyticsBridge.UserProperty proto : existingExperiments) {
      if (!newIds.contains(proto.name)) {
        filtered.add(proto);
      }
    }
    return filtered;
  }

  private static ArrayList<ExperimentInfo> withoutIds(List<ExperimentInfo> experiments, Set<String> existingExperimentNames) {
    ArrayList<ExperimentInfo> filtered = new ArrayList<>();
    for (ExperimentInfo e : experiments) {
      if (!existingExperimentNames.contains(e.getExperimentId())) {
        filtered.add(e);
      }
    }
    return filtered;
  }

  // Drops the oldest experiments whenever the limit would be exceeded.
  private void addWithLimit(List<ExperimentInfo> experiments) {
    // The deque is read after the removals. Its head is the first property that getUserProperties
    // returned, and that head counts as the oldest.
    Deque<AnalyticsBridge.UserProperty> allExperiments =
        new ArrayDeque<>(getExperiments());
    int limit = getMaxExperiments();
    for (ExperimentInfo e : experiments) {
      // Example with limit 3: a deque of 3 loses its head before the new item goes in, which keeps
      // the count at 3.
      while (allExperiments.size() >= limit) {
        AnalyticsBridge.UserProperty oldestExperiment = allExperiments.pollFirst();
        clearUserProperty(oldestExperiment.name);
      }
      AnalyticsBridge.UserProperty addedExperiment = e.toUserProperty(originName);
      logExperiment(addedExperiment);
      // offer appends at the tail, so experiments added in this call are the last ones to be
      // evicted.
      allExperiments.offer(addedExperiment);
    }
  }

  private void removeExperiments(Collection<AnalyticsBridge.UserProperty> experiments) {
    for (AnalyticsBridge.UserProperty experiment : experiments) {
      clearUserProperty(experiment.name);
    }
  }

  private static List<ExperimentInfo> toExperiments(List<Map<String, String>> externals) throws AbtException {
    List<ExperimentInfo> realExternals = new ArrayList<>();
    for (Map<String, String> experiment : externals) {
      realExternals.add(ExperimentInfo.fromMap(experiment));
    }
    return realExternals;
  }

  private void logExperiment(AnalyticsBridge.UserProperty experiment) {
    analyticsConnector.get().setUserProperty(experiment);
  }

  private void checkAnalyticsAvailable() throws AbtException {
    if (analyticsConnector.get() == null) {
      throw new AbtException(
          "The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
    }
  }

  private void clearUserProperty(String name) {
    analyticsConnector.get().clearUserProperty(name, null, null);
  }

  private int getMaxExperiments() {
    if (maxExperiments == null) {
      maxExperiments = analyticsConnector.get().getMaxUserProperties(originName);
    }
    return maxExperiments;
  }

  private List<AnalyticsBridge.UserProperty> getExperiments() {
    return analyticsConnector.get().getUserProperties(originName, "");
  }
}
