/*
 * Interface exposing a Kind, with a shared DEFAULT_VALUES instance built by
 * EditableSources.createDefault().
 */
package o;

@StableType
public interface EditableSource {
   EditableSource DEFAULT_VALUES = EditableSources.createDefault();

   EditableKinds.Kind getKind();
}
