package o;

import io.netty.buffer.ByteBuf;

import java.util.zip.Checksum;

/**
 * A checksum that also takes its bytes from a netty buffer (netty's own base, ByteBufChecksum, is
 * package-private); {@link XxHash32Hasher} is the one kind.
 */
public abstract class StreamingHash32 implements Checksum {
  public abstract void update(ByteBuf buffer, int offset, int length);
}
