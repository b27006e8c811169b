/*
 * Lazily builds and caches the objects behind compose span tracing: the span configuration, the
 * controller that attaches the event listener, and the handler that stores spans. It also creates
 * fresh mappers, parsers, factories and adapters on each request. Each builder pulls its
 * dependencies from ApmServiceLocator and returns null as soon as one is missing, and that null
 * passes up through every caller. Cached instances are created under the service locator's shared
 * lock, after a volatile fast-path read. The handler is cached only weakly, so it is rebuilt once
 * nothing else holds it.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.cache.handler.session.SessionCacheHandler;
import com.instabug.apm.common.concurrent.NamedExecutor;
import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.configuration.ConfigurationListener;
import com.instabug.apm.configuration.PreferencePropertyFactory;
import com.instabug.apm.di.ApmServiceLocator;
import com.instabug.apm.handler.session.SessionHandler;
import com.instabug.apm.logger.internal.APMInternalLogger;
import com.instabug.apm.networking.mapping.sessions.SessionsAdapter;
import com.instabug.apm.networking.mapping.sessions.SessionsMapping;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.map.Mapper;
import com.instabug.library.parse.Parser;
import com.instabug.library.util.LimitConstraintApplier;
import com.instabug.library.util.threading.OrderedExecutorService;
import com.instabug.library.util.threading.PoolProvider;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class ComposeSpansLocator {
    public static final ComposeSpansLocator INSTANCE = new ComposeSpansLocator();
    private static volatile com.instabug.apm.compose.compose_spans.configuration.ComposeSpansConfiguration configurationsInstance = null;
    private static volatile ComposeSpansController controllerInstance = null;
    /**
     * The controller and each SpanEventRepository keep strong references to the handler, so it
     * stays reachable while they live; otherwise getHandler rebuilds it.
     */
    private static volatile WeakReference handlerRef = null;

    private ComposeSpansLocator() {
    }

    /**
     * Reached only through getHandler, which holds the lock. Returns null if the session cache
     * handler, the repository handler or the configuration is unavailable, and leaves handlerRef
     * unchanged so the next call retries.
     */
    private final com.instabug.apm.compose.compose_spans.handler.ComposeSpansManagerImpl createSpanHandler() {
        SessionCacheHandler sessionHandler = ApmServiceLocator.getSessionCacheHandler();
        if (sessionHandler == null) {
            return null;
        }
        ComposeSpansLocator composeSpansLocator = INSTANCE;
        com.instabug.apm.compose.compose_spans.handler.ComposeSpansCacheHandler repositoryHandler = composeSpansLocator.createRepositoryHandler();
        if (repositoryHandler == null) {
            return null;
        }
        // getConfigurations takes the service-locator lock again while getHandler already holds
        // it; Java monitors are reentrant, so this does not block.
        com.instabug.apm.compose.compose_spans.configuration.ComposeSpansConfiguration configurations = composeSpansLocator.getConfigurations();
        if (configurations == null) {
            return null;
        }
        APMInternalLogger logger = ApmServiceLocator.getApmLogger();
        com.instabug.apm.compose.compose_spans.handler.ComposeSpansManagerImpl impl = new com.instabug.apm.compose.compose_spans.handler.ComposeSpansManagerImpl(repositoryHandler, sessionHandler, configurations, logger);
        handlerRef = new WeakReference(impl);
        return impl;
    }

    /**
     * Called only from getController under the lock. The listener factory wraps a new repository,
     * which asks getHandler for the handler, so building a controller may also build the handler.
     * A missing piece yields null without caching, and getController tries again next time.
     */
    private final ComposeSpansController createController() {
        com.instabug.library.factory.Factory createListenerFactory = createListenerFactory();
        if (createListenerFactory == null) {
            return null;
        }
        ComposeSpansLocator composeSpansLocator = INSTANCE;
        com.instabug.apm.compose.compose_spans.configuration.ComposeSpansConfiguration configurations = composeSpansLocator.getConfigurations();
        if (configurations == null) {
            return null;
        }
        com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler handler = composeSpansLocator.getHandler();
        if (handler == null) {
            return null;
        }
        ApmConfiguration apmConfiguration = ApmServiceLocator.getApmConfigurationProvider();
        // Each controller gets its own new executor for its asynchronous attach and sync work.
        ComposeSpansManager composeSpansManager = new ComposeSpansManager(apmConfiguration, composeSpansLocator.createExecutor(), createListenerFactory, configurations, handler);
        controllerInstance = composeSpansManager;
        return composeSpansManager;
    }

    /**
     * Runs under the lock through getConfigurations. If either preference property factory is
     * missing, nothing is cached and a later call retries; otherwise the new
     * ComposeTraceConfiguration is published to configurationsInstance before it is returned.
     */
    private final com.instabug.apm.compose.compose_spans.configuration.ComposeTraceConfiguration createConfigurations() {
        PreferencePropertyFactory preferencePropertyFactory = ApmServiceLocator.getPreferencePropertyFactory();
        if (preferencePropertyFactory == null) {
            return null;
        }
        PreferencePropertyFactory secondaryPreferencePropertyFactory = ApmServiceLocator.getSecondaryPreferencePropertyFactory();
        if (secondaryPreferencePropertyFactory == null) {
            return null;
        }
        ApmConfiguration apmConfiguration = ApmServiceLocator.getApmConfigurationProvider();
        LimitConstraintApplier limitConstraintApplier = ApmServiceLocator.getLimitConstraintApplier();
        com.instabug.apm.compose.compose_spans.configuration.ComposeTraceConfiguration composeTraceConfiguration = new com.instabug.apm.compose.compose_spans.configuration.ComposeTraceConfiguration(apmConfiguration, limitConstraintApplier, preferencePropertyFactory, secondaryPreferencePropertyFactory);
        configurationsInstance = composeTraceConfiguration;
        return composeTraceConfiguration;
    }

    private final Mapper createApmMapper() {
        APMInternalLogger logger = ApmServiceLocator.getApmLogger();
        return new com.instabug.apm.compose.compose_spans.model.transform.ApmSpanMapper(150, logger);
    }

    private final Mapper createSpanTransformer() {
        return new com.instabug.apm.compose.compose_spans.model.transform.SpanTransformer();
    }

    private final Mapper createSessionTransformer() {
        return new com.instabug.apm.compose.compose_spans.model.transform.SessionTransformer();
    }

    private final Parser createParser() {
        return new com.instabug.apm.compose.compose_spans.model.ComposeSpansParser();
    }

    /**
     * Builds a new database-backed cache handler on each call, wired with the session transformer
     * and parser; returns null when no database manager is available.
     */
    public final com.instabug.apm.compose.compose_spans.handler.ComposeSpansCacheHandler createRepositoryHandler() {
        com.instabug.apm.compose.compose_spans.handler.ComposeSpansDatabaseHandler composeSpansDatabaseHandler;
        DatabaseManager databaseManager = ApmServiceLocator.getDatabaseManager();
        if (databaseManager == null) {
            composeSpansDatabaseHandler = null;
        } else {
            ComposeSpansLocator composeSpansLocator = INSTANCE;
            Mapper createSessionTransformer = composeSpansLocator.createSessionTransformer();
            Parser createParser = composeSpansLocator.createParser();
            APMInternalLogger logger = ApmServiceLocator.getApmLogger();
            composeSpansDatabaseHandler = new com.instabug.apm.compose.compose_spans.handler.ComposeSpansDatabaseHandler(databaseManager, createSessionTransformer, createParser, logger);
        }
        return composeSpansDatabaseHandler;
    }

    public final Mapper createMapper() {
        return new com.instabug.apm.compose.compose_spans.model.transform.ComposeSpanMapper();
    }

    /**
     * Passes the cached configuration object itself to the parser, so it is the same instance the
     * controller and handler read.
     */
    public final ConfigurationListener createConfigurationsProvider() {
        com.instabug.apm.compose.compose_spans.configuration.ComposeSpansConfiguration configurations = getConfigurations();
        if (configurations == null) {
            return null;
        }
        return new com.instabug.apm.compose.compose_spans.configuration.ComposeSpansConfigurationParser(configurations);
    }

    /**
     * Each call creates a new repository for the factory; returns null when the handler or the
     * session handler is missing.
     */
    public final com.instabug.library.factory.Factory createListenerFactory() {
        ComposeSpanRepository repository = getRepository();
        if (repository == null) {
            return null;
        }
        return new ComposeSpansListenerFactory(repository);
    }

    /**
     * Double-checked lookup: the volatile read skips the lock once a controller exists, and the
     * second read inside the lock stops two threads from both building one. A null result is not
     * cached.
     */
    public final ComposeSpansController getController() {
        ComposeSpansController composeSpansController = controllerInstance;
        if (composeSpansController == null) {
            Class lock = ApmServiceLocator.getServiceLocatorLock();
            synchronized (lock) {
                composeSpansController = controllerInstance;
                if (composeSpansController == null) {
                    composeSpansController = INSTANCE.createController();
                }
            }
        }
        return composeSpansController;
    }

    /**
     * Session mapping reads spans through whatever handler getHandler returns now; null when none
     * can be built.
     */
    public final SessionsMapping createSessionsMapping() {
        com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler handler = getHandler();
        if (handler == null) {
            return null;
        }
        return new SessionSpansMapping(handler);
    }

    public final com.instabug.apm.compose.compose_spans.configuration.ComposeSpansConfiguration getConfigurations() {
        com.instabug.apm.compose.compose_spans.configuration.ComposeSpansConfiguration composeSpansConfiguration = configurationsInstance;
        if (composeSpansConfiguration == null) {
            Class lock = ApmServiceLocator.getServiceLocatorLock();
            synchronized (lock) {
                composeSpansConfiguration = configurationsInstance;
                if (composeSpansConfiguration == null) {
                    composeSpansConfiguration = INSTANCE.createConfigurations();
                }
            }
        }
        return composeSpansConfiguration;
    }

    /**
     * Each call wraps the pool's ordered executor in a new NamedExecutor labelled
     * ComposeEventDispatcher.
     */
    public final Executor createExecutor() {
        OrderedExecutorService orderedExecutor = PoolProvider.getInstance().getOrderedExecutor();
        return new NamedExecutor("ComposeEventDispatcher", orderedExecutor);
    }

    /**
     * Two reads guard the weak reference. The first, without the lock, returns a live handler
     * cheaply; the second, under the lock, catches one built by another thread in between. If both
     * find it missing or collected, createSpanHandler builds a new one, which may be null.
     */
    public final com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler getHandler() {
        com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler composeSpansHandler;
        com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler lockedHandler;
        WeakReference weakReference = handlerRef;
        if (weakReference == null) {
            composeSpansHandler = null;
        } else {
            composeSpansHandler = (com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler) weakReference.get();
        }
        if (composeSpansHandler == null) {
            Class lock = ApmServiceLocator.getServiceLocatorLock();
            synchronized (lock) {
                WeakReference lockedReference = handlerRef;
                if (lockedReference == null) {
                    lockedHandler = null;
                } else {
                    lockedHandler = (com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler) lockedReference.get();
                }
                if (lockedHandler == null) {
                    composeSpansHandler = INSTANCE.createSpanHandler();
                } else {
                    composeSpansHandler = lockedHandler;
                }
            }
        }
        return composeSpansHandler;
    }

    /**
     * Not cached: every call builds a new SpanEventRepository with its own open-span map, so a
     * span opened through one repository cannot be ended through another.
     */
    public final ComposeSpanRepository getRepository() {
        com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler handler = getHandler();
        if (handler == null) {
            return null;
        }
        SessionHandler sessionHandler = ApmServiceLocator.getSessionHandler();
        if (sessionHandler == null) {
            return null;
        }
        ComposeSpansLocator composeSpansLocator = INSTANCE;
        // The span transformer converts ended span models for storage; the ApmSpanMapper, passed
        // as nameSanitizer, turns a composable name into the stored span name, or into null to
        // skip the span.
        return new SpanEventRepository(handler, sessionHandler, composeSpansLocator.createSpanTransformer(), composeSpansLocator.createApmMapper());
    }

    public final SessionsAdapter createSessionsAdapter() {
        return new SessionSpansAdapter(createMapper());
    }
}
