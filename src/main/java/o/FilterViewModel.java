package o;

/**
 * The view model ItemBinding's layout takes as its bindable variable; no member is called yet.
 */
public class FilterViewModel {
}
