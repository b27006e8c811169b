/*
 * Holds one shared EmptyToken, created eagerly when the class initializes, with no other state.
 */
package app;

/** Stateless singleton. */
public final class EmptyToken {

	public static final EmptyToken INSTANCE;
	static {
		INSTANCE = new EmptyToken();
	}

	private EmptyToken() {
		super();
	}

}
