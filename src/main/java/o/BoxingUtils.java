package o;

/**
 * Boxing helpers; int and long values always get a new box instance.
 */
public final class BoxingUtils {
	public static final Boolean boxBoolean(final boolean value) {
		// Autoboxing goes through Boolean.valueOf, so the shared TRUE and FALSE instances come
		// back.
		final Boolean valueOf = value;
		return valueOf;
	}
	
	public static final Integer boxInt(final int value) {
		return new Integer(value);
	}
	
	public static final Long boxLong(final long value) {
		return new Long(value);
	}
}
