/*
 * Wraps an object so that each check ignores the insets and returns SplashScreenExit.resolveTarget
 * applied to that object.
 */
package o;

public final class KeepOnScreenListener implements KeepOnScreenCondition {
    public final Object target;

    public KeepOnScreenListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object check(DecorInsets insets) {
        return SplashScreenExit.resolveTarget(this.target);
    }
}
