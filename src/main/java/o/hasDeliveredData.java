/*
 * Declares an empty class with no fields, methods or declared constructor.
 */
package o;

public class hasDeliveredData {
}
