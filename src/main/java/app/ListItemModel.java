package app;

/**
 * The item variable of HeaderListBinding's layout. No compiled file reads a member of it, so it has none.
 */
public class ListItemModel {
}
