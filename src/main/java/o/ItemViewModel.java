package o;

/**
 * The item BaseItemBinding and ListContentBinding hold in their bound variable mItem; they only
 * keep it.
 */
public class ItemViewModel {
}
