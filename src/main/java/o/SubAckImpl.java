/*
 * Presents an MQTT 5 subscribe acknowledgement through the MQTT 3 interface. create builds the
 * shared MQTT 5 data from MQTT 3 return codes, and getReturnCodes maps the stored reason codes
 * back on every call. Equality and hash code follow the wrapped data only.
 */
package o;

import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.message.subscribe.suback.MqttSubAck;
import com.hivemq.client.internal.util.collections.ImmutableList;
import com.hivemq.client.mqtt.mqtt3.message.subscribe.suback.Mqtt3SubAck;
import com.hivemq.client.mqtt.mqtt3.message.subscribe.suback.Mqtt3SubAckReturnCode;
import com.hivemq.client.mqtt.mqtt5.message.subscribe.suback.Mqtt5SubAck;
import com.hivemq.client.mqtt.mqtt5.message.subscribe.suback.Mqtt5SubAckReasonCode;

import io.reactivex.functions.Function;

@SuppressWarnings("NullableProblems")
public class SubAckImpl implements Mqtt3SubAck {

    /**
     * Adapts a source to this view. The cast in wrap fails for any source that is not an MqttSubAck.
     */
    private static final Function<Mqtt5SubAck, Mqtt3SubAck> FACTORY = SubAckImpl::wrap;

    /**
     * Stores MQTT 3 return codes as MQTT 5 reason codes, so one data type serves both versions.
     * The reason string is null and there are no user properties.
     */
    public static MqttSubAck create(int packetIdentifier, ImmutableList<Mqtt3SubAckReturnCode> returnCodes) {
        return new MqttSubAck(packetIdentifier, toMqtt5Codes(returnCodes), null, MqttUserPropertiesImpl.NO_USER_PROPERTIES);
    }

    /**
     * Builds a list of the same size and order, converting each code.
     */
    private static ImmutableList<Mqtt5SubAckReasonCode> toMqtt5Codes(final ImmutableList<Mqtt3SubAckReturnCode> returnCodes) {
        final ImmutableList.Builder<Mqtt5SubAckReasonCode> returnCodesBuilder =
                ImmutableList.builder(returnCodes.size());
        for (int i = 0; i < returnCodes.size(); i++) {
            returnCodesBuilder.add(toMqtt5Code(returnCodes.get(i)));
        }
        return returnCodesBuilder.build();
    }

    private static Mqtt5SubAckReasonCode toMqtt5Code(final Mqtt3SubAckReturnCode returnCode) {
        // Each of the four MQTT 3 codes has a case, and FAILURE becomes the general
        // UNSPECIFIED_ERROR.
        switch (returnCode) {
            case SUCCESS_MAXIMUM_QOS_0:
                return Mqtt5SubAckReasonCode.GRANTED_QOS_0;

            case SUCCESS_MAXIMUM_QOS_1:
                return Mqtt5SubAckReasonCode.GRANTED_QOS_1;

            case SUCCESS_MAXIMUM_QOS_2:
                return Mqtt5SubAckReasonCode.GRANTED_QOS_2;

            case FAILURE:
                return Mqtt5SubAckReasonCode.UNSPECIFIED_ERROR;
        }
        throw new IllegalStateException();
    }

    private static ImmutableList<Mqtt3SubAckReturnCode> toMqtt3Codes(final ImmutableList<Mqtt5SubAckReasonCode> returnCodes) {
        final ImmutableList.Builder<Mqtt3SubAckReturnCode> returnCodesBuilder =
                ImmutableList.builder(returnCodes.size());
        for (int i = 0; i < returnCodes.size(); i++) {
            returnCodesBuilder.add(toMqtt3Code(returnCodes.get(i)));
        }
        return returnCodesBuilder.build();
    }

    /**
     * Only the four reason codes that create produces map back; any other reason code throws
     * IllegalStateException, so getReturnCodes fails on data that carries one.
     */
    private static Mqtt3SubAckReturnCode toMqtt3Code(final Mqtt5SubAckReasonCode returnCode) {
        switch (returnCode) {
            case GRANTED_QOS_0:
                return Mqtt3SubAckReturnCode.SUCCESS_MAXIMUM_QOS_0;

            case GRANTED_QOS_1:
                return Mqtt3SubAckReturnCode.SUCCESS_MAXIMUM_QOS_1;

            case GRANTED_QOS_2:
                return Mqtt3SubAckReturnCode.SUCCESS_MAXIMUM_QOS_2;

            case UNSPECIFIED_ERROR:
                return Mqtt3SubAckReturnCode.FAILURE;

            default:
                throw new IllegalStateException();
        }
    }

    /**
     * @return the SubAck wrapping the data.
     */
    public static SubAckImpl wrap(Mqtt5SubAck model) {
        return new SubAckImpl((MqttSubAck) model);
    }

    /**
     * Wraps data as given, with no cast or conversion.
     */
    public static SubAckImpl of(MqttSubAck data) {
        return new SubAckImpl(data);
    }

    private final MqttSubAck data;

    private SubAckImpl(MqttSubAck data) {
        this.data = data;
    }

    @Override
    public ImmutableList<Mqtt3SubAckReturnCode> getReturnCodes() {
        // Converts on every call instead of caching, so the result always follows data.
        return toMqtt3Codes(data.getReasonCodes());
    }

    private String returnCodesToString() {
        return "returnCodes=" + getReturnCodes();
    }

    @Override
    public String toString() {
        // Shows only the return codes, so it can throw the same exception as getReturnCodes.
        return "MqttSubAck{" + returnCodesToString() + "}";
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubAckImpl)) {
            return false;
        }
        final SubAckImpl that = (SubAckImpl) o;
        // Compares only the wrapped data, so two wrappers of equal data are equal.
        return data.equals(that.data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }
}
