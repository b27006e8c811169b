/*
 * Factory that builds a ProvidedService from a ServiceModule and two injected providers. $values
 * and provide both go through the static provideInstance. That method takes the ServiceDependency
 * and CallSuper dependencies as dagger Lazy handles, calls the module's provideService with them
 * and passes the result through getListener.InstrumentAction.
 */
package app;

import com.app.dream11.di.services.ServiceModule;

import dagger.Lazy;

import javax.inject.Provider;

import o.ObjectProvider;
import o.getListener;
import o.onItemRangeRemoved;

public final class ProvidedServiceFactory implements ObjectProvider {
    private final ServiceModule serviceModule;
    private final Provider<ServiceDependency> firstProvider;
    private final Provider<CallSuper> secondProvider;

    @Override
    public Object $values() {
        return provide();
    }

    public ProvidedServiceFactory(ServiceModule serviceModule, Provider<ServiceDependency> firstProvider, Provider<CallSuper> secondProvider) {
        this.serviceModule = serviceModule;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public ProvidedService provide() {
        // onItemRangeRemoved.valueOf turns each Provider into the Lazy form that provideInstance
        // expects.
        return provideInstance(this.serviceModule, onItemRangeRemoved.valueOf(this.firstProvider), onItemRangeRemoved.valueOf(this.secondProvider));
    }

    public static ProvidedServiceFactory create(ServiceModule serviceModule, Provider<ServiceDependency> firstProvider, Provider<CallSuper> secondProvider) {
        return new ProvidedServiceFactory(serviceModule, firstProvider, secondProvider);
    }

    /**
     * The static form lets a caller that already holds the module and Lazy handles build the
     * service without a factory instance.
     */
    public static ProvidedService provideInstance(ServiceModule serviceModule, Lazy<ServiceDependency> firstLazy, Lazy<CallSuper> secondLazy) {
        return getListener.InstrumentAction(serviceModule.provideService(firstLazy, secondLazy));
    }
}
