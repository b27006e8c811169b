/*
 * Mutable holder for scanner state: position, bounds, a code array and surrogate halves.
 */
package app;

class ScanState {
    int charCount;
    boolean isActive;
    boolean isSet;
    int[] codes;
    int length;
    int index;
    int start;
    int end;
    int offset;
    int highSurrogate;
    int lowSurrogate;
}
