/*
 * Declares a generic interface extending EncoderMethod, with an empty nested Scope class.
 */
package shared

interface ScopeHolder<F> : EncoderMethod<F> {
    class Scope
}
