/*
 * Lookup of a LocaleEntry by string key, with an emptiness check.
 */
package o;

interface LocaleProvider {
    LocaleEntry get(String str);

    boolean isEmpty();
}
