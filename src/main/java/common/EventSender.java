/*
 * Sends payloads by packing each one, with the scheme, key, format and serializer fixed at
 * construction, into an OutgoingRequest that is handed to the request sink.
 */
package common;

final class EventSender<T> implements Sender<T> {

    private final SendScheme scheme;
    private final String key;
    private final PayloadFormat converter;
    private final PayloadSerializer<T, byte[]> serializer;
    private final RequestSink sink;

    SendScheme getScheme() {
        return this.scheme;
    }

    @Override
    public void send(Payload<T> payload) {
        // A fresh DefaultSendCallback is made per call, so a caller that needs its own outcome
        // handling uses dispatch instead.
        dispatch(payload, new DefaultSendCallback());
    }

    @Override
    public void dispatch(Payload<T> payload, SendCallback callback) {
        // Only the payload and callback change between calls; each request is built anew before
        // submission.
        this.sink.submit(OutgoingRequest.builder().setScheme(this.scheme).setPayload(payload).setKey(this.key).setSerializer(this.serializer).setFormat(this.converter).build(), callback);
    }


    EventSender(SendScheme scheme, String key, PayloadFormat converter, PayloadSerializer<T, byte[]> serializer, RequestSink sink) {
        this.scheme = scheme;
        this.key = key;
        this.converter = converter;
        this.serializer = serializer;
        this.sink = sink;
    }
}
