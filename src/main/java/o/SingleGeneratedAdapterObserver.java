package o;

/**
 * Wraps a serializer so subclasses can reshape the JSON element tree in both directions. Encoders
 * and decoders must be JSON ones.
 */
public abstract class SingleGeneratedAdapterObserver<T> implements backwardPass<T> {
    private final backwardPass<T> serializer;

    public SingleGeneratedAdapterObserver(backwardPass<T> serializer) {
        addCancellationSignal.checkNotNullParameter((Object) serializer, "tSerializer");
        this.serializer = serializer;
    }

    @Override
    public createGeneratedAdapter getDescriptor() {
        return this.serializer.getDescriptor();
    }

    @Override
    public final void serialize(changeActiveCounter encoder, T value) {
        addCancellationSignal.checkNotNullParameter((Object) encoder, "encoder");
        addCancellationSignal.checkNotNullParameter(value, "value");
        attachToLifecycle jsonEncoder = SavedStateHandleController.asJsonEncoder(encoder);
        // The wrapped serializer first writes the value to an element, the element is then
        // transformed, and the result is emitted.
        jsonEncoder.encodeJsonElement(prepareForSerialize(ViewModelProviderKt.writeJson(jsonEncoder.getJson(), value, (pushParentState) this.serializer)));
    }

    @Override
    public final T deserialize(assertMainThread decoder) {
        addCancellationSignal.checkNotNullParameter((Object) decoder, "decoder");
        savedStateProvider jsonDecoder = SavedStateHandleController.asJsonDecoder(decoder);
        setSavedStateProvider element = jsonDecoder.decodeJsonElement();
        // The transform runs on the raw element before the wrapped serializer decodes it.
        return (T) jsonDecoder.getJson().decodeFromJsonElement((createUnsafe) this.serializer, prepareForDeserialize(element));
    }

    /**
     * Identity by default. Override to rewrite incoming elements.
     */
    protected setSavedStateProvider prepareForDeserialize(setSavedStateProvider element) {
        addCancellationSignal.checkNotNullParameter((Object) element, "element");
        return element;
    }

    protected setSavedStateProvider prepareForSerialize(setSavedStateProvider element) {
        addCancellationSignal.checkNotNullParameter((Object) element, "element");
        return element;
    }
}
