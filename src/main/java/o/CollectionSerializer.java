/*
 * Serializes a collection by opening a structure with the subclass's descriptor, writing each
 * element at its index through the held element serializer, then closing that structure. Decoding
 * reads each element at an index and passes it to the subclass's insert on a builder. serialize
 * takes the element count from collectionSize and the values from collectionIterator. readAll
 * needs the size to be known in advance.
 */
package o;

import java.util.Iterator;

public abstract class CollectionSerializer<Element, Collection, Builder> extends CollectionSerializerBase<Element, Collection, Builder> {
    private final ValueSerializer<Element> elementSerializer;

    @Override
    public abstract TypeDescriptor getDescriptor();

    /**
     * Static accessor for an instance's element serializer; serialize goes through it rather than
     * reading the field directly.
     */
    public static final ValueSerializer getElementSerializer(CollectionSerializer serializer) {
        return serializer.elementSerializer;
    }

    private CollectionSerializer(ValueSerializer<Element> elementSerializer) {
        super((byte) 0);
        this.elementSerializer = elementSerializer;
    }

    protected abstract void insert(Builder builder, int i, Element element);

    @Override
    public void serialize(OutputEncoder encoder, Collection collection) {
        Checks.notNullParam(encoder, "encoder");
        int size = collectionSize(collection);
        final TypeDescriptor descriptor = getDescriptor();
        final CompositeOutput beginCollection = encoder.beginStructure(descriptor);
        Iterator<Element> values = collectionIterator(collection);
        // The loop is bounded by collectionSize, not by the iterator, so next() is called exactly
        // size times.
        for (int i = 0; i < size; i++) {
            beginCollection.writeSerializableElement(getDescriptor(), i, (WriteStrategy) getElementSerializer(this), values.next());
        }
        beginCollection.endStructure(descriptor);
    }

    @Override
    protected final void readAll(CompositeInput decoder, Builder builder, int index, int size) {
        Checks.notNullParam(decoder, "decoder");
        // A negative size is rejected with IllegalArgumentException, because this bulk path cannot
        // find the end of the input by itself.
        if (!(size >= 0)) {
            throw new IllegalArgumentException("Size must be known in advance when using READ_ALL".toString());
        }
        for (int i = 0; i < size; i++) {
            // Elements land at positions offset by index: with index 3 and size 2, positions 3 and
            // 4 are read.
            readElement(decoder, i + index, builder, false);
        }
    }

    @Override
    protected void readElement(CompositeInput decoder, int i, Builder builder, boolean z) {
        Checks.notNullParam(decoder, "decoder");
        Element element = (Element) CompositeInput.Defaults.readSerializableElement(decoder, getDescriptor(), i, (ReadStrategy) this.elementSerializer, null, 8, null);
        // The element goes into the builder at the same index it was read from.
        insert(builder, i, element);
    }

    public CollectionSerializer(ValueSerializer serializer, byte marker) {
        this(serializer);
    }
}
