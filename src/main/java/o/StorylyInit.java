/*
 * Immutable pair of an id string and a StorylyConfig, with equality, hashing and text form built
 * from both fields.
 */
package o;

public final class StorylyInit {
    private final StorylyConfig config;
    private final String storylyId;

    public StorylyInit(String storylyId, StorylyConfig config) {
        // Both arguments are null-checked, so every instance has non-null fields and hashCode
        // cannot hit a null.
        Checks.checkNotNullParameter((Object) storylyId, "storylyId");
        Checks.checkNotNullParameter(config, "config");
        this.storylyId = storylyId;
        this.config = config;
    }

    public final String getStorylyId() {
        return this.storylyId;
    }

    public final StorylyConfig getConfig() {
        return this.config;
    }

    // Bit 2 of the mask means the config was omitted and a default one is built.
    public StorylyInit(String storylyId, StorylyConfig config, int i) {
        // Other mask bits are ignored; when bit 2 is clear, the passed config goes to the null
        // check as given.
        this(storylyId, (i & 2) != 0 ? new StorylyConfig.Builder().build() : config);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StorylyInit)) {
            return false;
        }
        StorylyInit other = (StorylyInit) obj;
        if (!Checks.areEqual((Object) this.storylyId, (Object) other.storylyId)) {
            return false;
        }
        if (!Checks.areEqual(this.config, other.config)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as id times 31 plus config, matching the fields that equals
        // compares.
        return (this.storylyId.hashCode() * 31) + this.config.hashCode();
    }

    @Override
    public String toString() {
        return "StorylyInit(storylyId=" + this.storylyId + ", config=" + this.config + ')';
    }
}
