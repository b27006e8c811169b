/*
 * Result exposing a numeric code and whether it counts as an error.
 */
package o;

public interface StatusResult {
    int getCode();

    boolean isError();
}
