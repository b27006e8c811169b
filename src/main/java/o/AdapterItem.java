package o;

/**
 * Marker interface implemented by adapters such as {@link BindingAdapter2}.
 *
 * @param <T> item data type
 */
public interface AdapterItem<T> {

}
