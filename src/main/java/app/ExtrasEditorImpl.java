/*
 * Final, memberless implementation of ExtrasEditor that cannot be subclassed or extended further.
 */
package app;

public final class ExtrasEditorImpl implements ExtrasEditor {
}
