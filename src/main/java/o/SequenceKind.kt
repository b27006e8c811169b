package o

/**
 * Declares no members; only joins HigherKind<Any?> and KindMarker into one tag type.
 */
interface SequenceKind : HigherKind<Any?>, KindMarker {
    class Instances
}
