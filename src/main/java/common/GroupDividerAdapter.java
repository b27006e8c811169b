package common;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import o.ObservableListAdapter;

/**
 * The chat list's rows: a list (kept in step when it is an ObservableList) whose rows the item
 * binding lays out and binds. The rows may be of a narrower type than T, so the list adapter is
 * taken raw.
 */
@SuppressWarnings("rawtypes")
public class GroupDividerAdapter<T> extends ObservableListAdapter {

    /** The binding may be declared for the rows' own type; each row is bound as that type. */
    @SuppressWarnings("unchecked")
    public void setItemBinding(ItemBinding<?> itemBinding) {
        setLoader((ItemBinding) itemBinding);
    }
}
