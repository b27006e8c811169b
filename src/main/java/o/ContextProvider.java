/*
 * Supplies the application Context held by a NetworkModule, through both a typed getter and the
 * untyped ValueSupplier get(). Each call asks the module again and passes the result through
 * NullChecks.checkNotNull.
 */
package o;

import android.content.Context;

import com.app.dream11.di.module.NetworkModule;

public final class ContextProvider implements ValueSupplier {
  private final NetworkModule networkModule;

  public ContextProvider(final NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  @Override public Object get() {
    return getContext();
  }

  public Context getContext() {
    return provideContext(networkModule);
  }

  public static Context provideContext(final NetworkModule instance) {
    return NullChecks.checkNotNull(instance.getApplicationContext());
  }

  public static ContextProvider create(final NetworkModule networkModule) {
    return new ContextProvider(networkModule);
  }
}
