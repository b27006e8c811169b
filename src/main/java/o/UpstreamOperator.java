/*
 * Base for stream stages built on exactly one upstream source; a null source throws
 * NullPointerException("source is null") during construction.
 */
package o;

import java.util.Objects;

public abstract class UpstreamOperator<T, R> extends StreamSource<R> {
   protected final StreamSource<T> source;

   UpstreamOperator(StreamSource<T> source) {
      this.source = Objects.requireNonNull(source, "source is null");
   }
}
