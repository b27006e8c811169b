/*
 * Reads and writes trace context as plain headers. SpanExtractor scans incoming headers for
 * decimal Trace-ID and Span-ID, entries with a Baggage- prefix, and a configured set of header
 * names to copy as tags, then builds a context from them. SpanInjector writes a context's ids and
 * baggage back out under the same names.
 */
package app;

import java.math.BigInteger;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TraceHeaderCodec {
    public static class SpanExtractor implements PropagationCodec.Extractor {

        private final Map<String, String> headers;

        /**
         * Keys are trimmed and lower-cased so they match the lower-cased incoming keys; each value
         * is the tag name for a matching header. For example, {" X-User ": "user"} matches an
         * incoming X-USER header.
         */
        public SpanExtractor(Map<String, String> headers) {
            this.headers = new HashMap<>();
            for(Map.Entry<String, String> header : headers.entrySet()) {
                this.headers.put(header.getKey().trim().toLowerCase(Locale.US), header.getValue());
            }
        }

        @Override
        public PropagatedContext extract(final HeaderReader map) {
            try {
                // Shared empty maps are used until the first entry, and each is replaced by a
                // HashMap just before its first put.
                Map<String, String> baggage = Collections.emptyMap();
                Map<String, String> headers = Collections.emptyMap();

                BigInteger traceId = BigInteger.ZERO;
                BigInteger spanId = BigInteger.ZERO;
                for(Map.Entry<String, String> header : map) {
                    String key = header.getKey().toLowerCase(Locale.US);
                    String value = header.getValue();
                    if(value == null) {
                        continue;
                    }
                    if("Trace-ID".equalsIgnoreCase(key)) {
                        traceId = PropagationCodec.parseId(value, 10);
                    } else if("Span-ID".equalsIgnoreCase(key)) {
                        spanId = PropagationCodec.parseId(value, 10);
                    } else if(key.startsWith("Baggage-".toLowerCase(Locale.US))) {
                        if(baggage.isEmpty()) {
                            baggage = new HashMap<>();
                        }
                        baggage.put(key.replace("Baggage-".toLowerCase(Locale.US), ""), PropagationCodec.decode(value));
                    }
                    // This check runs independently of the branches above, so a header can land in
                    // both the baggage and the tags.
                    if(this.headers.containsKey(key)) {
                        if(headers.isEmpty()) {
                            headers = new HashMap<>();
                        }
                        headers.put(this.headers.get(key), PropagationCodec.decode(value));
                    }
                }
                // A trace id of zero means none was found; in that case tags alone give a
                // TagOnlyContext, and with no tags the result is null. The span id stays zero if
                // it is absent.
                if(!BigInteger.ZERO.equals(traceId)) {
                    final ExtractedSpanContext spanContext = new ExtractedSpanContext(traceId, spanId, 1, null, baggage, headers);
                    spanContext.seal();
                    return spanContext;
                } else if (!headers.isEmpty()) {
                    return new TagOnlyContext(null, headers);
                }
                return null;
            } catch (RuntimeException ignored) {
                return null;
            }
        }
    }

    public static class SpanInjector implements PropagationCodec.Injector {

        @Override
        public void inject( SpanContextData context, final HeaderWriter map) {
            // Ids are written with toString, and extract reads them back with radix 10.
            map.put("Trace-ID", context.getTraceId().toString());
            map.put("Span-ID", context.getSpanId().toString());
            map.put("Parent_ID", context.getParentId().toString());
            // Baggage values are encoded here, matching the decode step in extract.
            for(Map.Entry<String, String> entry : context.baggageItems()) {
                map.put("Baggage-" + entry.getKey(), PropagationCodec.encode(entry.getValue()));
            }
        }
    }
}
