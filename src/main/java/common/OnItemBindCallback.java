package common;

public interface OnItemBindCallback<T> {
    /**
     * Called for each item with its position, so a binding can differ by position as well as by
     * item.
     */
    void onItemBind(ItemBindingConfig binding, int position, T item);
}
