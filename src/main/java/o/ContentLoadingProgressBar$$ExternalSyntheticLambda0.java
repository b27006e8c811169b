package o;

/**
 * The base ComposedLambda extends, with the two type parameters of the instance a ComposedLambda
 * wraps; ComposedLambda only names the type.
 */
abstract class ContentLoadingProgressBar$$ExternalSyntheticLambda0<F, S> {
}
