package com.google.android.play.core.review;

/**
 * Stand-in for Play's in-app review error (play:review 2.x). The Play Core library on the class
 * path (core 1.9.0) has the review package without it, and review 2.x's classes clash with that
 * library's, so this one class stands in: the error a failed review request carries, with its
 * error code.
 */
public class ReviewException extends RuntimeException {
    private final int errorCode;

    public ReviewException(int errorCode) {
        super("Review error: " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
