/*
 * Contract for turning a char array into bytes, plus a type label.
 */
package common;

public interface CharsToBytesConverter {
    public byte[] convert(char[] chars);

    public String getType();
}
