package com.app.dream11.core;

/** An inclusive range of HTTP status codes, as the error policy file gives it. */
public class CodeRange {
    private int lowerBound;
    private int upperBound;

    public int getLowerBound() {
        return lowerBound;
    }

    public int getUpperBound() {
        return upperBound;
    }
}
