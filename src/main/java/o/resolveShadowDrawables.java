package o;

import io.netty.buffer.ByteBuf;

/**
 * Buffer helper for secret PEM content (netty's SslUtils.zeroout, package-private there).
 */
final class resolveShadowDrawables {
   private resolveShadowDrawables() {
   }

   /**
    * Overwrites the whole buffer with zeros, so a released key leaves no copy in memory; a
    * read-only buffer can't be written and is left as it is.
    */
   static void zeroout(ByteBuf buffer) {
      if (!buffer.isReadOnly()) {
         buffer.setZero(0, buffer.capacity());
      }
   }
}
