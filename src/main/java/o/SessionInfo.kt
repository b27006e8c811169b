package o

/**
 * Joins KindSupport and FilterSupport over one F and adds no members.
 */
interface SessionInfo<F> : KindSupport<F>, FilterSupport<F>
