package app;

/**
 * The model variable of TextItemBinding's layout. No compiled file reads a member of it, so it has none.
 */
public class TextItemModel {
}
