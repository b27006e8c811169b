package o;

/**
 * Adds a name to FlagHolder. The name is stored as given, with no null check.
 */
public class NamedNavigator extends FlagHolder {
    private String name;

    public NamedNavigator(boolean flag, String name) {
        super(flag);
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
