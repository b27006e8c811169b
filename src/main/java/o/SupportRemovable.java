/*
 * Empty interface with no methods, so implementing it adds no behavior by itself.
 */
package o;

public interface SupportRemovable {}
