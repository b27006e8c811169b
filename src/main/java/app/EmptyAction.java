/*
 * ActionCallback with no behaviour of its own beyond a fixed toString label.
 */
package app;

final class EmptyAction implements ActionCallback {

    @Override
    public String toString() {
        return "EmptyAction";
    }
}
