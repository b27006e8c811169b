/*
 * Set of normalised strings, kept only if they appear in
 * RoundRectDrawableWithShadow$RoundRectHelper.VALID_ITEMS, and built from a comma-separated
 * string, an array or the default list. Equality and hash follow the set's contents, and toString
 * writes the recognised items back out separated by commas.
 */
package o;

import java.util.HashSet;
import java.util.Iterator;

public class LruCache
{
    private final HashSet<String> items = new HashSet<>();

    private LruCache(HashSet<String> existingItems)
    {
        this.items.addAll(existingItems);
    }

    private LruCache(String[] newItems) {
        addValid(newItems);
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other) return true;
        // The getClass comparison requires an exact class match, and null never matches.
        if (other == null || getClass() != other.getClass()) return false;

        LruCache that = (LruCache)other;

        return this.items.equals(that.items);
    }

    @Override
    public int hashCode()
    {
        return this.items.hashCode();
    }

    @Override
    public String toString()
    {
        StringBuilder fingerprint = new StringBuilder();

        // Output order follows HashSet iteration, not the order the items were given, and
        // duplicates have already collapsed on insertion.
        Iterator<String> itemsIterator = this.items.iterator();
        while(itemsIterator.hasNext())
        {
            String item = itemsIterator.next();
			if(RoundRectDrawableWithShadow$RoundRectHelper.VALID_ITEMS.contains(item)) {
	            fingerprint.append(item).append(itemsIterator.hasNext() ? "," : "");
			}
        }

        return fingerprint.toString();
    }

    boolean contains(String symbol) {
        return SymbolUtils.contains(items, symbol);
    }

    boolean isNotEmpty() {
        return !this.items.isEmpty();
    }

    // Keeps only the recognised items, in normalised form.
    private void addValid(String[] newItems) {
        // A null or empty array leaves the set empty.
        if(newItems != null && newItems.length > 0) {
            for(String item : newItems) {
                if(SymbolUtils.contains(RoundRectDrawableWithShadow$RoundRectHelper.VALID_ITEMS,item)) {
                    this.items.add(SymbolUtils.normalize(item));
                }
            }
        }
    }

    static LruCache fromString(String fingerprint)
    {
        // fingerprint must be non-null; for example "a,b" splits into "a" and "b", and each is
        // then filtered by addValid.
        return new LruCache(fingerprint.split(","));
    }

    static LruCache fromArray(String[] faithPrintArray)
    {
        return new LruCache(faithPrintArray);
    }

    static LruCache fromDefaults()
    {
        return new LruCache(RoundRectDrawableWithShadow$RoundRectHelper.DEFAULT_ITEMS);
    }

}
