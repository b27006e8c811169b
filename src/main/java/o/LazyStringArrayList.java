/*
 * List of strings whose elements may be stored as String, ByteString or byte[], and are only
 * decoded to String when read. getString writes the decoded String back into the slot only when
 * the bytes are valid UTF-8, so invalid input is decoded again on every read. Each mutating method
 * calls checkMutable first, and structural changes bump modCount. getUnderlyingElements exposes
 * the raw elements as a read-only view, and addAll uses it to copy raw forms from another
 * LazyStringList without decoding them.
 */
package o;

import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public class LazyStringArrayList
  extends AbstractProtobufList
  implements LazyStringList, RandomAccess {
  private final List<Object> list;

  static {
    new LazyStringArrayList().makeImmutable();
  }

  @Override
  public boolean isMutable() {
    return super.isMutable();
  }

  @Override
  public void add(int index, Object element) {
    // A non-String element fails the cast with ClassCastException; raw bytes go in through
    // add(ByteString).
    addString(index, (String) element);
  }

  @Override
  public boolean equals(Object other) {
    return super.equals(other);
  }

  @Override
  public Object get(int index) {
    return getString(index);
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }

  @Override
  public Object remove(int index) {
    return removeString(index);
  }

  @Override
  public boolean remove(Object element) {
    return super.remove(element);
  }

  @Override
  public boolean removeAll(Collection collection) {
    return super.removeAll(collection);
  }

  @Override
  public boolean retainAll(Collection collection) {
    return super.retainAll(collection);
  }

  @Override
  public Object set(int index, Object element) {
    return setString(index, (String) element);
  }

  @Override
  public Utf8Utils.CopyableList copyWithCapacity(int capacity) {
    return mutableCopyWithCapacity(capacity);
  }

  public LazyStringArrayList() {
    this(10);
  }

  public LazyStringArrayList(int capacity) {
    this(new ArrayList<Object>(capacity));
  }

  private LazyStringArrayList(ArrayList<Object> elements) {
    this.list = elements;
  }

  public LazyStringArrayList mutableCopyWithCapacity(int capacity) {
    // A capacity below the current size is rejected; one equal to the size is allowed.
    if (capacity < size()) throw new IllegalArgumentException();
    ArrayList<Object> copy = new ArrayList<>(capacity);
    // addAll copies element references, so the copy shares the raw ByteString and byte[] objects
    // with this list.
    copy.addAll(this.list);
    return new LazyStringArrayList(copy);
  }

  public String getString(int index) {
    Object element = this.list.get(index);
    if (element instanceof String) return (String) element;
    if ((element instanceof ByteString)) {
      ByteString bytes = (ByteString) element;
      String str = bytes.toStringUtf8();
      // Only valid UTF-8 is cached as a String, so invalid bytes stay stored in raw form and are
      // never replaced by their lossy decoding.
      if (bytes.isValidUtf8()) this.list.set(index, str);
      return str;
    }
    // Any element that is neither a String nor a ByteString is taken to be a byte[]; any other
    // type throws ClassCastException.
    byte[] bytes = (byte[]) element;
    String str = Utf8Utils.decode(bytes);
    if (Utf8Utils.isValidUtf8(bytes)) this.list.set(index, str);
    return str;
  }

  @Override
  public int size() {
    return this.list.size();
  }

  public String setString(int index, String value) {
    checkMutable();
    // The previous element is returned decoded but not cached; set does not bump modCount because
    // the size stays the same.
    return asString(this.list.set(index, value));
  }

  public void addString(int index, String value) {
    checkMutable();
    this.list.add(index, value);
    this.modCount += 1;
  }

  @Override
  public boolean addAll(Collection collection) {
    return addAll(size(), collection);
  }

  @Override
  public boolean addAll(int index, Collection collection) {
    checkMutable();
    // Copying the other list's raw elements keeps bytes undecoded, so the decoding cost is paid
    // only on a later read.
    if ((collection instanceof LazyStringList))
      collection = ((LazyStringList) collection).getUnderlyingElements();
    boolean changed = this.list.addAll(index, collection);
    // modCount is bumped even when the collection was empty and nothing was added.
    this.modCount += 1;
    return changed;
  }

  public String removeString(int index) {
    checkMutable();
    Object removed = this.list.remove(index);
    this.modCount += 1;
    return asString(removed);
  }

  @Override
  public void clear() {
    checkMutable();
    this.list.clear();
    this.modCount += 1;
  }

  @Override
  public void add(ByteString bytes) {
    checkMutable();
    this.list.add(bytes);
    this.modCount += 1;
  }

  @Override
  public Object getRaw(int index) {
    return this.list.get(index);
  }

  private static String asString(Object element) {
    if ((element instanceof String)) return (String) element;
    if ((element instanceof ByteString)) return ((ByteString) element).toStringUtf8();
    return Utf8Utils.decode((byte[]) element);
  }

  @Override
  public List<?> getUnderlyingElements() {
    // The unmodifiable wrapper is a view, so later changes to this list show through it.
    return Collections.unmodifiableList(this.list);
  }

  @Override
  public LazyStringList mutableCopy() {
    // The copy gets the smallest capacity that mutableCopyWithCapacity accepts, which is the
    // current size.
    return mutableCopyWithCapacity(size());
  }
}
