/*
 * Returns a shared empty set when root.$values() is below 1, and otherwise builds a new set from
 * the root.
 */
package o;

class MediaStyles {
    static final ElementSet emptyStyle = new ElementSet();
    static final LegacyElementSet emptyLegacyStyle = new LegacyElementSet();

    static ElementSet styleFor(MediaBrowserServiceCompat$BrowserRoot root) {
        return root.$values() < 1 ? emptyStyle : new ElementSet(
                root);
    }

    static LegacyElementSet legacyStyleFor(MediaBrowserServiceCompat$BrowserRoot root) {
        return root.$values() < 1 ? emptyLegacyStyle
                : new LegacyElementSet(root);
    }
}
