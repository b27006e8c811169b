package shared;

/**
 * The view model of an icon-and-text row (shared.IconTextRowBinding's bindable variable). No file
 * reads it, so it declares nothing.
 */
public class IconTextRowViewModel {
}
