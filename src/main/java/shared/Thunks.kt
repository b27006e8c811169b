package shared

/** Runs the thunk's function and returns its value. */
fun <A> runThunk(thunk: Thunk<A>): A = thunk.thunk()

/** Wraps [f] in a [Thunk] without running it. */
fun <A> toThunk(f: () -> A): Thunk<A> = Thunk(f)
