/*
 * Consumer whose accept ignores its argument and passes the stored animate target to
 * animate.InstrumentAction.
 */
package o;

public final class selectDrawable implements getEmojiCharArray {
    public final animate target;

    public selectDrawable(animate animate) {
        this.target = animate;
    }

    @Override // o.getEmojiCharArray
    public final void accept(Object obj) {
        animate.InstrumentAction(this.target);
    }
}
