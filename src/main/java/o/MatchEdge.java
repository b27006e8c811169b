package o;

/**
 * An edge of the graph MatchNode walks: the node it leads to, the stamp of the node it leaves,
 * and the next edge leaving that node.
 */
class MatchEdge {
    int stamp;
    MatchNode target;
    MatchEdge next;
}
