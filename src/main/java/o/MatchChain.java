package o;

/**
 * Singly linked list of code ranges [lowerBound, upperBound), each with a pivot, tag and weight,
 * linked through previous.
 */
class MatchChain {
    MatchNode pivot;
    MatchNode upperBound;      // end of range (exclusive)
    MatchNode lowerBound;      // start of range
    String tag;
    int weight;
    MatchChain previous;

    /**
     * Removes the range from start to end (null meaning the end of the code)
     * from every entry of the chain and returns the resulting chain.
     */
    static MatchChain advance(MatchChain ranges, MatchNode start, MatchNode end)
    {
        // Empty chain.
        if (ranges == null)
            return null;

        // Recurse to the rest of the chain first.
        ranges.previous = advance(ranges.previous, start, end);

        // Compare with the removed range.
        int ro = ranges.lowerBound.position;
        int of = ranges.upperBound.position;
        int s = start.position;
        // A null end removes everything from start onward.
        int e = (end == null ? Integer.MAX_VALUE : end.position);

        // Is this range distinct from the removed one, or does it overlap?
        if (s >= of || e <= ro) {
            // Distinct: keep.
        } else if (s <= ro) {
            // Is this range completely subsumed by the removed one?
            if (e >= of) {
                // Subsumed: delete
                ranges = ranges.previous;
            } else {
                // Trims the start of the range: update
                ranges.lowerBound = end;
            }
        } else if (e >= of) {
            // Trims the end of the range: update
            ranges.upperBound = start;
        } else {
            // Lies inside the range: split it in two
            MatchChain cnt = new MatchChain();
            // Example: removing [15, 20) from [10, 30) leaves [10, 15) here and [20, 30) in the
            // new entry. end is never null here because e < of.
            cnt.lowerBound = end;
            cnt.upperBound = ranges.upperBound;
            cnt.pivot = ranges.pivot;
            cnt.tag = ranges.tag;
            cnt.weight = ranges.weight;
            cnt.previous = ranges.previous;
            ranges.upperBound = start;
            ranges.previous = cnt;
        }

        return ranges;
    }
}
