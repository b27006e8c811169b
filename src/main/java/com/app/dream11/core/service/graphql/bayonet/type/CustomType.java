package com.app.dream11.core.service.graphql.bayonet.type;

import common.ConstructorMarker;
import common.ScalarTypeMapping;

public enum CustomType implements ScalarTypeMapping {
    ID(null) {
        @Override public String className() {
            return "kotlin.String";
        }

        @Override public String typeName() {
            return "";
        }
    };

    CustomType() {}

    CustomType(ConstructorMarker marker) {
        this();
    }
}
