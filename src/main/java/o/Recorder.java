package o;

/**
 * What o.SuggestionsCallback.record writes to. Nothing calls a member of it, so it declares none.
 */
interface Recorder {
}
