/*
 * Hook that receives an item binding, a position and the item.
 */
package common;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public interface OnItemBindCallback<T> {
    void onItemBind(ItemBinding binding, int position, T item);
}
