/*
 * Extends RuntimeException so it can be thrown, but keeps its texts in a mutable Error object
 * rather than in the exception's own message. Each constructor fills only the Error fields it
 * takes. getMessage prefers msgText and falls back to Error.message, and getContent turns the
 * error into an ErrorMessage of title and text. setError swaps the whole detail object at once.
 */
package com.app.dream11.model;

/**
 * An error as the app shows it, thrown through Rx chains. The details sit in getError(): the
 * server's message code, title and text, the HTTP status and the endpoint, and the cause.
 */
public class ErrorModel extends RuntimeException {

    /**
     * Starts as an empty Error, so the constructors can write into it straight away.
     */
    private Error error = new Error();

    public ErrorModel() {
    }

    public ErrorModel(String msgText) {
        error.setMsgText(msgText);
    }

    public ErrorModel(String msgCode, String msgText) {
        error.setMsgCode(msgCode);
        error.setMsgText(msgText);
    }

    public ErrorModel(String msgCode, String msgTitle, String msgText) {
        // Delegates to the two-argument form first, so code and text are set before the title.
        this(msgCode, msgText);
        error.setMsgTitle(msgTitle);
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    @Override
    public String getMessage() {
        // Example: msgText "Try again" gives "Try again"; msgText null and message "timeout" gives
        // "timeout"; both null gives null. The superclass message is never set, so it is never
        // returned.
        return error.getMsgText() != null ? error.getMsgText() : error.getMessage();
    }

    /** The error as the sheets show it: its title and text. */
    public ErrorMessage getContent() {
        // The title comes from error.getMsgTitle() and the text from getMessage() above, so the
        // same fallback applies.
        return ErrorMessage.createFromErrorModel(this);
    }

    public static class Error {
        private String msgCode;
        private String msgTitle;
        private String msgText;
        private String message;
        private String code;
        private String errorCode;
        private String errorCause;
        private String apiEndPoint;
        /**
         * Stays 0 unless setHttpCode is called.
         */
        private int httpCode;
        private Throwable innerException;

        public String getMsgCode() { return msgCode; }

        public void setMsgCode(String msgCode) { this.msgCode = msgCode; }

        public String getMsgTitle() { return msgTitle; }

        public void setMsgTitle(String msgTitle) { this.msgTitle = msgTitle; }

        public String getMsgText() { return msgText; }

        public void setMsgText(String msgText) { this.msgText = msgText; }

        public String getMessage() { return message; }

        public void setMessage(String message) { this.message = message; }

        public String getCode() { return code; }

        public void setCode(String code) { this.code = code; }

        public String getErrorCode() { return errorCode; }

        public void setErrorCode(String errorCode) { this.errorCode = errorCode; }

        public String getErrorCause() { return errorCause; }

        public void setErrorCause(String errorCause) { this.errorCause = errorCause; }

        public String getApiEndPoint() { return apiEndPoint; }

        public void setApiEndPoint(String apiEndPoint) { this.apiEndPoint = apiEndPoint; }

        public int getHttpCode() { return httpCode; }

        public void setHttpCode(int httpCode) { this.httpCode = httpCode; }

        public Throwable getInnerException() { return innerException; }

        public void setInnerException(Throwable innerException) { this.innerException = innerException; }
    }
}
