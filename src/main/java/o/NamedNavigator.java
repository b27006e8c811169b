/*
 * Adds a fixed name to the Navigator and passes the animation flag to the parent constructor.
 */
package o;

public class NamedNavigator extends Navigator {

    private final String name;

    public NamedNavigator(boolean popAutoEnterAnim, String name) {
        super(popAutoEnterAnim);
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
