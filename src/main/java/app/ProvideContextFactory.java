/*
 * Factory that yields a Context from a ServiceModule. $values delegates to provideContext, which
 * calls the module's provideContext and passes the result through getListener.InstrumentAction
 * before returning it.
 */
package app;

import android.content.Context;

import com.dream.sports.pluggermodule.base.di.ServiceModule;

import o.ObjectProvider;
import o.getListener;

public final class ProvideContextFactory implements ObjectProvider {
    private final ServiceModule serviceModule;

    @Override
    public Object $values() {
        return provideContext();
    }

    public ProvideContextFactory(ServiceModule serviceModule) {
        this.serviceModule = serviceModule;
    }

    public Context provideContext() {
        return provideContext(this.serviceModule);
    }

    /**
     * Static creation point that wraps the given module in a new factory.
     */
    public static ProvideContextFactory create(ServiceModule serviceModule) {
        return new ProvideContextFactory(serviceModule);
    }

    public static Context provideContext(ServiceModule serviceModule) {
        return getListener.InstrumentAction(serviceModule.provideContext());
    }
}
