/*
 * Stateless singleton; the private constructor leaves INSTANCE as the only instance.
 */
package o;

public final class MenuAvailability {
    public static final MenuAvailability INSTANCE = new MenuAvailability();

    private MenuAvailability() {
    }
}
