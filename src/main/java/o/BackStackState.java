package o;

/** The project's line sink written from its two implementors (a print writer's and a print stream's). */
abstract class BackStackState {

    abstract void writeLine(Object obj);
}
