/*
 * Declares one abstract conversion from a URL string to another string.
 */
package o;

public abstract class UrlConverter {

    abstract public String convert(String urlString);
}
