/*
 * Runnable that holds two objects and, when run, hands the stored offset to the static
 * getTickMarkTintList.access$5200.
 */
package o;

public final class compatMeasureContentWidth implements Runnable {
    public final getTickMarkTintList owner;
    public final setDropDownVerticalOffset offset;

    public compatMeasureContentWidth(getTickMarkTintList owner, setDropDownVerticalOffset offset) {
        this.owner = owner;
        this.offset = offset;
    }

    @Override // java.lang.Runnable
    public final void run() {
        getTickMarkTintList.access$5200(this.offset);
    }
}
