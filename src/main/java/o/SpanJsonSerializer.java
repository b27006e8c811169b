/*
 * Serializes a model to a JSON string in three steps: the legacy mapper converts it, the span
 * event mapper transforms the result, and the span serializer writes the string. The three
 * dependencies and the model are each passed with their names to ExpressionChecks.InstrumentAction
 * before use.
 */
package o;

import org.json.JSONException;

public final class SpanJsonSerializer implements normalize<getAnchorDpDt> {

    private final getLinearY<getAnchorDpDt, processTransitionCompleted> legacyMapper;
    private final KeyAttributes<processTransitionCompleted> spanEventMapper;
    private final normalize<processTransitionCompleted> spanSerializer;

    public SpanJsonSerializer(
            getLinearY<getAnchorDpDt, processTransitionCompleted> legacyMapper,
            KeyAttributes<processTransitionCompleted> spanEventMapper,
            normalize<processTransitionCompleted> spanSerializer
    ) {
        ExpressionChecks.InstrumentAction(legacyMapper, "legacyMapper");
        ExpressionChecks.InstrumentAction(spanEventMapper, "spanEventMapper");
        ExpressionChecks.InstrumentAction(spanSerializer, "spanSerializer");
        this.legacyMapper = legacyMapper;
        this.spanEventMapper = spanEventMapper;
        this.spanSerializer = spanSerializer;
    }

    @Override
    public String InstrumentAction(getAnchorDpDt model) throws JSONException {
        ExpressionChecks.InstrumentAction(model, "model");
        processTransitionCompleted internal = legacyMapper.Instrument(model);
        processTransitionCompleted invoke = spanEventMapper.valueOf(internal);
        // When the event mapper returns null, nothing is serialized and the caller gets null in
        // place of JSON text.
        if (invoke == null) return null;
        return spanSerializer.InstrumentAction(invoke);
    }
}
