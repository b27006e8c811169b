package com.app.dream11.model;

import java.util.List;

/**
 * The names of the analytics integrations the client config switches off.
 */
public final class UnSupportedIntegrations {
    private List<String> unSupportedIntegrations;

    public final List<String> getUnSupportedIntegrations() {
        return unSupportedIntegrations;
    }
}
