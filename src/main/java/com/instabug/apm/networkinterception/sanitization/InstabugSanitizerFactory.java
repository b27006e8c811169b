/*
 * Creates a URL query sanitizer for the SDK's own hosts when the interception config has
 * sanitization switched on, and returns null otherwise. The domain pair comes from the provider's
 * static getters and the keywords from the config, both read again on each call.
 */
package com.instabug.apm.networkinterception.sanitization;

import androidx.annotation.Nullable;

import com.instabug.apm.networkinterception.configuration.NetworkInterceptionConfig;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.factory.Factory;
import com.instabug.library.networkv2.utils.IBGDomainProvider;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class InstabugSanitizerFactory implements Factory {

    private final IBGDomainProvider domainProvider;
    private final NetworkInterceptionConfig requestSanitizerConfig;

    public InstabugSanitizerFactory(NetworkInterceptionConfig requestSanitizerConfig, IBGDomainProvider domainProvider) {
        this.requestSanitizerConfig = requestSanitizerConfig;
        this.domainProvider = domainProvider;
    }

    @Override
    public Object create() {
        return createSanitizer();
    }

    @Nullable
    public Sanitizer createSanitizer() {
        NetworkInterceptionConfig networkInterceptionConfig = this.requestSanitizerConfig;
        // A missing config and an inactive flag both give null, so callers must handle a null
        // sanitizer.
        if (networkInterceptionConfig == null || !networkInterceptionConfig.isSanitizationActive()) {
            return null;
        }
        // The sanitizer later compares these two domains with the request host, ignoring case.
        Set instabugDomains = SetsKt.setOf(
                new String[]{IBGDomainProvider.getInstabugDomain(), IBGDomainProvider.getAPMDomain()}
        );
        // The keyword set is cast without a check, and the sanitizer treats each element as a
        // String.
        return new UrlQuerySanitizer2(instabugDomains, (Set) networkInterceptionConfig.getIBGSanitizationKeywords());
    }
}
