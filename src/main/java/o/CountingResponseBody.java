/*
 * Wraps an OkHttp ResponseBody and passes content type and length through unchanged. Bytes pulled
 * through source() are counted, and the listener hears about each read from the wrapped source.
 */
package o;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class CountingResponseBody extends ResponseBody {

  private final ResponseBody responseBody;
  private final ProgressListener listener;
  private long totalBytesRead;
  private BufferedSource bufferedSource;

  public CountingResponseBody(ResponseBody responseBody, ProgressListener listener) {
    this.responseBody = responseBody;
    this.listener = listener;
    totalBytesRead = 0;
  }

  @Override
  public MediaType contentType() {
    return responseBody.contentType();
  }

  @Override
  public long contentLength() {
    return responseBody.contentLength();
  }

  public long getTotalBytesRead() {
    return totalBytesRead;
  }

  @Override
  public BufferedSource source() {
    // The counting source is built once and cached. A second call returns the same stream, so
    // bytes are not counted twice.
    if (bufferedSource == null) {
      bufferedSource = Okio.buffer(countingSource(responseBody.source()));
    }
    return bufferedSource;
  }

  private Source countingSource(final Source source) {
    return new ForwardingSource(source) {
      @Override
      public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        // A read of -1 marks end of stream: it adds nothing to the total and reaches the listener
        // as done = true.
        totalBytesRead += bytesRead != -1 ? bytesRead : 0;
        listener.update(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
        return bytesRead;
      }
    };
  }
}
