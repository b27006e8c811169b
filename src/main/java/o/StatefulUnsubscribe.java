package o;

public class StatefulUnsubscribe extends StatefulMessages.Base<Unsubscribe> {

    /**
     * Pairs an Unsubscribe with its packet identifier.
     */
    StatefulUnsubscribe(Unsubscribe unsubscribe, int packetIdentifier) {
        super(unsubscribe, packetIdentifier);
    }

    @Override
    public String toString() {
        return "MqttStatefulUnsubscribe{" + contentString() + "}";
    }
}
