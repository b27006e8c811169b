package com.instabug.fatalhangs.model;

import o.reportBackStackChanged;

public final class FatalHangsModelDefaults {
    private FatalHangsModelDefaults() {
    }

    /**
     * The argument is ignored; this only runs the private constructor.
     */
    public FatalHangsModelDefaults(reportBackStackChanged changed) {
        this();
    }
}
