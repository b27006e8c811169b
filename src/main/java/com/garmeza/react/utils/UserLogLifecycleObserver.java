package com.garmeza.react.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import shared.UserLogger;

/**
 * An observer that reports lifecycle events to a logger as "className::event" messages.
 */
public final class UserLogLifecycleObserver implements LifecycleObserver {
  private final String className;
  private final UserLogger logger;

  /**
   * Constructs a new observer for the given class name and logger.
   *
   * @param className the name of the class whose lifecycle is being observed
   * @param logger the logger used to record events, may be null
   */
  public UserLogLifecycleObserver(String className, UserLogger logger) {
    this.className = className;
    this.logger = logger;
  }

  /**
   * Each callback logs className joined to the event name by "::"; with className "Home",
   * ON_CREATE logs "Home::onCreate", and the other five events follow the same pattern.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  public final void onCreate() {
    // With a null logger every callback does nothing, and since the field is final it stays that
    // way for this observer's whole life.
    UserLogger activeLogger = this.logger;
    if (activeLogger != null) {
      activeLogger.log(className + "::onCreate");
    }

  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public final void onStart() {
    UserLogger activeLogger = this.logger;
    if (activeLogger != null) {
      activeLogger.log(className + "::onStart");
    }

  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public final void onResume() {
    UserLogger activeLogger = this.logger;
    if (activeLogger != null) {
      activeLogger.log(className + "::onResume");
    }

  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public final void onPause() {
    UserLogger activeLogger = this.logger;
    if (activeLogger != null) {
      activeLogger.log(className + "::onPause");
    }

  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public final void onStop() {
    UserLogger activeLogger = this.logger;
    if (activeLogger != null) {
      activeLogger.log(className + "::onStop");
    }

  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public final void onDestroy() {
    UserLogger activeLogger = this.logger;
    if (activeLogger != null) {
      activeLogger.log(className + "::onDestroy");
    }

  }
}
