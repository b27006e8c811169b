package o;

/**
 * Adds a name to FlagHolder. The name is stored as given, with no null check.
 */
public class NamedFlagHolder extends FlagHolder {
    private String name;

    public NamedFlagHolder(boolean flag, String name) {
        super(flag);
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
