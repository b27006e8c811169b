/*
 * Creates the listener-backed network log sanitizer only when the repository holds a listener, the
 * configuration's s() check passes, and a mapper was supplied. In every other case it returns
 * null, and create passes that null on to generic Factory callers.
 */
package com.instabug.apm.networkinterception.sanitization;

import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.factory.Factory;
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;
import com.instabug.library.map.Mapper;

public final class NetworkLogSanitizerFactory implements Factory {

    private final com.instabug.apm.networkinterception.repository.a repository;
    private final com.instabug.apm.configuration.c configProvider;
    private final Mapper mapper;
    private final com.instabug.apm.logger.internal.a logger;

    public NetworkLogSanitizerFactory(
            Mapper mapper,
            com.instabug.apm.configuration.c apmConfigurationProvider,
            com.instabug.apm.networkinterception.repository.a networkInterceptionRepo,
            com.instabug.apm.logger.internal.a logger
    ) {
        this.mapper = mapper;
        this.configProvider = apmConfigurationProvider;
        this.repository = networkInterceptionRepo;
        this.logger = logger;
    }

    @Override
    public Object create() {
        return createSanitizer();
    }

    public Sanitizer createSanitizer() {
        NetworkLogListener networkLogListener = repository.b();
        // Both conditions must hold: a registered listener with s() false still gives null.
        if (networkLogListener != null && configProvider.s()) {
            // The sanitizer needs a mapper to build snapshots, so without one no sanitizer is
            // made.
            if (mapper != null) {
                return new NetworkLogSanitizer(networkLogListener, mapper, logger);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }
}
