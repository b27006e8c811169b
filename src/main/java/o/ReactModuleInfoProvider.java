/*
 * Supplies a map of React Native module descriptions, keyed by string.
 */
package o;

import com.facebook.react.module.model.ReactModuleInfo;

import java.util.Map;

public interface ReactModuleInfoProvider {
  Map<String, ReactModuleInfo> getReactModuleInfos();
}
