/*
 * Value handler named "manual.drop" that sets the state's value to -1 when given true, either as a
 * Boolean or as a string such as "TRUE"; it always returns false.
 */
package o;

public class ManualDropHandler extends ValueHolder {
    public ManualDropHandler() {
        setName("manual.drop");
    }

    @Override
    public boolean apply(Params state, String str, Object obj) {
        if ((obj instanceof Boolean) && ((Boolean) obj).booleanValue()) {
            state.setValue(-1);
        } else if ((obj instanceof String) && Boolean.parseBoolean((String) obj)) {
            state.setValue(-1);
        }
        return false;
    }
}
