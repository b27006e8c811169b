/*
 * Declares three calls that each append one value: a WritableArray, a double or a string.
 */
package o;

import com.facebook.react.bridge.WritableArray;

public interface ArrayWriter {
    void pushArray(WritableArray array);

    void pushDouble(double value);

    void pushString(String value);
}
