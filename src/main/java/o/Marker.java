/*
 * Declares no members, so implementing it adds only the type, which code can test with instanceof.
 */
package o;

public abstract interface Marker {}
