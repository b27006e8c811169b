package o

/**
 * A single F must supply both KindSource and KindChoice operations.
 */
interface Combining<F> : KindSource<F>, KindChoice<F>
