package o;

/**
 * The frame a MatchNode may share with other nodes; owner is the node the frame belongs to.
 */
class MatchFrame {
    MatchNode owner;
}
