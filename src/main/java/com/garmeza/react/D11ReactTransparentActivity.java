/*
 * A transparent variant of D11ReactActivity. It leaves the window background alone, plays a fixed
 * transition when it opens and when it finishes, and ignores back presses that come within a
 * second of the last one that was accepted.
 */
package com.garmeza.react;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import shared.BundleUtils;
import shared.Checks;
import shared.LaunchData;

public final class D11ReactTransparentActivity extends D11ReactActivity {
  public static final D11ReactTransparentActivity.Launcher LAUNCHER = new D11ReactTransparentActivity.Launcher((byte) 0);
  private long lastBackPressTime;
  private final int backPressIntervalMs = 1000;

  public D11ReactTransparentActivity() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    this.applyTransition();
    super.onCreate((Bundle)null);
  }

  public final void applyTransition() {
    // The two ints are passed as the enter and exit animation resource IDs.
    this.overridePendingTransition(17432576, 17432577);
  }

  @Override
  public void onPause() {
    // The transition is applied only when the activity is finishing, not when it goes to the
    // background.
    if (this.isFinishing()) {
      this.applyTransition();
    }

    super.onPause();
  }

  @Override
  public void onBackPressed() {
    // Example: after an accepted press at 5000 ms, a press at 5800 is ignored because 6000 is not
    // below 5800, while one at 6001 passes. The field starts at 0, so the first press passes.
    if (this.lastBackPressTime + (long)this.backPressIntervalMs < System.currentTimeMillis()) {
      this.lastBackPressTime = System.currentTimeMillis();
      super.onBackPressed();
    }

  }

  @Override
  public boolean shouldSetWhiteBackground() {
    return false;
  }

  public static final class Launcher {

    private Launcher() {
    }

    public Launcher(byte marker) {
      this();
    }

    /**
     * Unlike the parent Launcher, this takes no flag argument, so no intent flags are added.
     */
    public static Intent create(Context context, LaunchData launchData) {
      Checks.checkParameterNotNull(context, "context");
      Intent intent = new Intent(context, D11ReactTransparentActivity.class);
      intent.putExtras(BundleUtils.toBundle(launchData));
      return intent;
    }
  }
}
