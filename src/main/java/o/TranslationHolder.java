package o;

/**
 * No code here assigns data, so getData may return null.
 */
public final class TranslationHolder {
    @getOverScrollMode
    @getPivotY(Instrument = "data")
    private TranslationData data;

    public final TranslationData getData() {
        return data;
    }
}
