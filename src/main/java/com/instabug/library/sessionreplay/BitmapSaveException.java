package com.instabug.library.sessionreplay;

/**
 * A session-replay screenshot that could not be written; the cause, when there is one, is what
 * the encoder threw.
 */
public final class BitmapSaveException extends Exception {

    public BitmapSaveException(Throwable cause) {
        super("Screenshot is not saved correctly", cause);
    }
}
