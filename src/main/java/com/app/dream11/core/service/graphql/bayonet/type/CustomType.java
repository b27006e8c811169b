/*
 * Declares the GraphQL ID scalar as a custom type whose class name is kotlin.String and whose type
 * name is an empty string.
 */
package com.app.dream11.core.service.graphql.bayonet.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.ScalarType;

public enum CustomType implements ScalarType {
    ID(null) {
        @Override public String className() {
            return "kotlin.String";
        }

        @Override public String typeName() {
            return "";
        }
    };

    CustomType() {}

    CustomType(DefaultConstructorMarker marker) {
        this();
    }
}
