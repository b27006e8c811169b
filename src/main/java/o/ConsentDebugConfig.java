package o;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zzbx;

import java.util.ArrayList;
import java.util.List;

public class ConsentDebugConfig {

  private final boolean debugDevice;
  private final int debugGeography;

  /**
   * debugGeography is copied now, so later changes to the builder do not affect this config.
   */
  ConsentDebugConfig(boolean debugDevice, Builder builder) {
    this.debugDevice = debugDevice;
    this.debugGeography = builder.debugGeography;
  }

  public int getDebugGeography() {
    return debugGeography;
  }

  public boolean isDebugDevice() {
    return debugDevice;
  }

  /**
   * Builds an instance of {@link ConsentDebugConfig}.
   */
  public static class Builder {
    private final Context context;
    private final List<String> testDeviceIds = new ArrayList<>();
    private boolean forceDebug;
    /**
     * Stays 0 unless the builder changes it.
     */
    private int debugGeography = 0;

    /**
     * Construct a builder for building the {@link ConsentDebugConfig}.
     *
     * @param context is any context; it is used to obtain the application context.
     */
    public Builder(Context context) {
      // Only the application context is kept, so a shorter-lived context passed in is not
      // retained.
      this.context = context.getApplicationContext();
    }

    public ConsentDebugConfig build() {
      // Any one of the three conditions marks the device as a debug device, so forceDebug alone is
      // enough.
      boolean isDebugDevice =
          zzbx.zzb()
              || testDeviceIds.contains(zzbx.zza(context))
              || forceDebug;
      return new ConsentDebugConfig(isDebugDevice, this);
    }
  }
}
