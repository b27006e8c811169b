/*
 * Callback interface that receives a boolean flag and a string together.
 */
package o;

public interface setNext {
    void onEvent(boolean flag, String text);
}
