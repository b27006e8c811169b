package o;

import io.netty.buffer.ByteBuf;
import io.netty.util.ReferenceCounted;

/**
 * A reference-counted PEM-encoded key or certificate chain held in a netty ByteBuf (netty's
 * PemEncoded, package-private there), with the members o.SingleDocumentFile gives: whether the
 * content is secret, the content, and retain/touch returning this type.
 */
public interface DrawerLayout extends ReferenceCounted {
   boolean isSensitive();

   ByteBuf content();

   @Override
   DrawerLayout retain();

   @Override
   DrawerLayout retain(int increment);

   @Override
   DrawerLayout touch();

   @Override
   DrawerLayout touch(Object hint);
}
