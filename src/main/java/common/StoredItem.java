package common;

/** A row common.StoredItemDao lists; it holds nothing of its own. */
public class StoredItem {
}
