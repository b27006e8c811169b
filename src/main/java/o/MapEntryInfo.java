package o;

/**
 * The holder of the map entry type SchemaFieldInfo keeps for a map field; SchemaFieldInfo only
 * names the type.
 */
public final class MapEntryInfo {
    public static final class Entry {
    }
}
