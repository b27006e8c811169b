/*
 * Immutable value holding eight connection limits and flags, with a shared DEFAULT instance.
 * Getters expose each field, and equals, hashCode and toString all cover the same eight fields, so
 * two instances with equal settings compare equal and hash alike.
 */
package app;

public class ConnectRestrictions implements RestrictionSettings {
    /**
     * Arguments follow the constructor order: receive and send maximum 65535, both packet-size
     * limits 268435460, topic alias maximum 0, send topic alias maximum 16, problem information
     * requested, response information not requested.
     */
    public static final ConnectRestrictions DEFAULT = new ConnectRestrictions(65535, 65535, 268435460, 268435460, 0, 16, true, false);
    private final int maximumPacketSize;
    private final int receiveMaximum;
    private final boolean requestProblemInformation;
    private final boolean requestResponseInformation;
    private final int sendMaximum;
    private final int sendMaximumPacketSize;
    private final int sendTopicAliasMaximum;
    private final int topicAliasMaximum;

    /**
     * Positional parameters map in order to receiveMaximum, sendMaximum, maximumPacketSize,
     * sendMaximumPacketSize, topicAliasMaximum, sendTopicAliasMaximum, then the problem and
     * response request flags; values are stored without range checks.
     */
    public ConnectRestrictions(int i, int i2, int i3, int i4, int i5, int i6, boolean z, boolean z2) {
        this.receiveMaximum = i;
        this.sendMaximum = i2;
        this.maximumPacketSize = i3;
        this.sendMaximumPacketSize = i4;
        this.topicAliasMaximum = i5;
        this.sendTopicAliasMaximum = i6;
        this.requestProblemInformation = z;
        this.requestResponseInformation = z2;
    }

    public int getReceiveMaximum() {
        return this.receiveMaximum;
    }

    public int getSendMaximum() {
        return this.sendMaximum;
    }

    public int getMaximumPacketSize() {
        return this.maximumPacketSize;
    }

    public int getSendMaximumPacketSize() {
        return this.sendMaximumPacketSize;
    }

    public int getTopicAliasMaximum() {
        return this.topicAliasMaximum;
    }

    public int getSendTopicAliasMaximum() {
        return this.sendTopicAliasMaximum;
    }

    public boolean isRequestProblemInformation() {
        return this.requestProblemInformation;
    }

    public boolean isRequestResponseInformation() {
        return this.requestResponseInformation;
    }

    private String describe() {
        return "receiveMaximum=" + this.receiveMaximum + ", sendMaximum=" + this.sendMaximum + ", maximumPacketSize=" + this.maximumPacketSize + ", sendMaximumPacketSize=" + this.sendMaximumPacketSize + ", topicAliasMaximum=" + this.topicAliasMaximum + ", sendTopicAliasMaximum=" + this.sendTopicAliasMaximum + ", requestProblemInformation=" + this.requestProblemInformation + ", requestResponseInformation=" + this.requestResponseInformation;
    }

    @Override
    public String toString() {
        // describe() supplies the comma-separated field list inside the braces.
        return "MqttConnectRestrictions{" + describe() + '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also returns false for null, so no separate null check is needed
        // before the cast.
        if (!(obj instanceof ConnectRestrictions)) {
            return false;
        }
        ConnectRestrictions restrictions = (ConnectRestrictions) obj;
        return this.receiveMaximum == restrictions.receiveMaximum && this.sendMaximum == restrictions.sendMaximum && this.maximumPacketSize == restrictions.maximumPacketSize && this.sendMaximumPacketSize == restrictions.sendMaximumPacketSize && this.topicAliasMaximum == restrictions.topicAliasMaximum && this.sendTopicAliasMaximum == restrictions.sendTopicAliasMaximum && this.requestProblemInformation == restrictions.requestProblemInformation && this.requestResponseInformation == restrictions.requestResponseInformation;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31, and int arithmetic wraps on
        // overflow; for DEFAULT the first step gives 65535*31+65535 = 2097120 before
        // maximumPacketSize is mixed in.
        return (((((((((((((this.receiveMaximum * 31) + this.sendMaximum) * 31) + this.maximumPacketSize) * 31) + this.sendMaximumPacketSize) * 31) + this.topicAliasMaximum) * 31) + this.sendTopicAliasMaximum) * 31) + Boolean.hashCode(this.requestProblemInformation)) * 31) + Boolean.hashCode(this.requestResponseInformation);
    }
}
