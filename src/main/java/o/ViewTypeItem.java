package o;

/** A list item that names its view type; o.BaseViewType extends it. */
public abstract class ViewTypeItem {
    public abstract int getViewType();
}
