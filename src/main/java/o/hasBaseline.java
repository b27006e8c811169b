/*
 * Declares an init step and an update that takes a start state and an end state.
 */
package o;

public interface hasBaseline {

    void update(hasDependencies startState, getVerticalDimensionBehaviour endState);

    void init();
}
