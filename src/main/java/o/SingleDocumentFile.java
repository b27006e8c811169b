/*
 * Reference-counted holder for a ByteBuf plus a sensitivity flag. content() can be read only while
 * the count is positive. Deallocation runs when the count reaches zero: it passes a sensitive
 * buffer to resolveShadowDrawables.zeroout and then releases the buffer.
 */
package o;

import io.netty.buffer.ByteBuf;
import io.netty.util.AbstractReferenceCounted;
import io.netty.util.IllegalReferenceCountException;
import io.netty.util.internal.ObjectUtil;

public class SingleDocumentFile extends AbstractReferenceCounted implements DrawerLayout {
    private final ByteBuf content;
    private final boolean sensitive;

    public SingleDocumentFile(ByteBuf content, boolean sensitive) {
        this.content = ObjectUtil.checkNotNull(content, "content");
        this.sensitive = sensitive;
    }

    @Override
    public boolean isSensitive() {
        return this.sensitive;
    }

    @Override
    public ByteBuf content() {
        // After the final release the count is 0, so access throws IllegalReferenceCountException
        // instead of handing out a released buffer.
        int refCnt = refCnt();
        if (refCnt > 0) {
            return this.content;
        }
        throw new IllegalReferenceCountException(refCnt);
    }

    @Override
    public SingleDocumentFile touch() {
        return (SingleDocumentFile) super.touch();
    }

    @Override
    public SingleDocumentFile touch(Object hint) {
        // Records the hint on the wrapped buffer, since that is the object leak tracking follows;
        // touch() without a hint goes through the superclass, which calls this overload.
        this.content.touch(hint);
        return this;
    }

    @Override
    public SingleDocumentFile retain() {
        return (SingleDocumentFile) super.retain();
    }

    @Override
    public SingleDocumentFile retain(int increment) {
        return (SingleDocumentFile) super.retain(increment);
    }

    @Override
    protected void deallocate() {
        // The zeroout step runs before release, while this holder still owns the buffer.
        if (this.sensitive) {
            resolveShadowDrawables.zeroout(this.content);
        }
        this.content.release();
    }
}
