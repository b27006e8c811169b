/*
 * Narrows Netty's ReferenceCounted so that retain returns RetainableResource, which keeps chained
 * calls typed.
 */
package common;

import io.netty.util.ReferenceCounted;

public interface RetainableResource extends ReferenceCounted {
    @Override
    boolean release();

    RetainableResource retain();
}
