/*
 * Holds no state; the constructor ignores its id and name.
 */
package o;

public class HeaderEntry {

    public HeaderEntry(int id, String name) {
    }
}
