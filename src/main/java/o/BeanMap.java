/*
 * Presents a bean object's fields as a Map from field name to value, reading and writing them
 * through the ClassInfo and FieldInfo reflection helpers. Lookups, puts and the entry-set view all
 * go straight to the bean, so the map holds no copy and every change shows on the bean at once. A
 * field whose value is null counts as absent: get, containsKey, size, isEmpty and iteration all
 * skip it, and removing or clearing works by writing null back to the field. Keys must be Strings.
 */
package o;

import com.google.api.client.util.ClassInfo;
import com.google.api.client.util.FieldInfo;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public final class BeanMap extends AbstractMap
{
    /**
     * The object whose fields are read and written; every view and entry writes through to it.
     */
    final Object bean;
    /**
     * Field metadata for the bean's class; its name list drives iteration, size and clear.
     */
    final ClassInfo propertyCache;
    
    /**
     * The boolean is forwarded unchanged to ClassInfo.of together with the bean's class.
     */
    public BeanMap(final Object bean, final boolean b) {
        this.bean = bean;
        this.propertyCache = ClassInfo.of(bean.getClass(), b);
    }
    
    public EntrySet entries() {
        return new EntrySet();
    }
    
    @Override
    public boolean containsKey(final Object o) {
        // A field holding null reports false here, since get returns null both for unknown keys
        // and for null values.
        return this.get(o) != null;
    }
    
    @Override
    public Set entrySet() {
        // AbstractMap builds its other operations (keySet, values, equals, hashCode, remove) on
        // this set, so they follow the same skip-null rule.
        return this.entries();
    }
    
    @Override
    public Object get(final Object o) {
        // Non-String keys can never name a field, so they read as absent rather than failing.
        if (!(o instanceof String)) {
            return null;
        }
        final FieldInfo property = this.propertyCache.getFieldInfo((String)o);
        if (property == null) {
            return null;
        }
        return property.getValue(this.bean);
    }
    
    @Override
    public Object put(final Object o, final Object o2) {
        // A non-String key fails here with ClassCastException.
        return this.putValue((String)o, o2);
    }
    
    public Object putValue(final String s, final Object o) {
        final FieldInfo property = this.propertyCache.getFieldInfo(s);
        // The FieldInfo lookup result is checked before use, with a message naming the key.
        Checks.checkNotNull(property, new StringBuilder().append("no field of key ").append(s).toString());
        // The old value is read before the write so it can be returned as Map.put requires; it is
        // null when the field was unset.
        final Object previous = property.getValue(this.bean);
        property.setValue(this.bean, Checks.checkNotNull(o));
        return previous;
    }
    
    /**
     * One field of the bean paired with a snapshot of its value taken when the iterator produced
     * it; setValue updates both the snapshot and the field.
     */
    final class BeanEntry implements Map.Entry
    {
        private final FieldInfo property;
        private Object value;
        
        BeanEntry(final FieldInfo property, final Object o) {
            this.property = property;
            this.value = Checks.checkNotNull(o);
        }
        
        public String key() {
            // Lower-casing uses Locale.US so the key does not depend on the device's default
            // locale.
            final String name = this.property.getName();
            if (BeanMap.this.propertyCache.getIgnoreCase()) {
                return name.toLowerCase(Locale.US);
            }
            return name;
        }
        
        @Override
        public Object getKey() {
            return this.key();
        }
        
        @Override
        public Object getValue() {
            return this.value;
        }
        
        @Override
        public int hashCode() {
            // Key hash XOR value hash, the formula Map.Entry specifies, so these entries hash
            // consistently with other Map implementations.
            return this.key().hashCode() ^ this.getValue().hashCode();
        }
        
        @Override
        public Object setValue(final Object value) {
            final Object oldValue = this.value;
            this.value = Checks.checkNotNull(value);
            // Writes through to the bean, so the map reflects the change; the snapshot was updated
            // first.
            this.property.setValue(BeanMap.this.bean, value);
            return oldValue;
        }
        
        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Map.Entry)) {
                return false;
            }
            final Map.Entry entry = (Map.Entry)o;
            // Compares the possibly lower-cased key, so an entry only equals another whose key
            // uses the same case.
            return this.key().equals(entry.getKey()) && this.getValue().equals(entry.getValue());
        }
    }
    
    /**
     * Walks the ClassInfo name list in order, looking one field ahead so that hasNext knows
     * whether a non-null value remains.
     */
    public final class EntryIterator implements Iterator
    {
        /**
         * nextProperty holds the pending value and nextValue its FieldInfo. lastProperty is
         * what remove clears.
         */
        private boolean computed;
        private int index;
        private FieldInfo lastProperty;
        private Object nextProperty;
        private FieldInfo nextValue;
        private boolean removed;
        
        EntryIterator() {
            // Starts before the first name; the pre-increment in hasNext makes the first index
            // read 0.
            this.index = -1;
        }
        
        @Override
        public boolean hasNext() {
            // Repeated hasNext calls without next reuse the cached lookahead instead of scanning
            // further.
            final boolean computed = this.computed;
            boolean b = true;
            if (!computed) {
                this.computed = true;
                this.nextProperty = null;
                // Skip properties whose value on the bean is null.
                while (this.nextProperty == null && ++this.index < BeanMap.this.propertyCache.getNames().size()) {
                    // Example with fields a="x", b=null, c="y": the first scan stops at index 0;
                    // after next, the scan passes index 1 and stops at 2; the third scan runs past
                    // the end, leaving nextProperty null so hasNext returns false.
                    this.nextProperty = (this.nextValue = BeanMap.this.propertyCache.getFieldInfo(((List<String>) BeanMap.this.propertyCache.getNames()).get(this.index))).getValue(BeanMap.this.bean);
                }
            }
            if (this.nextProperty == null) {
                b = false;
            }
            return b;
        }
        
        @Override
        public Object next() {
            return this.nextEntry();
        }
        
        public Map.Entry<String, Object> nextEntry() {
            if (this.hasNext()) {
                final FieldInfo nextValue = this.nextValue;
                final Object nextProperty = this.nextProperty;
                // Clearing computed makes the following hasNext advance past the field just
                // returned.
                this.computed = false;
                this.removed = false;
                // Kept for remove, which needs the field of the entry last returned even after the
                // lookahead moves on.
                this.lastProperty = nextValue;
                this.nextValue = null;
                this.nextProperty = null;
                return new BeanEntry(nextValue, nextProperty);
            }
            throw new NoSuchElementException();
        }
        
        @Override
        public void remove() {
            // remove is allowed only after a next and only once per returned entry.
            Checks.checkState(this.lastProperty != null && !this.removed);
            this.removed = true;
            // Writing null drops the entry from the map, because every view skips null fields.
            this.lastProperty.setValue(BeanMap.this.bean, null);
        }
    }
    
    public final class EntrySet extends AbstractSet<Map.Entry<String, Object>>
    {
        EntrySet() {
        }
        
        @Override
        public Iterator iterator() {
            return this.entryIterator();
        }
        
        public EntryIterator entryIterator() {
            return new EntryIterator();
        }
        
        @Override
        public boolean isEmpty() {
            // Stops at the first field with a non-null value, so it can finish sooner than size.
            for (final String s : BeanMap.this.propertyCache.getNames()) {
                if (BeanMap.this.propertyCache.getFieldInfo(s).getValue(BeanMap.this.bean) != null) {
                    return false;
                }
            }
            return true;
        }
        
        @Override
        public int size() {
            int n = 0;
            // Reads every field on each call; the count is the number of non-null fields, e.g. 2
            // for a="x", b=null, c="y".
            for (final String s : BeanMap.this.propertyCache.getNames()) {
                int n2 = n;
                if (BeanMap.this.propertyCache.getFieldInfo(s).getValue(BeanMap.this.bean) != null) {
                    n2 = n + 1;
                }
                n = n2;
            }
            return n;
        }
        
        @Override
        public void clear() {
            for (final String s : BeanMap.this.propertyCache.getNames()) {
                // Sets every field, including ones already null, to null, which leaves the map
                // empty.
                BeanMap.this.propertyCache.getFieldInfo(s).setValue(BeanMap.this.bean, null);
            }
        }
    }
}
