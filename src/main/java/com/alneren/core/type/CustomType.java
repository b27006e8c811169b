/*
 * Declares the one custom GraphQL scalar, ID, and maps it to a Kotlin string.
 */
package com.alneren.core.type;

import com.apollographql.apollo.api.ScalarType;

public enum  CustomType implements ScalarType {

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
