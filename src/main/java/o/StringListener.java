/*
 * A callback interface that receives either a string value or an error string.
 */
package o;

public interface StringListener {
    void onError(String str);

    void onValue(String str);
}
