package com.instabug.fatalhangs.configuration;

import o.reportBackStackChanged;

public final class FatalHangsConfigurations {

    private FatalHangsConfigurations() {}

    /**
     * The argument is ignored; this only runs the private constructor.
     */
    public FatalHangsConfigurations(reportBackStackChanged changed) {
        this();
    }
}
