/*
 * Immutable holder for one PathSegment, created through Builder; the segment stays null unless
 * setSegment runs before build, and the static block builds and discards one holder when the class
 * loads.
 */
package o;

public final class PathSegmentHolder
{
    static {
        builder().build();
    }
    
    private final PathSegment segment;
    
    PathSegmentHolder(final PathSegment segment) {
        this.segment = segment;
    }
    
    public static Builder builder() {
        return new Builder();
    }
    
    public PathSegment getSegment() {
        return this.segment;
    }
    
    public static final class Builder
    {
        private PathSegment segment;
        
        Builder() {
            this.segment = null;
        }
        
        public PathSegmentHolder build() {
            return new PathSegmentHolder(this.segment);
        }
        
        /**
         * Returns the builder so that calls can be chained.
         */
        public Builder setSegment(final PathSegment segment) {
            this.segment = segment;
            return this;
        }
    }
}
