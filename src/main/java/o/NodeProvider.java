/*
 * Generic Provider from javax.inject that adds no members of its own.
 */
package o;

import javax.inject.Provider;

public interface NodeProvider<T> extends Provider<T> {
}
