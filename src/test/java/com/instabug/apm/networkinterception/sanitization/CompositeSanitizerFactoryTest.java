/*
 * Combines the keyword sanitizer for the SDK's own requests with the app-listener sanitizer and
 * checks the resulting URL for each request type. For type 2 on the SDK's host, the
 * application_token and uuid queries are removed before the listener sees the log. Type 1 reaches
 * the listener unchanged. Turning keyword sanitization off in the same configuration object leaves
 * type 2 URLs untouched.
 */
package com.instabug.apm.networkinterception.sanitization;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import com.instabug.apm.configuration.PreferencePropertyFactory;
import com.instabug.apm.configuration.SharedPreferencePropertyFactory;
import com.instabug.apm.model.APMNetworkLog;
import com.instabug.apm.model.DefaultAPMNetworkLog;
import com.instabug.apm.networkinterception.configuration.NetworkSanitizationConfiguration;
import com.instabug.apm.networkinterception.map.NetworkLogSnapshotMapper;
import com.instabug.apm.networkinterception.repository.b;
import com.instabug.library.networkv2.utils.IBGDomainProvider;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The network-log sanitizer for Instabug's own requests (type 2) drops the configured keywords from
 * an Instabug host's query before the app's listener sees the log; other types only get the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class CompositeSanitizerFactoryTest {

    @Test
    public void instabugRequestsLoseTheKeywordQueriesBeforeTheListener() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("apm", 0);
        PreferencePropertyFactory properties = new SharedPreferencePropertyFactory(prefs);
        // APM and the network-log listener are on.
        com.instabug.apm.configuration.c apm = (com.instabug.apm.configuration.c) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{com.instabug.apm.configuration.c.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.TRUE : null);
        NetworkSanitizationConfiguration config = new NetworkSanitizationConfiguration(apm, properties);
        b repository = new b();
        List<String> seen = new ArrayList<>();
        // The listener records each URL it receives and returns the snapshot unchanged, so any
        // change to the URL comes from the keyword step.
        repository.a(snapshot -> {
            seen.add(snapshot.getUrl());
            return snapshot;
        });
        CompositeSanitizerFactory factory = new CompositeSanitizerFactory(
                new InstabugSanitizerFactory(config, IBGDomainProvider.INSTANCE),
                new NetworkLogSanitizerFactory(new NetworkLogSnapshotMapper(), apm, repository,
                        new com.instabug.apm.logger.internal.a(null)));

        String url = "https://api.instabug.com/api/sdk/v3/logs?application_token=t1&uuid=u1&page=2";
        // Both keyword queries are removed, and page=2, which is not a keyword, is kept.
        assertEquals("https://api.instabug.com/api/sdk/v3/logs?page=2", sanitize(factory, 2, url));
        // Type 1 gets only the listener, which changes nothing.
        assertEquals(url, sanitize(factory, 1, url));
        // The listener saw the type 2 URL already sanitized, then the type 1 URL in full.
        assertEquals(List.of("https://api.instabug.com/api/sdk/v3/logs?page=2", url), seen);

        // This is the same configuration object held by InstabugSanitizerFactory, and sanitize()
        // calls createForType afresh, so the change applies to the next call.
        config.setKeywordSanitizationFeatureEnabled(false);
        assertEquals(url, sanitize(factory, 2, url));
    }

    /**
     * Each call sanitizes a fresh log and returns the URL of the log the sanitizer hands back.
     */
    private static String sanitize(CompositeSanitizerFactory factory, int type, String url) {
        APMNetworkLog log = new DefaultAPMNetworkLog();
        log.setUrl(url);
        return ((APMNetworkLog) factory.createForType(type).sanitize(log)).getUrl();
    }
}
