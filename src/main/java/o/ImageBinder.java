/*
 * Narrows ItemBinder to item types that extend ImageItem and adds no members.
 */
package o;

public interface ImageBinder<T extends ImageItem> extends ItemBinder<T> {
}
