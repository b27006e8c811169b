/*
 * Drops matching query parameters from URLs whose host is in a given domain set, and leaves logs
 * for other hosts unchanged. sanitizeItem parses the log's URL and checks the host with
 * isInstabugHost. It then rebuilds the query with stripSanitizedQueries and writes the result back
 * onto the same log. Any exception on the way is reported as non-fatal, and the log is returned
 * with its URL untouched.
 */
package com.instabug.apm.networkinterception.sanitization;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.instabug.apm.model.APMNetworkLog;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.diagnostics.IBGDiagnostics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

public final class UrlQuerySanitizer2 implements Sanitizer {

    private final Set<String> instabugDomains;
    private final Set<String> sanitizationQueries;

    public UrlQuerySanitizer2(
            @NonNull Set<String> instabugDomains,
            @NonNull Set<String> sanitizationQueries
    ) {
        this.instabugDomains = instabugDomains;
        this.sanitizationQueries = sanitizationQueries;
    }

    private final boolean isInstabugHost(Uri uri) {
        Set<String> set = instabugDomains;
        // An empty domain set means no host matches.
        if (!(set instanceof Collection) || !set.isEmpty()) {
            Iterator<String> it = set.iterator();
            while (it.hasNext()) {
                // The comparison ignores case, and a URI without a host gives null here, which
                // matches no non-null domain.
                if (StringsKt.equals(uri.getHost(), (String) it.next(), true)) {
                    return true;
                }
            }
        }
        return false;
    }

    private final Uri stripSanitizedQueries(Uri uri) {
        // All parameters are cleared and the kept ones are re-added below in the order given by
        // getQueryParameterNames. That set holds each name once, and getQueryParameter returns the
        // first value, so "?a=1&a=2&token=x" with keyword "token" becomes "?a=1".
        Uri.Builder builder = uri.buildUpon().clearQuery();
        // create a list of lowercase sanitization queries for comparison
        ArrayList<String> lowercaseSanitizationQueries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(
                sanitizationQueries,
                10));
        // Locale.ROOT keeps lowercasing independent of the device locale, so the same keyword
        // always gives the same lowercase form.
        for (String str : sanitizationQueries) {
            Locale locale = Locale.ROOT;
            String lowerCase = str.toLowerCase(locale);
            lowercaseSanitizationQueries.add(lowerCase);
        }
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        // iterate through the query parameters that pass the sanitization filter
        Iterator queryIterator = SequencesKt.filterNot(
                CollectionsKt.asSequence((Iterable) queryParameterNames),
                (Function1<String, Boolean>) new KeywordContainsPredicate(lowercaseSanitizationQueries)::containsKeyword
        ).iterator();

        while (queryIterator.hasNext()) {
            String queryName = (String) queryIterator.next();
            String queryValue = uri.getQueryParameter(queryName);
            // Append query as key=value (even if null)
            builder.appendQueryParameter(queryName, queryValue);
        }

        Uri newUri = builder.build();
        return newUri;
    }

    @NonNull
    public APMNetworkLog sanitizeItem(@NonNull APMNetworkLog item) {
        try {
            String str = item.getUrl();
            Uri uri = null;
            // A null URL skips sanitizing and the log is returned unchanged.
            if (str != null) {
                uri = Uri.parse(str);
            }
            if (uri != null && isInstabugHost(uri) ? true : false) {
                Uri newUri = stripSanitizedQueries(uri);
                // The log object is changed in place, and the same instance is returned.
                item.setUrl(newUri.toString());
            }
        } catch (Exception e) {
            IBGDiagnostics.reportNonFatal(
                    e,
                    "failed to parse string to uri: " + item.getUrl());
        }

        return item;
    }

    @Override
    public Object sanitize(Object item) {
        // Any item that is not an APMNetworkLog throws ClassCastException here, outside the try in
        // sanitizeItem.
        return sanitizeItem((APMNetworkLog) item);
    }
}
