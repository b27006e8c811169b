package o;

/**
 * Holder of the source type the drawable-state callbacks are made with.
 */
public final class getDropDownView {
    private getDropDownView() {
    }

    public interface valueOf {
    }
}
