/*
 * NavigatorBase subclass, built with false, that exposes a private int through getValue.
 */
package common;

public class ValueNavigator extends NavigatorBase {
    private int value;

    public int getValue() {
        return this.value;
    }

    protected ValueNavigator() {
        super(false);
    }
}
