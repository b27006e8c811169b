/*
 * Value type that pairs a name with a list of artwork sources; equality, hash and text form cover
 * both fields.
 */
package o;

import java.util.List;

import shared.Src;

public final class SavedCardType {

    private String name;

    private List<Src> artwork;

    public final List<Src> getArtwork() {
        return artwork;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof SavedCardType)) {
            return false;
        }
        SavedCardType savedCardType = (SavedCardType) other;
        // The fields are checked in order through ExpressionChecks.InstrumentAction, and the first
        // mismatch returns false without checking the artwork.
        if (!ExpressionChecks.InstrumentAction((Object) name, (Object) savedCardType.name)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(artwork, savedCardType.artwork)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the hashes as 31 times the name hash plus the artwork hash; for example, a name
        // hash of 2 and an artwork hash of 5 give 67.
        int result = name.hashCode();
        result = result * 31 + artwork.hashCode();
        return result;
    }

    @Override
    public String toString() {
        String description = "SavedCardType(name=" + name + ", artwork=" + artwork + ")";
        return description;
    }
}
