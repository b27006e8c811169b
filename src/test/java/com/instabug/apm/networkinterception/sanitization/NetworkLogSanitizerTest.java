/*
 * Checks two sanitizers on single logs. NetworkLogSanitizer passes a snapshot of the log to the
 * app's listener and applies the answer: a null answer makes sanitize return null, and a changed
 * URL is written back into the same log, which is then flagged as modified. UrlQuerySanitizer2
 * removes chosen query keys, but only on chosen hosts.
 */
package com.instabug.apm.networkinterception.sanitization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.instabug.apm.model.APMNetworkLog;
import com.instabug.apm.model.DefaultAPMNetworkLog;
import com.instabug.apm.networkinterception.map.NetworkLogSnapshotMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's network log listener sees each captured log's URL; its answer rewrites or drops the log. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLogSanitizerTest {

    @Test
    public void listenerRewritesTheUrlOrDropsTheLog() {
        // URLs containing "drop" make the listener return null; the others have a query value
        // rewritten.
        NetworkLogSanitizer sanitizer = new NetworkLogSanitizer(snapshot -> {
            if (snapshot.getUrl().contains("drop")) {
                return null;
            }
            snapshot.setUrl(snapshot.getUrl().replace("token=secret", "token=x"));
            return snapshot;
        }, new NetworkLogSnapshotMapper(), new com.instabug.apm.logger.internal.a(null));

        APMNetworkLog log = new DefaultAPMNetworkLog();
        log.setUrl("https://api.example.com/user?token=secret");
        // sanitize returns the very same log instance, with the rewritten URL written into it.
        assertSame(log, sanitizer.sanitize(log));
        assertEquals("https://api.example.com/user?token=x", log.getUrl());
        // The write-back marks the log as modified.
        assertTrue(((DefaultAPMNetworkLog) log).isModified());

        APMNetworkLog dropped = new DefaultAPMNetworkLog();
        dropped.setUrl("https://api.example.com/drop");
        // A null answer from the listener means there is no log to return.
        assertNull(sanitizer.sanitize(dropped));
    }

    @Test
    public void instabugHostUrlsDropTheSanitizationQueries() {
        // The host set is lower case and the key is "Uuid", but the URL uses "API.instabug.com"
        // and "uuid". The expected result shows that both hosts and keys match without regard to
        // case.
        UrlQuerySanitizer2 sanitizer = new UrlQuerySanitizer2(
                java.util.Collections.singleton("api.instabug.com"),
                java.util.Collections.singleton("Uuid"));

        APMNetworkLog log = new DefaultAPMNetworkLog();
        log.setUrl("https://API.instabug.com/sdk/v3?application_token=t1&uuid=u1#top");
        sanitizer.sanitize(log);
        // uuid=u1 is removed, while application_token, which is not in the key set, and the #top
        // fragment are kept.
        assertEquals("https://API.instabug.com/sdk/v3?application_token=t1#top", log.getUrl());

        APMNetworkLog other = new DefaultAPMNetworkLog();
        other.setUrl("https://api.example.com/user?application_token=t1");
        sanitizer.sanitize(other);
        // A host outside the set is left exactly as it was.
        assertEquals("https://api.example.com/user?application_token=t1", other.getUrl());
    }
}
