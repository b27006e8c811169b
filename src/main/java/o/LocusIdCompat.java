/*
 * OkHttp interceptor that records each completed exchange's URL, headers, status code and
 * X-ERROR-Type header, defaulting to "NA", through IntentCompat.Companion.cacheResponse.
 */
package o;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import shared.LoggerRegistry;

public class LocusIdCompat implements Interceptor {
  LoggerRegistry.Logger logger = LoggerRegistry.instance().logger();
  private String tag = "OkHttpClient";

  @Override
  public Response intercept(Chain chain) throws IOException {
    String errorMessageType = "NA";
    Request request = chain.request();
    Response response;

    try {
      response = chain.proceed(request);
      Headers headers = response.headers();
      errorMessageType = headers.get("X-ERROR-Type") == null ? errorMessageType : headers.get("X-ERROR-Type");
      IntentCompat.Companion storageStateManager = IntentCompat.Companion;

      storageStateManager.cacheResponse(request.url().toString(),
              response.headers().toString(), response.code(), errorMessageType);
    } catch (Exception e) {
      logger.log(6, tag, e.getMessage());
      throw e;
    }
    return response;
  }

}
