package o;

/**
 * Base for wrappers around an inner instance that has other type parameters.
 */
abstract class ComposedLambda<FU, SU, F, S>
		extends ContentLoadingProgressBar$$ExternalSyntheticLambda0<F, S> {
	
	/**
	 * The wrapped instance, whose type parameters FU and SU may differ from this class's F and S.
	 */
	final ContentLoadingProgressBar$$ExternalSyntheticLambda0<FU, SU> inner;
	
	ComposedLambda(final ContentLoadingProgressBar$$ExternalSyntheticLambda0<FU, SU> inner) {
		this.inner = inner;
	}
}
