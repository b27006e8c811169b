package o;

/**
 * What o.SuggestionsCallback.apply is given. Nothing calls a member of it, so it declares none.
 */
interface Transformer {
}
