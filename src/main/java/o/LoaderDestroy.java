/*
 * Final subclass of LoaderStop that adds no members or behavior.
 */
package o;

public final class LoaderDestroy extends LoaderStop {}
