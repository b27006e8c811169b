/*
 * Abstract view-type item whose getViewType reports 9 for every subclass.
 */
package o;

public abstract class BaseViewType extends ViewTypeItem {
    @Override
    public int getViewType() {
        return 9;
    }
}
