/*
 * Empty type with no methods, used as the text-provider parameter type of StringDiffCallback.
 */
package o;

public interface TitleTextProvider {}
