/*
 * Repository contract for list items: three operations take a continuation and return Object, the
 * Kotlin suspending-call shape, while loadItems returns its list directly.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public interface ListItemRepository {
    Object fetchItem(ArrayList<String> arrayList, String str, SuspendContinuation<? super Integer> continuation);

    Object fetchItemAt(ArrayList<String> arrayList, String str, int i, SuspendContinuation<? super Integer> continuation);

    Object saveItems(List<ListItem> list, SuspendContinuation<? super Unit> continuation);

    List<ListItem> loadItems(String str, ArrayList<String> arrayList);
}
