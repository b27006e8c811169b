/*
 * Registers native views with the React bridge. The package supplies no native modules, only two
 * view group managers. One manager is for a single story view and one is for the grouped view.
 * React creates them when it loads this package.
 */
package o;

import com.fentavio.storyly.reactnative.STStorylyGroupViewManager;
import com.fentavio.storyly.reactnative.STStorylyManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class StorylyReactPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // An empty list means this package exposes views only and adds no callable JS modules.
    return CollectionsKt.emptyList();
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    // A new manager instance is created on every call.
    return CollectionsKt.listOf(new ViewGroupManager[]{(ViewGroupManager) new STStorylyManager(), (ViewGroupManager) new STStorylyGroupViewManager()});
  }
}
