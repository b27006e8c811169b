package o;

/**
 * The "data" object of a translation response (o.TranslationHolder's field, read by Gson). No
 * caller reads a field of it, so none is declared and Gson skips the object's members.
 */
public final class TranslationData {
}
