/*
 * Supplies an anchor set; the nested factory creates providers.
 */
package app;

@ApiMarker
public interface AnchorProvider {

    interface Factory {
        AnchorProvider create();
    }

    AnchorSet anchors();
}
