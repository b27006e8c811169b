package com.app.dream11.core;

import com.app.dream11.model.DefaultErrorMessage;

import java.util.List;

/** The error policy file (errorpolicy.json): the per-API policies and the default messages. */
public class ErrorPolicies {
    private List<ApiErrorPolicy> apiErrorPolicies;
    private List<DefaultErrorMessage> defaultMessages;

    public List<ApiErrorPolicy> getApiErrorPolicies() {
        return apiErrorPolicies;
    }

    public List<DefaultErrorMessage> getDefaultMessages() {
        return defaultMessages;
    }
}
