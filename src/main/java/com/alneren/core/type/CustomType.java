package com.alneren.core.type;

import o.ValueHolder;

/**
 * Single constant ID, reported as type "ID" backed by kotlin.String.
 */
public enum  CustomType implements ValueHolder {

    ID;

    @Override
    public String typeName() {
        return "ID";
    }

    @Override
    public String className() {
        return "kotlin.String";
    }
}
