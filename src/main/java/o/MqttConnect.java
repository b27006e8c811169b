/*
 * Immutable MQTT CONNECT message. It holds keep-alive, clean-start, session-expiry, restrictions
 * and three optional parts: simple auth, enhanced auth and will publish. Each field is set once in
 * the constructor. mergeWith fills optional parts that are missing here from an alphaBy's values
 * and otherwise returns this same object. equals, hashCode and describeFields all cover the same
 * seven fields plus the base class state.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

import java.util.Objects;

/**
 * MQTT CONNECT message.
 */
public class MqttConnect extends removeAction implements isExclusive {

    static {
        // This instance uses restrictions setContextClickable.valueOf, the same constant that
        // describeFields treats as the default.
        new MqttConnect(
                60,
                true,
                0L,
                setContextClickable.valueOf,
                null,
                null,
                null,
                WindowInsetsCompat$BuilderImpl29.valueOf);
    }

    private final int keepAlive;
    private final boolean cleanStart;
    private final long sessionExpiryInterval;
    /**
     * Must be non-null, because equals and hashCode call restrictions.equals and
     * restrictions.hashCode directly.
     */
    private final setContextClickable restrictions;
    /**
     * simpleAuth, enhancedAuth and willPublish may be null. equals, hashCode and describeFields
     * handle null for each of them.
     */
    private final setBoundsInScreen simpleAuth;
    private final constrainEdgeValue enhancedAuth;
    private final setMovementGranularities willPublish;

    public MqttConnect(
            final int keepAlive,
            final boolean cleanStart,
            final long sessionExpiryInterval,
            final setContextClickable restrictions,
            final setBoundsInScreen simpleAuth,
            final constrainEdgeValue enhancedAuth,
            final setMovementGranularities willPublish,
            final WindowInsetsCompat$BuilderImpl29 impl) {

        super(impl);
        this.keepAlive = keepAlive;
        this.cleanStart = cleanStart;
        this.sessionExpiryInterval = sessionExpiryInterval;
        this.restrictions = restrictions;
        this.simpleAuth = simpleAuth;
        this.enhancedAuth = enhancedAuth;
        this.willPublish = willPublish;
    }

    public int getKeepAlive() {
        return keepAlive;
    }

    public boolean isCleanStart() {
        return cleanStart;
    }

    public long getSessionExpiryInterval() {
        return sessionExpiryInterval;
    }

    public setContextClickable getRestrictions() {
        return restrictions;
    }

    public setBoundsInScreen getSimpleAuth() {
        return simpleAuth;
    }

    public constrainEdgeValue getEnhancedAuth() {
        return enhancedAuth;
    }

    public setMovementGranularities getWillPublish() {
        return willPublish;
    }

    public MqttConnect mergeWith(final alphaBy connectRestrictions) {
        final alphaBy.values connectRestrictionsImpl = connectRestrictions.Instrument();
        final setBoundsInScreen simpleAuth =
                connectRestrictionsImpl.valueOf();
        final constrainEdgeValue enhancedAuth =
                connectRestrictionsImpl.Instrument();
        final setMovementGranularities willPublish =
                connectRestrictionsImpl.$values();
        // Each clause is true only when the restrictions supply a value that this message lacks.
        // For example, if this.simpleAuth is null and the restrictions hold X, a new message
        // carries X. If this.simpleAuth is Y, Y is kept.
        if (!((simpleAuth == null) || (this.simpleAuth != null))
                ||
                !((enhancedAuth == null) || (this.enhancedAuth != null))
                ||
                !((willPublish == null) || (this.willPublish != null))) {

            return new MqttConnect(
                    keepAlive,
                    cleanStart,
                    sessionExpiryInterval,
                    restrictions,
                    this.simpleAuth == null ? simpleAuth : this.simpleAuth,
                    this.enhancedAuth == null ? enhancedAuth : this.enhancedAuth,
                    this.willPublish == null ? willPublish : this.willPublish,
                    getImpl());
        } else {
            // Nothing would change, so the same instance is returned and no object is allocated.
            return this;
        }
    }

    public setDismissable toDismissable(final setSystemGestureInsets encoder,
            final setBoundsInParent allocator) {

        return new setDismissable(this, encoder, allocator);
    }

    @Override
    protected String describeFields() {
        return
                "keepAlive=" + keepAlive
                        + ", cleanStart=" + cleanStart
                        + ", sessionExpiryInterval=" + sessionExpiryInterval
                        + ((restrictions == setContextClickable.valueOf) ? "" : ", restrictions=" + restrictions)
                        + ((simpleAuth == null) ? "" : ", simpleAuth=" + simpleAuth)
                        + ((enhancedAuth == null) ? "" : ", enhancedAuthMechanism=" + enhancedAuth)
                        + ((willPublish == null) ? "" : ", willPublish=" + willPublish)
                        + isFullScreen.InstrumentAction(", ", super.describeFields());
    }

    @Override
    public String toString() {
        return "MqttConnect{" +
                describeFields() +
                '}';
    }

    @Override
    public Mqtt5MessageType getType() {
        return setMinimumVelocity.$values();
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof MqttConnect)) {
            return false;
        }

        final MqttConnect that = (MqttConnect) object;
        // baseEquals goes first, so base class state must match before any field here is compared.
        return baseEquals(that)
                &&
                (keepAlive == that.keepAlive)
                &&
                (cleanStart == that.cleanStart)
                &&
                (sessionExpiryInterval == that.sessionExpiryInterval)
                &&
                restrictions.equals(that.restrictions)
                &&
                Objects.equals(simpleAuth, that.simpleAuth)
                &&
                Objects.equals(enhancedAuth, that.enhancedAuth)
                &&
                Objects.equals(willPublish, that.willPublish);
    }

    @Override
    public int hashCode() {
        int result = baseHashCode();
        // Each step multiplies by 31 and adds the next field, in the same order as equals, so
        // equal messages get equal hashes.
        result = 31 * result + keepAlive;
        result = 31 * result + Boolean.hashCode(cleanStart);
        result = 31 * result + Long.hashCode(sessionExpiryInterval);
        result = 31 * result + restrictions.hashCode();
        result = 31 * result + Objects.hashCode(simpleAuth);
        result = 31 * result + Objects.hashCode(enhancedAuth);
        result = 31 * result + Objects.hashCode(willPublish);
        return result;
    }
}
