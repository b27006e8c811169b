package com.facebook.hermes.reactexecutor;

import com.facebook.react.bridge.JavaScriptExecutor;

/**
 * Stand-in for react-android's Hermes executor: the Hermes engine is a native library
 * (libhermes, libhermes_executor) that cannot load on this JVM. loadLibrary loads nothing, so the
 * React host can be built and its packages listed; an executor made here has no engine behind it,
 * and running a JS bundle through it is not possible.
 */
public class HermesExecutor extends JavaScriptExecutor {
  private static String mode_;

  public static void loadLibrary() throws UnsatisfiedLinkError {
    if (mode_ == null) {
      mode_ = "Release";
    }
  }

  HermesExecutor(RuntimeConfig config, boolean enableDebugger, String debuggerName) {
    super(null);
  }

  @Override
  public String getName() {
    return "HermesExecutor" + mode_;
  }

  public static boolean canLoadFile(String path) {
    return false;
  }
}
