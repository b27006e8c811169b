/*
 * Declares a component for ServiceFactory whose Builder takes an ApplicationDependency, a
 * NetworkModule and a ServiceModule, each setter returning the builder for chaining before
 * build().
 */
package o;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.di.services.ServiceModule;

public interface ServiceFactoryComponent extends ServiceComponent<ServiceFactory>
{
    interface Builder
    {
        Builder application(ApplicationDependency p0);
        
        ServiceFactoryComponent build();
        
        Builder networkModule(NetworkModule p0);
        
        Builder serviceModule(ServiceModule p0);
    }
}
