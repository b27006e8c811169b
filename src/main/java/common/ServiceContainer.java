package common;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.model.DataHolderFactory;

/**
 * The services the application keeps at hand after start: the server config, the session store
 * and the app's data. init takes the factories; create builds the container from them.
 */
public final class ServiceContainer {
    private static ServiceFactory serviceFactory;
    private static DataHolderFactory dataHolderFactory;

    private final SessionRepository repository;

    private ServiceContainer() {
        this.repository = new SessionRepository(
                dataHolderFactory.getProvider().getDevice().getStorage().getSettings());
    }

    public static void init(ServiceFactory services, DataHolderFactory dataHolder) {
        serviceFactory = services;
        dataHolderFactory = dataHolder;
    }

    public static ServiceContainer create() {
        return new ServiceContainer();
    }

    public ServiceConfig getComponent() {
        return serviceFactory.appService.get();
    }

    public SessionRepository getRepository() {
        return repository;
    }

    public DataHolderFactory getStateHolder() {
        return dataHolderFactory;
    }
}
