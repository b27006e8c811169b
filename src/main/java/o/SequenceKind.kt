package o

import arrow.Kind

/**
 * Declares no members; only joins Kind<Any?> and KindMarker into one tag type.
 */
interface SequenceKind : Kind<Any?>, KindMarker {
    class Instances
}
