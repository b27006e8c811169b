/*
 * Singleton lifecycle state whose only behavior is printing as Active.
 */
package o;

final class ActiveState implements LifecycleState {
    public static final ActiveState INSTANCE = new ActiveState();

    private ActiveState() {
    }

    @Override
    public String toString() {
        return "Active";
    }
}
