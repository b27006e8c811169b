/*
 * A marker interface that adds no members to BaseContract.
 */
package o;

public interface BackgroundTintable extends BaseContract {}
