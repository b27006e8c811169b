package com.app.dream11.social.model;

/**
 * The empty state's view model: EmptyStateBinding shows its description.
 */
public class EmptyStateVm {
    private final String desc;

    public EmptyStateVm(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
