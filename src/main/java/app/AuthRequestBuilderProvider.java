/*
 * Declares a single source of AuthRequestBuilder instances through one abstract getter.
 */
package app;

public abstract interface AuthRequestBuilderProvider {

	public abstract AuthRequestBuilder getAuthRequestBuilder();

}
