/*
 * OkHttp interceptor that reads an optional Max-Size request header and strips it before the
 * request goes out. When the value parses as a long, it wraps the response body so that reading is
 * bounded by that value.
 */
package o;

import com.appmattus.certificatetransparency.internal.utils.LimitedSizeInputStream;
import java.io.IOException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Okio;

public final class MaxSizeInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Preconditions.checkNotNull(chain, "chain");
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // The header is only an instruction to this interceptor, so it is removed before the
        // request is sent.
        builder.removeHeader("Max-Size");
        Response proceed = chain.proceed(builder.build());
        ResponseBody body = proceed.body();
        Preconditions.checkNotNull(body);
        // Read from the original request, which still has the header, and only the first value
        // counts; a value such as "abc" parses to null, so the response is returned unchanged.
        String firstOrNull = (String) CollectionsKt.firstOrNull(request.headers("Max-Size"));
        Long parseLongOrNull = firstOrNull != null ? StringsKt.toLongOrNull(firstOrNull) : null;
        if (parseLongOrNull != null) {
            long longValue = parseLongOrNull.longValue();
            // The body is wrapped in a LimitedSizeInputStream bounded by the header value, and the
            // original content type and length are kept.
            Response build = proceed.newBuilder().body(ResponseBody.Companion.create(Okio.buffer(Okio.source(new LimitedSizeInputStream(body.byteStream(), longValue))), body.contentType(), body.contentLength())).build();
            if (build != null) {
                return build;
            }
        }
        return proceed;
    }
}
