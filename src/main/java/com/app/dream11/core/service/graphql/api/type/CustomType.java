/*
 * Lists the custom GraphQL scalars as Apollo ScalarType constants, each naming its GraphQL type
 * and target class: Date maps to java.util.Date, ID to kotlin.String.
 */
package com.app.dream11.core.service.graphql.api.type;

import com.apollographql.apollo.api.ScalarType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum CustomType implements ScalarType {
    /**
     * Passing null selects the marker constructor, which chains to the private no-argument one.
     */
    DATE(null) {
        @Override
        public String className() {
            return "java.util.Date";
        }

        @Override
        public String typeName() {
            return "Date";
        }
    },
    ID(null) {
        @Override
        public String className() {
            return "kotlin.String";
        }

        @Override
        public String typeName() {
            return "ID";
        }
    };

    private CustomType() {
    }

    CustomType(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
