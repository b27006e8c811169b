package com.app.dream11.model;

/** An error to show the user: a title and a message. */
public class ErrorMessage {

    private final String title;
    private final String message;

    public ErrorMessage(String title, String message) {
        this.title = title;
        this.message = message;
    }

    /** The server's title and text of the error (its message when it has no text). */
    public static ErrorMessage createFromErrorModel(ErrorModel errorModel) {
        return new ErrorMessage(errorModel.getError().getMsgTitle(), errorModel.getMessage());
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
