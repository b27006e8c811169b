/*
 * Subclass of FragmentManagerImpl that adds only a public no-argument constructor.
 */
package o;

class completeTransaction extends FragmentManagerImpl {
    public completeTransaction() {
    }
}
