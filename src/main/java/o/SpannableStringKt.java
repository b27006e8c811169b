/*
 * Contract for a named sink that takes long-and-string events and yields bytes.
 */
package o;

interface SpannableStringKt {
    void clear();

    void flush();

    String name();

    void onEvent(long j, String str);

    byte[] toBytes();
}
