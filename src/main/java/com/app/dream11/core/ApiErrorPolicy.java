package com.app.dream11.core;

/**
 * One rule of the error policy file (errorpolicy.json): for an API (its URL part, or "ALL"), the
 * server message code or the range of HTTP codes it matches and the action the app takes.
 */
public class ApiErrorPolicy {
    private String apiUrl;
    private String msgCode;
    private CodeRange codeRange;
    private ErrorActionEnum actionEnum;

    public String getApiUrl() {
        return apiUrl;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public CodeRange getCodeRange() {
        return codeRange;
    }

    public ErrorActionEnum getActionEnum() {
        return actionEnum;
    }
}
