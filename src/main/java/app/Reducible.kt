package app

/**
 * Type class for structures of [F] whose elements can be reduced to a single value.
 */
interface Reducible<F> : IMediaControllerCallback<F>
