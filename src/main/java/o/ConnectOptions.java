/*
 * Immutable bundle of connection options that packs ten boolean arguments into one int bit field
 * and narrows four int arguments into shorts, which the getters widen back as unsigned values.
 * Only the sequence can change after construction, through the volatile field written by
 * setSequence. Constructor arguments are not stored under matching names, so the assignments in
 * the constructor are the reference for which argument each getter returns.
 */
package o;

public class ConnectOptions
{
    /**
     * The four shorts hold 16-bit values; getters mask with 0xffff, so 65535 is stored as -1 and
     * read back as 65535, while 70000 wraps to 4464.
     */
    private final short protocolVersion;
    private final short maxInflight;
    private final short receiveMaximum;
    private final short keepAliveCount;
    private final int flags;
    /**
     * Volatile so that a value written by setSequence on one thread is seen by readers on other
     * threads.
     */
    private volatile int sequence;
    private final ConnectProperties properties;
    private final int maxPacketSize;
    private final int willDelay;
    private final WillMessage willMessage;
    private final AuthData authData;

    public ConnectOptions(final int protocolVersion,
                          final boolean retain,
                          final boolean cleanStart,
                          final long sequence,
                          final boolean asyncColor,
                          final boolean port,
                          final ConnectProperties properties,
                          final int maxInflight,
                          final int version,
                          final int maxPacketSize,
                          final boolean setId,
                          final boolean deadline,
                          final int rotation,
                          final int authId,
                          final int height,
                          final boolean platform,
                          final boolean padding,
                          final boolean endAfterBuilder,
                          final boolean inwardsBeyondSemantics,
                          final AuthData authData)
    {
        this.sequence = (int)sequence;
        this.properties = properties;
        this.protocolVersion = (short)protocolVersion;
        this.maxInflight = (short)maxInflight;
        this.receiveMaximum = (short)maxPacketSize;
        this.keepAliveCount = (short)rotation;
        this.maxPacketSize = version;
        this.willDelay = authId;
        // A height of 0 means no will message, and getWillMessageLength then reports 0.
        this.willMessage = (height == 0) ? null : new BasicWillMessage(height);
        this.authData = authData;
        // Bit 0 comes from asyncColor and bit 1 from port; with both true this starts at 0x3, and
        // a true cleanStart later makes it 0x203.
        int abstractViewId = (port ? ((asyncColor) ? 1 : 0) | 0x2 : asyncColor ? 1 : 0);
        if (setId) {
            abstractViewId |= 0x4;
        }
        if (deadline)
            abstractViewId |= 0x8;
        if (platform)
            abstractViewId |= 0x10;
        if (padding)
            abstractViewId |= 0x20;
        if (endAfterBuilder)
            abstractViewId |= 0x40;
        if (inwardsBeyondSemantics)
            abstractViewId |= 0x80;
        if (retain)
            abstractViewId |= 0x100;
        if (cleanStart)
            abstractViewId |= 0x200;
        this.flags = abstractViewId;
    }

    public int getProtocolVersion()
    {
        return (int)(protocolVersion & 0xffff);
    }

    public boolean isCleanStart()
    {
        return (flags & 0x200) != 0;
    }

    /**
     * Reads the int as unsigned 32 bits: after setSequence(4294967295L) the field holds -1 and
     * this returns 4294967295; bits above 32 are dropped on write.
     */
    public long getSequence()
    {
        return sequence & 0xffffffffL;
    }

    public void setSequence(final long sequence)
    {
        this.sequence = (int)(sequence);
    }

    public ConnectProperties getProperties()
    {
        return properties;
    }

    public int getMaxInflight()
    {
        return (int)(maxInflight & 0xffff);
    }

    public int getMaxPacketSize()
    {
        return maxPacketSize;
    }

    public int getReceiveMaximum()
    {
        return (int)(receiveMaximum & 0xffff);
    }

    public boolean isWillRetain()
    {
        return (flags & 0x4) != 0;
    }

    public boolean isPasswordFlag()
    {
        return (flags & 0x8) != 0;
    }

    public int getKeepAliveCount()
    {
        return (int)(keepAliveCount & 0xffff);
    }

    public int getWillDelay()
    {
        return willDelay;
    }

    public int getWillMessageLength()
    {
        return (willMessage == null) ? 0 : willMessage.getLength();
    }

    public WillMessage getWillMessage()
    {
        return willMessage;
    }

    public boolean isRetainAuth()
    {
        return (flags & 0x80) != 0;
    }

    public AuthData getAuthData()
    {
        return authData;
    }
}
