/*
 * Implements RecordFactory by turning each factory call straight into a constructor call on the
 * matching Record subclass, passing the arguments through unchanged. Several record kinds have two
 * overloads that differ only in argument types, such as a RecordTarget versus a RecordHeader, and
 * both reach the same class through different constructors. No method here keeps state, so one
 * instance can serve any number of calls.
 */
package o;

import java.io.IOException;

public class ProfileWriter extends RecordFactory {

    @Override
    public Record createBasicRecord(int code) throws IOException {
        return new BasicRecord(code);
    }

    @Override
    public Record createReferenceRecord(int code, RecordTarget target) throws IOException {
        // Has the same name and arity as the RecordHeader overload, so a call that passes a bare
        // null as the second argument is ambiguous and does not compile; cast the null to pick
        // one.
        return new ReferenceRecord(code, target);
    }

    @Override
    public Record createPairRecord(int code, RecordKey key, RecordValue
            value) throws IOException {
        return new PairRecord(
                code, key, value);
    }

    @Override
    public Record createStatusRecord(int code, RecordStatus status) throws IOException {
        return new StatusRecord(code, status);
    }

    @Override
    public Record createLinkRecord(int code, RecordTarget target) throws IOException {
        return new LinkRecord(code, target);
    }

    @Override
    public Record createReferenceRecord(int code, RecordHeader header) throws IOException {
        return new ReferenceRecord(code, header);
    }

    @Override
    public Record createStatusRecord(int code) throws IOException {
        // The one-argument StatusRecord and BasicRecord overloads build records without any
        // RecordStatus.
        return new StatusRecord(code);
    }

    @Override
    public Record createMarkerRecord(int code) throws IOException {
        return new MarkerRecord(code);
    }

    @Override
    public Record createBasicRecord(int code, RecordStatus status) throws IOException {
        return new BasicRecord(code, status);
    }

    @Override
    public Record createCompositeRecord(int code, RecordSource source, RecordTarget
            target) throws IOException {
        return new CompositeRecord(code, source, target);
    }

    @Override
    public Record createEndRecord(int code) throws IOException {
        return new EndRecord(code);
    }

    @Override
    public Record createLinkRecord(int code, RecordHeader header) throws IOException {
        return new LinkRecord(
                code, header);
    }

    @Override
    public Record createPairRecord(int code, RecordPair
            pair) throws IOException {
        return new PairRecord(
                code, pair);
    }

    @Override
    public Record createEmptyRecord(int code) throws IOException {
        return new EmptyRecord(code);
    }

    @Override
    public Record createCompositeRecord(int code, RecordContext context, RecordHeader
            header, RecordStatus status) throws IOException {
        // Arguments go in parameter order, context then header then status; the other
        // CompositeRecord overload takes a source and a target instead.
        return new CompositeRecord(
                code, context, header, status);
    }
}
