/*
 * Strategy contract that judges token expiry and reports, as a boolean, whether it handles an
 * exception.
 */
package o;

interface ExpiryPolicy {
    boolean handleError(Exception exc);

    boolean isExpired(TokenRecord record);
}
