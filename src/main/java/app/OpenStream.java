/*
 * Abstract AbstractStream subtype that adds no members of its own.
 */
package app;

public abstract class OpenStream extends AbstractStream {
}
