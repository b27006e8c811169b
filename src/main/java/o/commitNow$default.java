/*
 * Subclass of FragmentManagerKt that adds only a public no-argument constructor.
 */
package o;

class commitNow$default extends FragmentManagerKt {
    public commitNow$default() {
    }
}
