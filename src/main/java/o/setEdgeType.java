package o;

/**
 * setEditable keeps one of these and prints it as enhancedAuth.
 */
public interface setEdgeType {
   EditorInfoCompat ah$b();
}
