/*
 * Declares a string value that can be written unquoted into char or UTF-8 buffers.
 */
package o;

public interface SerializableString {
    int appendUnquoted(char[] buffer, int offset);

    int appendUnquotedUTF8(byte[] buffer, int offset);

    byte[] asUnquotedUTF8();

    String getValue();
}
